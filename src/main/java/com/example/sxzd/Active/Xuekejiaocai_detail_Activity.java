/*
 * Shows one course video with its title and introduction. onCreate reads the VID and type extras
 * and, by type, sends one of three asynchronous requests. The LoginController answers through
 * onModelChanged, which passes the first value on to the handler. On a 200 reply the handler sets
 * the title, renders the content field as HTML in one WebView and loads the vourl address in the
 * other. A type other than the three checked here sends no request, so the views keep their layout
 * content.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

/**
 * A course video with its title and introduction: a 提分必杀 course (type "xueyi"), an expert
 * lecture on majors or colleges ("zhiyuanjiangtang1") or on applying ("zhiyuanjiangtang3").
 */
public class Xuekejiaocai_detail_Activity extends BaseActivity implements ModelChangeListener {
    private WebView webView;
    private WebView content;
    private TextView name;

    /**
     * Runs on the main thread that created it, so it may touch the views. msg.obj is the Result1
     * passed on by onModelChanged, and a reply that is not 200 is dropped without any message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            if (result1.getCode() == 200) {
                JSONObject data = JSON.parseObject(result1.getData());
                name.setText(data.getString("title"));
                // With a null base URL, the content string is rendered as a page of its own rather
                // than fetched from the network.
                content.loadDataWithBaseURL(null, data.getString("content"), "text/html", "UTF-8", null);
                webView.loadUrl(data.getString("vourl"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuekejiaocai_detail);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = (TextView) findViewById(R.id.weiclass_title);
        webView = (WebView) findViewById(R.id.weiclassVideoweb);
        // JavaScript is enabled only for the video WebView; the content WebView keeps the default
        // settings.
        webView.getSettings().setJavaScriptEnabled(true);
        content = (WebView) findViewById(R.id.content);
        String VID = getIntent().getStringExtra("VID");
        String type = getIntent().getStringExtra("type");
        LoginController mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The caller must set the type extra. Without it, type is null and this equals call throws
        // before any request is sent.
        if (type.equals("xueyi")) {
            mlogincontroller.sendAsynMessage(80, VID);
        }
        if (type.equals("zhiyuanjiangtang1")) {
            mlogincontroller.sendAsynMessage(106, VID);
        }
        if (type.equals("zhiyuanjiangtang3")) {
            mlogincontroller.sendAsynMessage(431, VID);
        }
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Posting through the handler moves the reply onto the main thread, whatever thread the
        // controller calls this from. The what code is kept so the handler can tell replies apart.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
