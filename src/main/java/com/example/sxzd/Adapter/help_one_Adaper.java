/*
 * Shows each help category's name as a title-only row.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.help_one_model;

import java.util.ArrayList;

/**
 * The help categories.
 */
public class help_one_Adaper extends BaseListAdaper<help_one_model> {

    public help_one_Adaper(Context context, ArrayList<help_one_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position).getName());
        // Hidden on each bind because recycled rows may come from a layout with the line visible.
        info.setVisibility(TextView.GONE);
    }
}
