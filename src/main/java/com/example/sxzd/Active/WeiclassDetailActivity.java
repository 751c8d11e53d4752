/*
 * Plays a course's videos. onCreate sends request 46 with the extra ID. The 47 reply sets the
 * title, fills the list and requests the first video with 48, and the 49 reply loads the returned
 * vourl into the web view. Tapping a row marks it and requests that video the same way.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.shnegyajiangtang_detail_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.shengyajiangtang_detail_model;
import com.example.sxzd.R;

import java.util.ArrayList;

/**
 * A micro course: its videos (course/packlist), the chosen one playing above them (course/video).
 */
public class WeiclassDetailActivity extends BaseActivity implements ModelChangeListener {
    private WebView webView;
    private TextView name;
    private ListView listView;
    private ArrayList<shengyajiangtang_detail_model> list = new ArrayList<>();
    private shnegyajiangtang_detail_Adaper adaper;
    private LoginController mlogincontroller;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            if (result1.getCode() != 200) {
                return;
            }
            // The data is parsed once and read by both replies.
            JSONObject data = JSON.parseObject(result1.getData());
            if (msg.what == 47) {
                name.setText(data.getString("title"));
                JSONArray rows = data.getJSONArray("rows");
                for (int i = 0; i < rows.size(); i++) {
                    // Rows are appended; request 46 is sent only once, in onCreate.
                    list.add(JSON.parseObject(rows.get(i).toString(), shengyajiangtang_detail_model.class));
                }
                adaper = new shnegyajiangtang_detail_Adaper(getApplicationContext(), list);
                listView.setAdapter(adaper);
                // With no rows, no video is requested and the web view stays blank.
                if (!list.isEmpty()) {
                    mlogincontroller.sendAsynMessage(48, list.get(0).getVid());
                }
            }
            if (msg.what == 49) {
                webView.loadUrl(data.getString("vourl"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weiclass_detail);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = (TextView) findViewById(R.id.weiclass_title);
        webView = (WebView) findViewById(R.id.weiclassVideoweb);
        webView.getSettings().setJavaScriptEnabled(true);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter is told which row was picked, then the list redraws all of its rows.
                adaper.setSelectedPosition(i);
                adaper.notifyDataSetInvalidated();
                // Sends the tapped video's vid; its 49 reply replaces the page in the web view.
                mlogincontroller.sendAsynMessage(48, list.get(i).getVid());
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // ID is the course id, passed in the intent that started this screen.
        mlogincontroller.sendAsynMessage(46, getIntent().getStringExtra("ID"));
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Only the first value goes to the handler, which runs on the thread that made it.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
