/*
 * Lists the majors the user saved for one year, with their subject requirements. onCreate sends
 * request 271 with the user id and the year extra. The controller's reply reaches the handler
 * through onModelChanged. Case 272 with code 200 binds the rows to the major model and shows them
 * in a plain ListView, with no paging.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Adapter.xingaokao_kemuxuanzhuanye_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xingaokao_kemuxuanzhuanye_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;

/**
 * The majors the user saved for the year (innovation_new/sublists), with their subject
 * requirements.
 */
public class xingaokao_zhuanyexuankemuActivity extends BaseActivity implements ModelChangeListener {
    private ListView listView;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Every other code, and every failed reply, is ignored, and the list stays empty.
            if (msg.what == 272 && result1.getCode() == 200) {
                JSONArray rows = JSON.parseObject(result1.getData()).getJSONArray("rows");
                // A new list and adapter are built for each reply, so a repeated reply replaces
                // the rows instead of adding to them.
                ArrayList<xingaokao_kemuxuanzhuanye_model> list = new ArrayList<>(rows.toJavaList(xingaokao_kemuxuanzhuanye_model.class));
                listView.setAdapter(new xingaokao_kemuxuanzhuanye_Adaper(getApplicationContext(), list));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaokao_zhuanyexuankemu);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        LoginController mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Sends the logged-in user's id and the year passed in by the caller.
        mlogincontroller.sendAsynMessage(271, String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId()),
                getIntent().getStringExtra("year"));
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
