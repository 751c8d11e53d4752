/*
 * Marks the current video by the base class's selectedPosition: bind colours the title through
 * highlight and writes 正在播放 under the current row only.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.shengyajiangtang_detail_model;

import java.util.ArrayList;

/**
 * The videos of a playlist; the one playing is shown in blue.
 */
public class shnegyajiangtang_detail_Adaper extends BaseListAdaper<shengyajiangtang_detail_model> {
    public shnegyajiangtang_detail_Adaper(Context context, ArrayList<shengyajiangtang_detail_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        title.setText(list.get(position).getTitle());
        highlight(position, title);
        // Every other position gets an empty string, so the label stays with selectedPosition
        // alone and leaves a row once it is no longer current.
        info.setText(position == selectedPosition ? "正在播放" : "");
    }
}
