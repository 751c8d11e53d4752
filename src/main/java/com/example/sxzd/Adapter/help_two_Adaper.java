/*
 * Shows each help topic's title as a title-only row.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.help_two_model;

import java.util.ArrayList;

/**
 * The help topics of a category.
 */
public class help_two_Adaper extends BaseListAdaper<help_two_model> {

    public help_two_Adaper(Context context, ArrayList<help_two_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position).getTitle());
        // The detail line is hidden on each bind, so topics show their title only.
        info.setVisibility(TextView.GONE);
    }
}
