/*
 * Gives the strip base class each recommended lecture's title as its only text. The model type is
 * the one the full expert-lecture list binds.
 */
package com.example.sxzd.Adapter;

import android.content.Context;

import com.example.sxzd.Model.zhiyuanjinagtang_list_model;

import java.util.List;

/**
 * The recommended expert lectures of the 志愿 tab.
 */
public class zhiyuantuijianAdaper extends BaseStripAdaper<zhiyuanjinagtang_list_model> {

    public zhiyuantuijianAdaper(Context context, List<zhiyuanjinagtang_list_model> list) {
        super(context, list);
    }

    @Override
    protected String title(zhiyuanjinagtang_list_model model) {
        return model.getTitle();
    }
}
