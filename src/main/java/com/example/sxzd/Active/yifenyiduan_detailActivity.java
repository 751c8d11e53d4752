/*
 * Shows one HTML item. It takes VID from the intent and asks the controller with code 231. When
 * the handler gets message 232 with code 200, it loads the reply's content field into the WebView.
 * onModelChanged only forwards the first result to the handler, which runs on the thread that
 * created the activity.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

public class yifenyiduan_detailActivity extends BaseActivity implements ModelChangeListener {

    private Button fanhui;
    private TextView name;
    private WebView webView;


    private String VID;
    private LoginController mlogincontroller;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 232){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode() == 200){
                    JSONObject jsonObject = JSON.parseObject(result1.getData());
                    String content = jsonObject.get("content").toString();
                    // A null base URL and history URL load the content as a standalone HTML
                    // string, encoded as UTF-8.
                    webView.loadDataWithBaseURL(null,content ,"text/html", "UTF-8",null);

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yifenyiduan_detail);
        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        name = findViewById(R.id.weiclass_title);

        Intent intent = getIntent();
        VID = intent.getStringExtra("VID");

        webView = findViewById(R.id.web);

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The listener is set first, so a reply can reach onModelChanged.
        mlogincontroller.sendAsynMessage(231,VID);
    }

    @Override
    public void onModelChanged(int type, Object... obj) {
        // The type becomes msg.what, so only a message typed 232 changes the page.
        handler.obtainMessage(type, obj[0]).sendToTarget();
    }
}
