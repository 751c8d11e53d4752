/*
 * Lists the colleges that have a VR campus, ten at a time, and opens the VR page of the one
 * tapped. The SimpleAdapter is attached in onCreate over the still-empty list, and the first page
 * is then loaded through onLoad, the same path later pages take. Each 200 reply appends its rows
 * as JSON objects, moves anInt on by ten and refreshes the adapter. Every reply, including a
 * failed one, ends the list's loading state.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 3D campuses: the colleges with a VR campus (college/maplists), ten at a time; one opens its VR
 * page.
 */
public class snadixiaoyuanActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    /**
     * Rows are kept as raw JSON objects. A fastjson JSONObject is a Map, so SimpleAdapter can read
     * fields from it by key.
     */
    private List<JSONObject> list = new ArrayList<>();
    private SimpleAdapter adapter;
    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    private int anInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sandixiaoyuan);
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
                Intent intent = new Intent(getApplicationContext(), VRschoolActivity.class);
                // The row's vrurl is passed under the extra key "ID".
                intent.putExtra("ID", list.get(i).getString("vrurl"));
                startActivity(intent);
            }
        });
        // Binds each row's school and provincename values to the item's title and info views, in
        // that order.
        adapter = new SimpleAdapter(this, list, R.layout.list_item, new String[]{"school", "provincename"},
                new int[]{R.id.item_title, R.id.item_info});
        listView.setAdapter(adapter);
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The first page goes through onLoad, so it uses anInt, which is 0 here.
        onLoad();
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
                list.addAll(JSON.parseObject(result1.getData()).getJSONArray("rows").toJavaList(JSONObject.class));
                anInt += 10;
                // Rows are appended to the list the adapter already holds, so a refresh is enough
                // to show them.
                adapter.notifyDataSetChanged();
            }
            // Runs for failed replies too, so the list never stays in its loading state. A failed
            // reply leaves anInt unchanged, so the next load repeats the same offset.
            listView.loadComplete();
        }
    };

    @Override
    public void onLoad() {
        // The first three arguments are fixed as "", "" and "0". They are followed by the page
        // size "10" and the current offset.
        mlogincontroller.sendAsynMessage(235, "", "", "0", "10", String.valueOf(anInt));
    }
}
