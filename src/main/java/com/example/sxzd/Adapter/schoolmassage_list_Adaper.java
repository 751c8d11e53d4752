package com.example.sxzd.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sxzd.Model.schoolMassage_list_model;
import com.example.sxzd.R;
import com.example.sxzd.network.NetworkConst;

import java.util.ArrayList;

/**
 * The colleges of a list, each with its follow button: a tap follows or unfollows the college
 * (college/collectadd or college/collectdelete) and first tells the screen, so that it can count.
 */
public class schoolmassage_list_Adaper extends BaseListAdaper<schoolMassage_list_model> {
    public schoolmassage_list_Adaper(Context context, ArrayList<schoolMassage_list_model> list) {
        super(context, list);
        layout = R.layout.list_item_button;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        boolean followed = list.get(position).getHasfav().equals("1");
        ((TextView) row.findViewById(R.id.item_button)).setTextColor(followed ? Color.parseColor("#999999") : Color.parseColor("#1E90FF"));
        return row;
    }

    @Override
    protected String buttonText(int position) {
        return list.get(position).getHasfav().equals("1") ? "已关注" : "+ 关注";
    }

    /** The screen counts from the state before the tap, so it is told first. */
    @Override
    protected void onButtonClick(int position) {
        super.onButtonClick(position);
        schoolMassage_list_model model = list.get(position);
        model.setHasfav(model.getHasfav().equals("1") ? "0" : "1");
        notifyDataSetChanged();
        post(model.getHasfav().equals("1") ? NetworkConst.schoolmassage_shoucang : NetworkConst.wodeguanzhu_delete, model.getId());
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        schoolMassage_list_model model = list.get(position);
        title.setText(model.getSchool());
        info.setText(model.getProvincename() + "  " + model.getYxtype() + "  " + model.getBzke() + "  " + model.getStype());
    }
}
