/*
 * Turns each rank record into two lines: the year and score on top, then the rank and the number
 * of candidates at that score below.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.weici_list_model;

import java.util.ArrayList;

/**
 * The ranks of a score, one row a year.
 */
public class weici_list_Adaper extends BaseListAdaper<weici_list_model> {

    public weici_list_Adaper(Context context, ArrayList<weici_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        weici_list_model model = list.get(position);
        // Fields are joined with fixed labels and two spaces, so a score of 600 appears as "600分"
        // after the year.
        title.setText(model.getYear() + "年  " + model.getFenshu() + "分");
        info.setText("位次: " + model.getWeici() + "  本段人数: " + model.getRenshu());
    }
}
