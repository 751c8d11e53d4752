/*
 * Lists the favourites page by page. onCreate sends request 283 for the first ten, and onLoad()
 * sends 285 for the next ten from the offset anInt. Every successful reply appends its rows to the
 * shared list and adds 10 to the offset. The 284 reply also builds the adapter with a delete
 * listener, and the 286 reply refreshes it and ends the footer's loading.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Adapter.wodezhiyuanshoucang_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhiyuntianbao_detail_proModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;

/**
 * My favourite volunteers (score/collectlists), ten at a time; each can be deleted.
 */
public class Myzhiyuan_shoucangActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private ArrayList<zhiyuntianbao_detail_proModel> list = new ArrayList<>();
    private wodezhiyuanshoucang_Adaper adaper;
    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    private String uid;
    /**
     * The offset of the next page: plus 10 per successful reply, minus 1 per deleted row.
     */
    private int anInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myzhiyuan_shoucang);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface(this);
        uid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId());
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The arguments are uid, page size 10, then offset "0".
        mlogincontroller.sendAsynMessage(283, uid, "10", "0");
    }

    @Override
    public void onModelChanged(int i, Object... objects) {
        // Only the first value reaches the handler, which runs on the thread that made it.
        handler.obtainMessage(i, objects[0]).sendToTarget();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Rows are parsed into models one by one and appended, on either reply.
            if (result1.getCode() == 200) {
                JSONArray rows = JSON.parseObject(result1.getData()).getJSONArray("rows");
                for (int i = 0; i < rows.size(); i++) {
                    list.add(JSON.parseObject(rows.get(i).toString(), zhiyuntianbao_detail_proModel.class));
                }
                anInt += 10;
            }
            // The adapter is built only on the first page, over the same list, so later pages just
            // need a refresh.
            if (msg.what == 284 && result1.getCode() == 200) {
                adaper = new wodezhiyuanshoucang_Adaper(getApplicationContext(), list);
                adaper.setOnItemDeleteClickListener(new wodezhiyuanshoucang_Adaper.onItemDeleteListener() {
                    @Override
                    public void onDeleteClick(int id) {
                        // A removed row no longer counts in the offset of the next page.
                        anInt--;
                    }
                });
                listView.setAdapter(adaper);
            }
            // This also runs when the code is not 200, so the footer stops loading either way; it
            // relies on the adapter built on the 284 reply.
            if (msg.what == 286) {
                adaper.notifyDataSetChanged();
                listView.loadComplete();
            }
        }
    };

    @Override
    public void onLoad() {
        // For example, after one page of 10 and one delete, the offset sent is "9".
        mlogincontroller.sendAsynMessage(285, uid, "10", String.valueOf(anInt));
    }
}
