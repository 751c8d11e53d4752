/*
 * Shows each major with its school and required subjects, plus a button whose label and action
 * both read the model's collect flag. That one field decides what the button says and whether a
 * tap does anything.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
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
        // Rows with a button; set after super, before any row is drawn.
        layout = R.layout.list_item_button;
    }

    /** A major collected once stays collected: its button does nothing more. */
    @Override
    protected void onButtonClick(int position) {
        xingaokao_kemuxuanzhuanye_model model = list.get(position);
        // Only a collect value other than "1" posts the id and notifies the listener; null counts
        // as not collected because equals is called on the constant.
        if (!"1".equals(model.getCollect())) {
            post(NetworkConst.xingaokao_shoucang, model.getId());
            // The flag is set locally right after posting, without looking at any reply, so a
            // second tap is ignored at once.
            model.setCollect("1");
            super.onButtonClick(position);
        }
    }

    @Override
    protected String buttonText(int position) {
        // Reads the same flag, so after a tap the label becomes 已收藏 when the row is next bound.
        return "1".equals(list.get(position).getCollect()) ? "已收藏" : "收藏";
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        xingaokao_kemuxuanzhuanye_model model = list.get(position);
        title.setText(model.getProfessionname());
        info.setText(model.getSchoolname() + "  选考科目: " + model.getXuanke());
    }
}
