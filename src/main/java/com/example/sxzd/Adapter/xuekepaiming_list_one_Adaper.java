/*
 * Lists categories by name only. highlight from the base class colours the title by position,
 * which is how the chosen one stands out.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.xuekepaiming_one_model;

import java.util.ArrayList;

/**
 * The discipline categories; the chosen one is shown in blue.
 */
public class xuekepaiming_list_one_Adaper extends BaseListAdaper<xuekepaiming_one_model> {
    public xuekepaiming_list_one_Adaper(Context context, ArrayList<xuekepaiming_one_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position).getName());
        highlight(position, title);
        // The second line is hidden, leaving one line for each category.
        info.setVisibility(TextView.GONE);
    }
}
