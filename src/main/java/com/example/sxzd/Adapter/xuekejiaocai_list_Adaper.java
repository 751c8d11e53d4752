/*
 * Binds each course as its title over its intro. The base class supplies the row layout, and this
 * override only writes the two texts for the given position.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.xuekexinjiaocai_list_model;

import java.util.ArrayList;

/**
 * The 提分必杀 courses.
 */
public class xuekejiaocai_list_Adaper extends BaseListAdaper<xuekexinjiaocai_list_model> {

    public xuekejiaocai_list_Adaper(Context context, ArrayList<xuekexinjiaocai_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xuekexinjiaocai_list_model model = list.get(position);
        title.setText(model.getTitle());
        info.setText(model.getIntro());
    }
}
