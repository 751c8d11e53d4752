/*
 * Fills each lecture row from its model through bind: the title goes on the first line and the
 * content text on the second, both looked up by the row's position.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.shengyajiangtang_list_model;

import java.util.ArrayList;

/**
 * The career lectures.
 */
public class shengyajiangtang_list_Adaper extends BaseListAdaper<shengyajiangtang_list_model> {

    public shengyajiangtang_list_Adaper(Context context, ArrayList<shengyajiangtang_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        // Both TextViews are set on every call, so a row shows only the current item's text,
        // whatever it showed before.
        shengyajiangtang_list_model model = list.get(position);
        title.setText(model.getTitle());
        info.setText(model.getContent());
    }
}
