/*
 * Binds each item by its title alone and hides the second line. No highlight is applied, so unlike
 * the category list no row stands out.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhiye_baoku_two_model;

import java.util.ArrayList;

/**
 * The items of a career-treasury category.
 */
public class zhiye_baoku_two_Adaper extends BaseListAdaper<zhiye_baoku_two_model> {

    public zhiye_baoku_two_Adaper(Context context, ArrayList<zhiye_baoku_two_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhiye_baoku_two_model model = list.get(position);
        title.setText(model.getTitle());
        info.setVisibility(TextView.GONE);
    }
}
