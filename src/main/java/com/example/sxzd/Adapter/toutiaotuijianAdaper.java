/*
 * Supplies the strip base class with each headline's title, its one text per item; ZhixunList is
 * the same model that zhixunlistAdapter shows with time and hits.
 */
package com.example.sxzd.Adapter;

import android.content.Context;

import com.example.sxzd.Model.ZhixunList;

import java.util.List;

/**
 * The headlines of the 志愿 tab.
 */
public class toutiaotuijianAdaper extends BaseStripAdaper<ZhixunList> {

    public toutiaotuijianAdaper(Context context, List<ZhixunList> list) {
        super(context, list);
    }

    @Override
    protected String title(ZhixunList model) {
        return model.getTitle();
    }
}
