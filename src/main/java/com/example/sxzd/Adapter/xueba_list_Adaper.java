/*
 * Binds each video as its title over its intro; no other field of the model is shown, and this
 * adapter uses no button or selection.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.xueba_list_model;

import java.util.ArrayList;

/**
 * The study-method and 学霸专业 videos.
 */
public class xueba_list_Adaper extends BaseListAdaper<xueba_list_model> {

    public xueba_list_Adaper(Context context, ArrayList<xueba_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xueba_list_model model = list.get(position);
        title.setText(model.getTitle());
        info.setText(model.getIntro());
    }
}
