/*
 * Shows each promotion's title with its content as the detail line.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.gaoxiaoxuanchuan_model;

import java.util.ArrayList;

/**
 * The college promotions.
 */
public class gaoxiaoxuanchuan_list_adaper extends BaseListAdaper<gaoxiaoxuanchuan_model> {

    public gaoxiaoxuanchuan_list_adaper(Context context, ArrayList<gaoxiaoxuanchuan_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        gaoxiaoxuanchuan_model model = list.get(position);
        title.setText(model.getTitle());
        // The full content is set as is; any shortening depends on the row layout.
        info.setText(model.getContent());
    }
}
