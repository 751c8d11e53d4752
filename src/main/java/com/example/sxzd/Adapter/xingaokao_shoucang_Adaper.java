package com.example.sxzd.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
        layout = R.layout.list_item_button;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        row.findViewById(R.id.item_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(NetworkConst.xingaokao_shouchang_shanchu, list.get(position).getId());
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        return row;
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
