/*
 * Shows one article: onCreate takes the id from the "ID" extra, registers this activity as the
 * LoginController's listener and then requests the article through sendUrl. The answer returns
 * through onModelChanged, which queues it on the handler. The handler then fills the title, the
 * time-and-hits line and the WebView from the result's JSON.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

public class ZixunDetailActivity extends BaseActivity implements ModelChangeListener {
    private Button back;
    private LoginController mlogincontroller;
    private WebView webView;
    private TextView textView;
    private TextView textView2;
    private String ID;

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The request goes out as event 11, but only event 12 is acted on here, and any other
            // id is dropped.
            if(msg.what==12){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode()==200){
                    JSONObject output = JSON.parseObject(result1.getData());
                    String content = (String) output.get("content");
                    textView.setText(output.get("title").toString());
                    textView2.setText(output.get("addtime").toString()+"          点击: "+output.get("hits").toString());
                    System.out.println(content);
                    // With a null base URL the page's base is about:blank, so relative links in
                    // the content do not resolve to any server.
                    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
               }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixun_detail);
        back = (Button) findViewById(R.id.Listdetail_fanhui);
        webView = (WebView)findViewById(R.id.webzixun_detail);
        textView=findViewById(R.id.textView7);
        textView2=findViewById(R.id.textView8);
        Intent intent = getIntent();
        ID = intent.getStringExtra("ID");
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        sendUrl();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void sendUrl(){
        mlogincontroller.sendAsynMessage(11,ID);
    }


    @Override
    public void onModelChanged(int eventId, Object... objects) {
        // Only objects[0] travels on, as msg.obj, which the handler casts to Result1.
        handler.obtainMessage(eventId, objects[0]).sendToTarget();
    }


}
