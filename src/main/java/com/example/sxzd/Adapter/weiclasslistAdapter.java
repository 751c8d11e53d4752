/*
 * Binds each micro course as its title, over a line that joins the teacher and the course info
 * with two spaces.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.weiclass_list_model;

import java.util.ArrayList;

/**
 * The micro courses of a subject.
 */
public class weiclasslistAdapter extends BaseListAdaper<weiclass_list_model> {

    public weiclasslistAdapter(Context context, ArrayList<weiclass_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        weiclass_list_model model = list.get(position);
        title.setText(model.getTitle());
        // String concatenation writes "null" for a missing teacher or info instead of failing.
        info.setText(model.getTeacher() + "  " + model.getInfo());
    }
}
