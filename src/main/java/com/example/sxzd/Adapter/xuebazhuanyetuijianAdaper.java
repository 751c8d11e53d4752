/*
 * Gives the strip base class the title of each recommended video as its only text; the model type
 * is the recommendation model, not the one the full video list uses.
 */
package com.example.sxzd.Adapter;

import android.content.Context;

import com.example.sxzd.Model.xueba_fangfa_tuijian_model;

import java.util.List;

/**
 * The recommended 学霸专业 videos of the 选科 tab.
 */
public class xuebazhuanyetuijianAdaper extends BaseStripAdaper<xueba_fangfa_tuijian_model> {

    public xuebazhuanyetuijianAdaper(Context context, List<xueba_fangfa_tuijian_model> list) {
        super(context, list);
    }

    @Override
    protected String title(xueba_fangfa_tuijian_model model) {
        return model.getTitle();
    }
}
