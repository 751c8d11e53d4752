/*
 * Lists the documents of the category given in the type extra for the user's province, ten at a
 * time. The first page's reply builds the adapter, and later replies append rows and refresh it.
 * Tapping a row hands its url to whichever app handles ACTION_VIEW.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.net.Uri;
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
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads: the documents of the category given as the extra type (exam/lists), ten at a time;
 * a document opens to be viewed or saved.
 */
public class MydownLoadActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private MyListViewUtils listView;
    private SimpleAdapter adapter;
    /**
     * The adapter is built over this list, and later pages are added to the same object.
     */
    private List<JSONObject> list = new ArrayList<>();
    private LoginController mlogincontroller;
    private String type;
    private String provinceid;
    /**
     * Offset of the next page, raised by ten after each successful reply, so the second page asks
     * for offset 10.
     */
    private int anInt = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Rows are appended for any reply with code 200, before what decides the rest.
            if (result1.getCode() == 200) {
                list.addAll(JSON.parseObject(result1.getData()).getJSONArray("rows").toJavaList(JSONObject.class));
                anInt += 10;
            }
            // The adapter is made once the first page has arrived, over the list that already
            // holds it.
            if (msg.what == 93 && result1.getCode() == 200) {
                adapter = new SimpleAdapter(MydownLoadActivity.this, list, R.layout.list_item,
                        new String[]{"title", "addtime"}, new int[]{R.id.item_title, R.id.item_info});
                listView.setAdapter(adapter);
            }
            // Refreshes and ends the loading state even when the code is not 200.
            if (msg.what == 95) {
                adapter.notifyDataSetChanged();
                listView.loadComplete();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydownload);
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
                // Opens the row's url with ACTION_VIEW, so the app that handles it shows the
                // document or saves it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(i).getString("url"))));
            }
        });
        type = getIntent().getStringExtra("type");
        // The province comes from the login stored in the application.
        provinceid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getProvinceid());
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // First page: two empty strings, the type, the province, page size "10" and offset "0".
        mlogincontroller.sendAsynMessage(92, "", "", type, provinceid, "10", "0");
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // The same arguments as the first page, with the current offset.
        mlogincontroller.sendAsynMessage(94, "", "", type, provinceid, "10", String.valueOf(anInt));
    }
}
