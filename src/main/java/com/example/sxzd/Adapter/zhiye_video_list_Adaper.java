/*
 * Binds each video as its title over its category name, which is read from cate_name on the model.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhiye_video_list_model;

import java.util.ArrayList;

/**
 * The career videos.
 */
public class zhiye_video_list_Adaper extends BaseListAdaper<zhiye_video_list_model> {

    public zhiye_video_list_Adaper(Context context, ArrayList<zhiye_video_list_model> list) {
        super(context, list);
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhiye_video_list_model model = list.get(position);
        title.setText(model.getTitle());
        // The category name fills the second line, so videos of the same category share that line.
        info.setText(model.getCate_name());
    }
}
