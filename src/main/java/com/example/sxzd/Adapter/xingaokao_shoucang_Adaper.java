/*
 * Lists collected majors with their school and required subjects. Each row's button sends the
 * collection's id to the delete endpoint, then passes the position on through the base class.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.xingaokao_shoucang_model;
import com.example.sxzd.R;
import com.example.sxzd.network.NetworkConst;

import java.util.ArrayList;

/**
 * The collected majors, each with its delete button: a tap removes the collection
 * (innovation_new/collectdelete) and tells the listener, which drops the row.
 */
public class xingaokao_shoucang_Adaper extends BaseListAdaper<xingaokao_shoucang_model> {

    public xingaokao_shoucang_Adaper(Context context, ArrayList<xingaokao_shoucang_model> list) {
        super(context, list);
        // Set after super, so rows are drawn with the button layout.
        layout = R.layout.list_item_button;
    }

    @Override
    protected void onButtonClick(int position) {
        // The item stays in list: the id is read with get, not remove, so the position given to
        // super still names the deleted major, and the row stays until something else removes it.
        post(NetworkConst.xingaokao_shouchang_shanchu, list.get(position).getId());
        super.onButtonClick(position);
    }

    @Override
    protected String buttonText(int position) {
        return "删除";
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xingaokao_shoucang_model model = list.get(position);
        title.setText(model.getProfessionname());
        info.setText(model.getSchoolname() + "  选考科目: " + model.getXuanke());
    }
}
