/*
 * Binds each college as its name, over its province and level joined by two spaces.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhuanye_detail_youshi_model;

import java.util.ArrayList;

/**
 * The colleges that offer a major.
 */
public class zhuanye_detail_youshi_Adaper extends BaseListAdaper<zhuanye_detail_youshi_model> {

    public zhuanye_detail_youshi_Adaper(Context context, ArrayList<zhuanye_detail_youshi_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhuanye_detail_youshi_model model = list.get(position);
        title.setText(model.getSchool());
        // Province and level are concatenated, so a missing one prints "null".
        info.setText(model.getProvincename() + "  " + model.getLevel());
    }
}
