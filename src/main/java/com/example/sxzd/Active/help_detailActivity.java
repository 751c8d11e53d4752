/*
 * Shows one help article: the VID code from the launching intent is sent as request 135, and the
 * label 136 reply's JSON content field is rendered as HTML in a WebView. The code "zc11" also
 * replaces the title text; any other code keeps the layout's title.
 */
package com.example.sxzd.Active;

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

public class help_detailActivity extends BaseActivity implements ModelChangeListener{
    private LoginController mlogincontroller;
    private String Vid;
    private WebView webView;
    private Button fanhui;
    private TextView name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        name=(TextView)findViewById(R.id.weiclass_title);
        Vid=getIntent().getStringExtra("VID");
        // The VID extra must be present, since equals is called on it directly.
        if(Vid.equals("zc11")){
            name.setText("用户协议");
        }
        webView=(WebView)findViewById(R.id.web);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mlogincontroller = new LoginController(this);
        // The listener is registered before the request on the next line is sent, so the reply
        // reaches handler.
        mlogincontroller.setModelChangeListener(this);//监听msg消息通过handler返回请求结果
        //请求结果
        mlogincontroller.sendAsynMessage(135,Vid);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 136)
            {
                Result1 r = (Result1) msg.obj;
                if (r.getCode() == 200) {
                    String report = r.getData();
                    // The data must be a JSON object with a content key, because
                    // get("content").toString() fails when that key is absent.
                    JSONObject obj = JSON.parseObject(report);
                    String content=obj.get("content").toString();
                    // A null base URL means the HTML is rendered without a base for resolving
                    // relative links.
                    webView.loadDataWithBaseURL(null,content,"text/html","UTF-8",null);
                }
            }
        }
    };

    @Override
    public void onModelChanged(int labelID, Object... objects) {


        handler.obtainMessage(labelID, objects[0]).sendToTarget();//使用handler发送消息，通过handler返回
    }
}
