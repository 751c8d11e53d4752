package com.example.sxzd.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sxzd.Model.xingaokao_kemuxuanzhuanye_model;
import com.example.sxzd.R;
import com.example.sxzd.network.NetworkConst;

import java.util.ArrayList;

/**
 * Majors with their subject requirements, each with its collect button
 * (innovation_new/collectadd); a tap also tells the listener.
 */
public class xingaokao_kemuxuanzhuanye_Adaper extends BaseListAdaper<xingaokao_kemuxuanzhuanye_model> {

    public xingaokao_kemuxuanzhuanye_Adaper(Context context, ArrayList<xingaokao_kemuxuanzhuanye_model> list) {
        super(context, list);
        layout = R.layout.list_item_button;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final xingaokao_kemuxuanzhuanye_model model = list.get(position);
        if (!"1".equals(model.getCollect())) {
            row.findViewById(R.id.item_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    post(NetworkConst.xingaokao_shoucang, model.getId());
                    model.setCollect("1");
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                }
            });
        }
        return row;
    }

    @Override
    protected String buttonText(int position) {
        return "1".equals(list.get(position).getCollect()) ? "已收藏" : "收藏";
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xingaokao_kemuxuanzhuanye_model model = list.get(position);
        title.setText(model.getProfessionname());
        info.setText(model.getSchoolname() + "  选考科目: " + model.getXuanke());
    }
}
