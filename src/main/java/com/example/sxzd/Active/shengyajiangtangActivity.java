/*
 * Lists the career lectures, ten at a time. onCreate asks for the first page with request 121 at
 * offset 0. The MyListViewUtils list calls onLoad for each later page, which sends 123 with offset
 * anInt. Every 200 reply appends its rows to list and moves anInt on by ten. Case 122 then builds
 * the adapter over list, and case 124 refreshes it and ends the loading state. Tapping a lecture
 * opens shengyajiangtang_detail_Activity with that lecture's fields as extras.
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
import com.example.sxzd.Adapter.shengyajiangtang_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.shengyajiangtang_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;

/**
 * The career lectures (生涯讲堂), ten at a time; a lecture opens its playlist.
 */
public class shengyajiangtangActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    /**
     * Backs the adapter and holds every page loaded so far, so a tapped position indexes it
     * directly.
     */
    private ArrayList<shengyajiangtang_list_model> list = new ArrayList<>();
    private shengyajiangtang_list_Adaper adaper;
    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    /**
     * Offset of the next page. It goes 0, 10, 20 with each 200 reply and stays put when a reply
     * fails.
     */
    private int anInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengyajiangtang);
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
                // The detail screen gets the lecture's id, title, content and themeid from this
                // row, plus the fixed type "1".
                shengyajiangtang_list_model model = list.get(i);
                Intent intent = new Intent(getApplicationContext(), shengyajiangtang_detail_Activity.class);
                intent.putExtra("ID", model.getId());
                intent.putExtra("name", model.getTitle());
                intent.putExtra("content", model.getContent());
                intent.putExtra("type", "1");
                intent.putExtra("themeid", model.getThemeid());
                startActivity(intent);
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // anInt is still 0 here, so this asks for the first ten lectures.
        mlogincontroller.sendAsynMessage(121, "10", String.valueOf(anInt));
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
                // The rows value is turned back into text and parsed again as an array. Each
                // element is then bound to the lecture model.
                JSONArray arrays = JSON.parseArray(JSON.parseObject(result1.getData()).get("rows").toString());
                for (int i = 0; i < arrays.size(); i++) {
                    list.add(JSON.parseObject(arrays.get(i).toString(), shengyajiangtang_list_model.class));
                }
                anInt += 10;
            }
            // Only the first-page reply creates the adapter. Later pages reuse it through
            // notifyDataSetChanged.
            if (msg.what == 122 && result1.getCode() == 200) {
                adaper = new shengyajiangtang_list_Adaper(getApplicationContext(), list);
                listView.setAdapter(adaper);
            }
            if (msg.what == 124) {
                // For case 124 these run even on a failed reply, so the list leaves its loading
                // state.
                adaper.notifyDataSetChanged();
                listView.loadComplete();
            }
        }
    };

    @Override
    public void onLoad() {
        // Asks for ten more lectures starting at the current offset.
        mlogincontroller.sendAsynMessage(123, "10", String.valueOf(anInt));
    }
}
