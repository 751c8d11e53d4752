package com.example.sxzd.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.sxzd.Model.xuekepaiming_one_model;

import java.util.ArrayList;

/**
 * The discipline categories; the chosen one is shown in blue.
 */
public class xuekepaiming_list_one_Adaper extends BaseListAdaper<xuekepaiming_one_model> {
    private int selectedPosition = 0;

    public xuekepaiming_list_one_Adaper(Context context, ArrayList<xuekepaiming_one_model> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position).getName());
        title.setTextColor(position == selectedPosition ? Color.parseColor("#1E90FF") : Color.parseColor("#333333"));
        info.setVisibility(TextView.GONE);
    }
}
