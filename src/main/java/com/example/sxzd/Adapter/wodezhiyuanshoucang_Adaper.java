package com.example.sxzd.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sxzd.Controller.BaseController;
import com.example.sxzd.Model.zhiyuntianbao_detail_proModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;
import com.example.sxzd.network.NetworkConst;
import com.example.sxzd.network.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The favourite volunteers, each with its delete button: a tap removes the volunteer
 * (score/collectdelete) and its row, then tells the listener.
 */
public class wodezhiyuanshoucang_Adaper extends BaseListAdaper<zhiyuntianbao_detail_proModel> {
    private final BaseController delete;

    public wodezhiyuanshoucang_Adaper(Context context, ArrayList<zhiyuntianbao_detail_proModel> list) {
        super(context, list);
        layout = R.layout.list_item_button;
        delete = new BaseController(context) {
            @Override
            protected void handleMessage(int what, Object... args) {
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", (String) args[0]);
                map.put("id", (String) args[1]);
                NetworkUtil.doPost(NetworkConst.wodezhiyuanshoucang_delete, map);
            }
        };
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        row.findViewById(R.id.item_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = String.valueOf(((SXZDApplication) context.getApplicationContext()).mLoginResult.getId());
                delete.sendAsynMessage(0, uid, list.remove(position).getId());
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        return row;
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
