/*
 * Binds each expert lecture as its title over its intro, the same two-line shape as the other
 * lecture lists. Only those two fields of the model are read, by position.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhiyuanjinagtang_list_model;

import java.util.ArrayList;

/**
 * The expert lectures on majors or colleges.
 */
public class zhiyuanjiangtang_list_adaper extends BaseListAdaper<zhiyuanjinagtang_list_model> {

    public zhiyuanjiangtang_list_adaper(Context context, ArrayList<zhiyuanjinagtang_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhiyuanjinagtang_list_model model = list.get(position);
        title.setText(model.getTitle());
        info.setText(model.getIntro());
    }
}
