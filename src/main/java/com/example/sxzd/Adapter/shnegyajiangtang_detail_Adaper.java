package com.example.sxzd.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.sxzd.Model.shengyajiangtang_detail_model;

import java.util.ArrayList;

/**
 * The videos of a playlist; the one playing is shown in blue.
 */
public class shnegyajiangtang_detail_Adaper extends BaseListAdaper<shengyajiangtang_detail_model> {
    private int selectedPosition = 0;

    public shnegyajiangtang_detail_Adaper(Context context, ArrayList<shengyajiangtang_detail_model> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position).getTitle());
        title.setTextColor(position == selectedPosition ? Color.parseColor("#1E90FF") : Color.parseColor("#333333"));
        info.setText(position == selectedPosition ? "正在播放" : "");
    }
}
