/*
 * Binds one ranked major per row: rank and name as the title, category and monthly salary below.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.daxuepaiming_zhuanye_model;

import java.util.ArrayList;

/**
 * The majors of the major-salary ranking.
 */
public class daxuepaiming_zhuanye_list_Adaper extends BaseListAdaper<daxuepaiming_zhuanye_model> {

    public daxuepaiming_zhuanye_list_Adaper(Context context, ArrayList<daxuepaiming_zhuanye_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        daxuepaiming_zhuanye_model model = list.get(position);
        // A rank of 1 and name "B" give the title "1. B".
        title.setText(model.getRank() + ". " + model.getName());
        info.setText(model.getOnetype() + "  月薪: " + model.getSalary());
    }
}
