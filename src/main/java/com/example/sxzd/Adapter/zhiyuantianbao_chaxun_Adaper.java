/*
 * Shows each college a query found: its name, then the year, 投档分 and rank on one line. The button
 * is labelled 专业 >, and its tap handling is left to the base class.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhiyuantianbao_chaxun_model;
import com.example.sxzd.R;

import java.util.ArrayList;

/**
 * The colleges a volunteer query finds; the button opens the college's admissions.
 */
public class zhiyuantianbao_chaxun_Adaper extends BaseListAdaper<zhiyuantianbao_chaxun_model> {

    public zhiyuantianbao_chaxun_Adaper(Context context, ArrayList<zhiyuantianbao_chaxun_model> list) {
        super(context, list);
        // Set after super, so every row is drawn with the button layout.
        layout = R.layout.list_item_button;
    }

    @Override
    protected String buttonText(int position) {
        return "专业 >";
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhiyuantianbao_chaxun_model model = list.get(position);
        title.setText(model.getCname());
        // tdf and wc are joined as they are; the labels in the string say what each one is.
        info.setText(model.getYear() + "年  投档分: " + model.getTdf() + "  位次: " + model.getWc());
    }
}
