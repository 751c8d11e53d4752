/*
 * Binds each article as its title over its add time and hit count. ZixunFragment appends pages to
 * the same list and redraws through this adapter.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.ZhixunList;

import java.util.ArrayList;

/**
 * The news articles.
 */
public class zhixunlistAdapter extends BaseListAdaper<ZhixunList> {

    public zhixunlistAdapter(Context context, ArrayList<ZhixunList> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        ZhixunList model = list.get(position);
        title.setText(model.getTitle());
        info.setText(model.getAddtime() + "    点击: " + model.getHits());
    }
}
