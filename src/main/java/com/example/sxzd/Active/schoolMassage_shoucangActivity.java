/*
 * Lists the colleges the user follows, ten at a time. onCreate asks for the first page with
 * request 149 at offset 0. The MyListViewUtils list calls onLoad for each further page, which
 * sends 151 with offset anInt. The handler appends the rows of every 200 reply to list and moves
 * anInt on by ten. Case 150 then builds the adapter over list, and case 152 refreshes it and ends
 * the list's loading state. Tapping a row opens Schoolmassage_detailActivity with that row's id.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Adapter.schoolmassage_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.schoolMassage_list_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;

/**
 * The colleges the user follows (college/collectlists), ten at a time; a college opens its detail
 * and its button unfollows it.
 */
public class schoolMassage_shoucangActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    /**
     * Backs the adapter. Every page is appended here, so row positions are indexes into this list.
     */
    private ArrayList<schoolMassage_list_model> list = new ArrayList<>();
    private schoolmassage_list_Adaper adaper;
    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    private String uid;
    /**
     * Offset of the next page. It grows by ten on each 200 reply, whatever number of rows came
     * back: after the first page it is 10, so onLoad asks for rows starting at 10.
     */
    private int anInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_shoucang);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), Schoolmassage_detailActivity.class);
                // The tapped position is used directly as an index into list.
                intent.putExtra("ID", list.get(i).getId());
                startActivity(intent);
            }
        });
        uid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId());
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(149, uid, "10", "0");
    }

    @Override
    public void onModelChanged(int i, Object... objects) {
        handler.obtainMessage(i, objects[0]).sendToTarget();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Rows are appended before the what checks below, so the first page and later pages
            // share one parsing path.
            if (result1.getCode() == 200) {
                JSONArray rows = JSON.parseObject(result1.getData()).getJSONArray("rows");
                for (int i = 0; i < rows.size(); i++) {
                    list.add(JSON.parseObject(rows.get(i).toString(), schoolMassage_list_model.class));
                }
                // A failed reply leaves the offset unchanged, so the next onLoad asks for the same
                // page again.
                anInt += 10;
            }
            if (msg.what == 150 && result1.getCode() == 200) {
                // The adapter shares list, so pages appended later appear after
                // notifyDataSetChanged without a new adapter.
                adaper = new schoolmassage_list_Adaper(getApplicationContext(), list);
                listView.setAdapter(adaper);
            }
            if (msg.what == 152) {
                // For case 152 this runs even when the reply failed, so the loading state always
                // ends.
                adaper.notifyDataSetChanged();
                listView.loadComplete();
            }
        }
    };

    @Override
    public void onLoad() {
        // Sends the user id, the page size "10" and the current offset as text.
        mlogincontroller.sendAsynMessage(151, uid, "10", String.valueOf(anInt));
    }
}
