/*
 * Rows of one college major across years, each with a collect button. A tap only reaches the base
 * onButtonClick, which passes the position to the listener.
 */
package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhiyuntianbao_detail_proModel;
import com.example.sxzd.R;

import java.util.ArrayList;

/**
 * The same major of a college across the years, each with its collect button.
 */
public class equlzhuanye_Adaper extends BaseListAdaper<zhiyuntianbao_detail_proModel> {

    public equlzhuanye_Adaper(Context context, ArrayList<zhiyuntianbao_detail_proModel> list) {
        super(context, list);
        // The layout must be switched here, before the first getView inflates a row, so that each
        // row has the item_button view.
        layout = R.layout.list_item_button;
    }

    @Override
    protected String buttonText(int position) {
        // Every row shows the same word, whatever its state.
        return "收藏";
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhiyuntianbao_detail_proModel model = list.get(position);
        // A year of 2020 with major "C" gives "2020年  C".
        title.setText(model.getYear() + "年  " + model.getProfessionname());
        info.setText(model.getCname() + "  最低分: " + model.getScore());
    }
}
