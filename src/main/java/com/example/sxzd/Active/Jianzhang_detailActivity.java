/*
 * Shows one HTML article. The "ID" extra is sent as request 167 through a LoginController. When
 * key 168 comes back with code 200, the Handler takes the "content" field from the JSON data and
 * renders it in the WebView. The back button closes the screen.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

public class Jianzhang_detailActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private WebView web;
    private LoginController mlogincontroller;
    private String Vid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianzhang_detail);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Vid=getIntent().getStringExtra("ID");
        web=(WebView)findViewById(R.id.web);
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Vid is passed on unchecked and is null when the caller set no "ID" extra.
        mlogincontroller.sendAsynMessage(167,Vid);
    }
    @Override
    public void onModelChanged(int key, Object... val) {
        // Forwards only val[0] to the main-thread Handler, which does all the view updates.
        handler.obtainMessage(key, val[0]).sendToTarget();
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 168:
                    Result1 result1= (Result1) msg.obj;
                    if (result1.getCode()==200){
                        JSONObject jsonObject=JSON.parseObject(result1.getData());
                        String content=(String) jsonObject.get("content");
                        // A null base URL loads the HTML as plain data with no page origin; if the
                        // "content" key is missing, get returns null.
                        web.loadDataWithBaseURL(null,content,"text/html", "UTF-8", null);
                    }
                    break;
            }
        }
    };
}
