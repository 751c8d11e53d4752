/*
 * Binds each discipline as its id and name on one line, joined by two spaces, and hides the second
 * line.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.xuekepaiming_two_model;

import java.util.ArrayList;

/**
 * The disciplines of a category.
 */
public class xuekepaiming_two_Adaper extends BaseListAdaper<xuekepaiming_two_model> {

    public xuekepaiming_two_Adaper(Context context, ArrayList<xuekepaiming_two_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xuekepaiming_two_model model = list.get(position);
        title.setText(model.getId() + "  " + model.getName());
        // Set to GONE so the row collapses to the single id-and-name line.
        info.setVisibility(TextView.GONE);
    }
}
