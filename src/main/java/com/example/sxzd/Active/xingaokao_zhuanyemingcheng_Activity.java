/*
 * Searches majors by name and lists them with their subject requirements, ten at a time. onCreate
 * sends the first search as 259, and the MyListViewUtils list calls onLoad for more, which sends
 * 261. Both go through search, so every page uses the same filters and only the request code and
 * offset differ. Each 200 reply appends its rows and moves anInt on by ten. Case 260 builds the
 * adapter, and case 262 refreshes it and ends the loading state.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Adapter.xingaokao_kemuxuanzhuanye_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xingaokao_kemuxuanzhuanye_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;

/**
 * The majors whose name holds the keyword (extras year, benzhuan, zhuanye), with their subject
 * requirements, ten at a time (innovation_new/searchbyprofessionname).
 */
public class xingaokao_zhuanyemingcheng_Activity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private ArrayList<xingaokao_kemuxuanzhuanye_model> list = new ArrayList<>();
    private xingaokao_kemuxuanzhuanye_Adaper adaper;
    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    /**
     * The stored login result. It supplies the user id, province id and province name for every
     * search.
     */
    private RLoginResult loginResult;
    /**
     * Offset of the next page. It rises by ten only on a 200 reply.
     */
    private int anInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaokao_zhuanyemingcheng);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface(this);
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        search(259);
    }

    /**
     * The arguments are user id, page size, offset, year, province id, benzhuan, keyword, two
     * empty strings and province name. The extras are read again on each call, so every page uses
     * the values the screen was opened with.
     */
    private void search(int what) {
        mlogincontroller.sendAsynMessage(what, String.valueOf(loginResult.getId()), "10", String.valueOf(anInt),
                getIntent().getStringExtra("year"), String.valueOf(loginResult.getProvinceid()), getIntent().getStringExtra("benzhuan"),
                getIntent().getStringExtra("zhuanye"), "", "", loginResult.getProvincename());
    }

    @Override
    public void onModelChanged(int i, Object... objects) {
        handler.obtainMessage(i, objects[0]).sendToTarget();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            if (result1.getCode() == 200) {
                JSONArray rows = JSON.parseObject(result1.getData()).getJSONArray("rows");
                // Every row is bound to the major model and appended to the list the adapter
                // holds.
                list.addAll(rows.toJavaList(xingaokao_kemuxuanzhuanye_model.class));
                anInt += 10;
            }
            // Only the first-page reply creates the adapter. Further pages reuse it.
            if (msg.what == 260 && result1.getCode() == 200) {
                adaper = new xingaokao_kemuxuanzhuanye_Adaper(getApplicationContext(), list);
                listView.setAdapter(adaper);
            }
            if (msg.what == 262) {
                adaper.notifyDataSetChanged();
                // For case 262 this runs even when the reply failed, so the loading state ends.
                listView.loadComplete();
            }
        }
    };

    @Override
    public void onLoad() {
        // Asks for the next ten rows at the current offset.
        search(261);
    }
}
