/*
 * Binds each evaluation with its code and name on the title line, two spaces apart, and the grade
 * alone on the second line.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.xuekepaiming_three_model;

import java.util.ArrayList;

/**
 * A college's discipline evaluations.
 */
public class xuekepaiming_three_list_Adaper extends BaseListAdaper<xuekepaiming_three_model> {

    public xuekepaiming_three_list_Adaper(Context context, ArrayList<xuekepaiming_three_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xuekepaiming_three_model model = list.get(position);
        // A missing code prints "null" before the name, since the two are joined by concatenation.
        title.setText(model.getCode() + "  " + model.getName());
        info.setText(model.getGrade());
    }
}
