/*
 * Binds each lecture as its title over its intro. The base class supplies the row layout; this
 * override only writes the two texts for the given position.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhuanjiabaokaoModel;

import java.util.ArrayList;

/**
 * The expert lectures on applying.
 */
public class zhuanjiabaokaoAdaper extends BaseListAdaper<zhuanjiabaokaoModel> {

    public zhuanjiabaokaoAdaper(Context context, ArrayList<zhuanjiabaokaoModel> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhuanjiabaokaoModel model = list.get(position);
        title.setText(model.getTitle());
        info.setText(model.getIntro());
    }
}
