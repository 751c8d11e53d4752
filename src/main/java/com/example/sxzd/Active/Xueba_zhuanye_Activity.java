/*
 * Lists the major videos in pages of ten, filtered by a keyword. Request 115 asks for the first
 * page with keyword kw and "1", and its 116 reply starts a new list and adapter. onLoad() sends
 * 117 for the next page at offset anInt, and its 118 reply ends the footer's loading. Any
 * successful reply appends its rows and adds 10 to the offset, and a tapped row opens its detail
 * by id.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SearchView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Adapter.xueba_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xueba_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;

/**
 * 学霸专业: the videos in which students present their majors (mid "1"), ten at a time and
 * searchable; a video opens its detail.
 */
public class Xueba_zhuanye_Activity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private ArrayList<xueba_list_model> list = new ArrayList<>();
    private xueba_list_Adaper adaper;
    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    private int anInt = 0;
    /**
     * The current keyword, empty at first; later pages reuse it so they stay within the same
     * search.
     */
    private String kw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueba_zhuanye);
        findViewById(R.id.classListvideo_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SearchView searchView = (SearchView) findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        searchView.setBackgroundResource(R.drawable.searchview_line);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                kw = query;
                // A new search starts at offset 0, and its 116 reply drops the old rows.
                anInt = 0;
                mlogincontroller.sendAsynMessage(115, kw, "1", "", "10", String.valueOf(anInt));
                // Returning false lets the SearchView also carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        listView = (MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), XuebaFangfaDetailActivity.class);
                // The model's id goes in VID, together with type "zhuanye".
                intent.putExtra("VID", list.get(i).getId());
                intent.putExtra("type", "zhuanye");
                startActivity(intent);
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(115, kw, "1", "", "10", String.valueOf(anInt));
    }

    @Override
    public void onModelChanged(int i, Object... objects) {
        handler.obtainMessage(i, objects[0]).sendToTarget();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            if (msg.what == 116 && result1.getCode() == 200) {
                // A new list and a new adapter are made because the adapter is bound to the list
                // object; the tap handler then reads this new list.
                list = new ArrayList<>();
                adaper = new xueba_list_Adaper(getApplicationContext(), list);
                listView.setAdapter(adaper);
            }
            if (result1.getCode() == 200) {
                // Rows are parsed into models one by one and appended.
                JSONArray arrays = JSON.parseArray(JSON.parseObject(result1.getData()).get("rows").toString());
                for (int i = 0; i < arrays.size(); i++) {
                    list.add(JSON.parseObject(arrays.get(i).toString(), xueba_list_model.class));
                }
                // For example, after the first page the offset is 10, so onLoad() asks for rows
                // from "10".
                anInt += 10;
                adaper.notifyDataSetChanged();
            }
            // This runs on failure too, so the footer stops loading either way.
            if (msg.what == 118) {
                listView.loadComplete();
            }
        }
    };

    @Override
    public void onLoad() {
        mlogincontroller.sendAsynMessage(117, kw, "1", "", "10", String.valueOf(anInt));
    }
}
