/*
 * Lists the categories by name, colours the title through the base class's highlight by position
 * and hides the second line, so each row is one name that can be picked.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhiye_baoku_one_model;

import java.util.ArrayList;

/**
 * The categories of the career treasury; the chosen one is shown in blue.
 */
public class zhiye_baoku_one_Adaper extends BaseListAdaper<zhiye_baoku_one_model> {

    public zhiye_baoku_one_Adaper(Context context, ArrayList<zhiye_baoku_one_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhiye_baoku_one_model model = list.get(position);
        title.setText(model.getName());
        highlight(position, title);
        // Hidden because a category has only a name to show.
        info.setVisibility(TextView.GONE);
    }
}
