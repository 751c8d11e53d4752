/*
 * Lists major categories by name, lets the base class's highlight colour the title by position,
 * and hides the second line.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhuanyexinxiOne_model;

import java.util.ArrayList;

/**
 * The major categories; the chosen one is shown in blue.
 */
public class zhuanye_one_list_Adaper extends BaseListAdaper<zhuanyexinxiOne_model> {

    public zhuanye_one_list_Adaper(Context context, ArrayList<zhuanyexinxiOne_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhuanyexinxiOne_model model = list.get(position);
        title.setText(model.getName());
        highlight(position, title);
        // Hidden so each category is one line, its name.
        info.setVisibility(TextView.GONE);
    }
}
