package com.example.sxzd.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.sxzd.Model.zhiyuntianbao_detail_proModel;
import com.example.sxzd.R;
import com.example.sxzd.network.NetworkConst;

import java.util.ArrayList;

/**
 * The favourite volunteers, each with its delete button: a tap removes the volunteer
 * (score/collectdelete) and its row, then tells the listener.
 */
public class wodezhiyuanshoucang_Adaper extends BaseListAdaper<zhiyuntianbao_detail_proModel> {
    /**
     * Lists saved volunteers with a delete button on each row. bind shows the college and major
     * over the year and lowest score. onButtonClick both posts the delete and removes the item
     * from the shared list.
     */
    public wodezhiyuanshoucang_Adaper(Context context, ArrayList<zhiyuntianbao_detail_proModel> list) {
        super(context, list);
        // Set after super, so every row uses the layout with a button, which buttonText labels 删除.
        layout = R.layout.list_item_button;
    }

    @Override
    protected void onButtonClick(int position) {
        // list.remove takes the item out and returns it, so the id posted is the removed
        // volunteer's; the list shrinks before notifyDataSetChanged redraws it.
        post(NetworkConst.wodezhiyuanshoucang_delete, list.remove(position).getId());
        notifyDataSetChanged();
        // Runs last, with the index the item had before removal; that index now names the next
        // item or lies past the end.
        super.onButtonClick(position);
    }

    @Override
    protected String buttonText(int position) {
        return "删除";
    }

    @Override
    protected void bind(int position, TextView title, TextView info) {
        zhiyuntianbao_detail_proModel model = list.get(position);
        title.setText(model.getCname() + "  " + model.getProfessionname());
        info.setText(model.getYear() + "年  最低分: " + model.getScore());
    }
}
