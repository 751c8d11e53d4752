/*
 * Shows one major from two replies to the same request. onCreate sends message 195 twice for the
 * intent's VID, once with "3" and once with "1". The controller hands each reply to
 * onModelChanged, which posts it to the handler. The handler fills only the parts whose keys that
 * reply's data holds, so the two replies can arrive in either order.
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
 * A 专科 major: its code and years of study, and its introduction (professions/zhuanyeinfo).
 */
public class zhuanyexinxi_zhuanke_Activity extends BaseActivity implements ModelChangeListener {
    private TextView textView;
    private WebView webView;

    /**
     * A Handler built with no looper binds to the thread that creates it, here the main thread
     * during construction, so the view updates below run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Replies with any code other than 200 are dropped without notice, and data is
            // expected to be a JSON object.
            if (result1.getCode() == 200) {
                JSONObject info = JSON.parseObject(result1.getData());
                if (info.containsKey("code")) {
                    // Both values come from the same reply: a reply holding "code" but no "xuezhi"
                    // shows the text "null" after the label.
                    textView.setText("专业代码:" + info.getString("code") + "      修学年限:" + info.getString("xuezhi"));
                }
                if (info.containsKey("jieshao")) {
                    // The introduction is rendered as HTML with no base URL, so relative links or
                    // images in it have nothing to resolve against.
                    webView.loadDataWithBaseURL(null, info.getString("jieshao"), "text/html", "UTF-8", null);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanyexinxi_zhuanke);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.weiclass_title)).setText(getIntent().getStringExtra("name"));
        textView = (TextView) findViewById(R.id.textView129);
        webView = (WebView) findViewById(R.id.web1);
        String VID = getIntent().getStringExtra("VID");
        LoginController mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(195, VID, "3");
        mlogincontroller.sendAsynMessage(195, VID, "1");
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Only the first value is forwarded, and the handler casts it to Result1, so every
        // listener call must pass a Result1 first; the message code is carried but the handler
        // ignores it.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
