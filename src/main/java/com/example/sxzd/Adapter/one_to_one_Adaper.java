/*
 * Shows each expert's name and title on the first line and their info below.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.one_to_onemodel;

import java.util.ArrayList;

/**
 * The experts.
 */
public class one_to_one_Adaper extends BaseListAdaper<one_to_onemodel> {

    public one_to_one_Adaper(Context context, ArrayList<one_to_onemodel> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        one_to_onemodel model = list.get(position);
        // Name "D" and title "E" are joined as "D  E".
        title.setText(model.getName() + "  " + model.getTitle());
        info.setText(model.getInfo());
    }
}
