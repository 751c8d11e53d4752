/*
 * Binds one ranked college per row of the base list adapter, with rank and name as the title.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.daxuepaiming_list_model;

import java.util.ArrayList;

/**
 * The colleges of a university ranking.
 */
public class daxuepaiming_detail_list_adaper extends BaseListAdaper<daxuepaiming_list_model> {

    public daxuepaiming_detail_list_adaper(Context context, ArrayList<daxuepaiming_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        daxuepaiming_list_model model = list.get(position);
        // A rank of 3 and school "A" give the title "3. A".
        title.setText(model.getRank() + ". " + model.getSchool());
        // Province, type and score go on the detail line, separated by two spaces.
        info.setText(model.getProvincename() + "  " + model.getYxtype() + "  得分: " + model.getScore());
    }
}
