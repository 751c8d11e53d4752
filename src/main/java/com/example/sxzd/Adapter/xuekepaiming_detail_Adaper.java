/*
 * Each row pairs a grade with its schools: the grade as the title, and the model's schools text as
 * one string below it.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.xuekepaiming_xueke_detail_model;

import java.util.ArrayList;

/**
 * The grades of a discipline's evaluation.
 */
public class xuekepaiming_detail_Adaper extends BaseListAdaper<xuekepaiming_xueke_detail_model> {

    public xuekepaiming_detail_Adaper(Context context, ArrayList<xuekepaiming_xueke_detail_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xuekepaiming_xueke_detail_model model = list.get(position);
        title.setText(model.getGrade());
        // The schools text is written as it arrives, so any separators come from the data.
        info.setText(model.getSchools());
    }
}
