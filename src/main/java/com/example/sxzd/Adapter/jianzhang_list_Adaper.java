/*
 * Shows each brochure's title as a title-only row.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.jianzhang_list_model;

import java.util.ArrayList;

/**
 * A college's admission brochures.
 */
public class jianzhang_list_Adaper extends BaseListAdaper<jianzhang_list_model> {

    public jianzhang_list_Adaper(Context context, ArrayList<jianzhang_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        jianzhang_list_model model = list.get(position);
        title.setText(model.getTitle());
        // The info line is hidden on every bind, since a recycled row may still show it.
        info.setVisibility(TextView.GONE);
    }
}
