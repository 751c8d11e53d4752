/*
 * Gives the strip base class the text for each lecture: title() is the only per-item hook
 * overridden, so each item shows the model's title and nothing more.
 */
package com.example.sxzd.Adapter;

import android.content.Context;

import com.example.sxzd.Model.shengyajiangtang_list_model;

import java.util.List;

/**
 * The career lectures of the 选科 tab.
 */
public class shengyajiangtangtuijianAdaper extends BaseStripAdaper<shengyajiangtang_list_model> {

    public shengyajiangtangtuijianAdaper(Context context, List<shengyajiangtang_list_model> list) {
        super(context, list);
    }

    @Override
    protected String title(shengyajiangtang_list_model model) {
        return model.getTitle();
    }
}
