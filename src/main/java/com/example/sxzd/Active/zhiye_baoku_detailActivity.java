/*
 * Shows one item as six HTML sections switched by six text tabs. onCreate reads VID and name,
 * highlights the first tab and asks the controller with code 211. When the handler gets message
 * 212 with code 200, it stores the fields content, zydy, rwzz, zsbj, dxkc and zyjn in that order
 * in list. It then shows the first field and only after that attaches the tab listeners. Each tab
 * click moves the highlight and loads the list entry at that tab's own index.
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

import java.util.ArrayList;
import java.util.List;

public class zhiye_baoku_detailActivity extends BaseActivity implements ModelChangeListener {

    private Button fanhui;
    private TextView name;
    private WebView webView1;
    private LoginController mlogincontroller;
    private String VID;
    /**
     * Section HTML by tab: index 0 belongs to textView1, up to index 5 for textView6, filled in
     * that fixed order by the reply.
     */
    private List<String> list = new ArrayList<>();
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    /**
     * The highlighted tab. Each click greys it with 0xff383838 and colours the clicked tab
     * 0xff1e90ff.
     */
    private TextView presentBtn;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 212){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode() == 200){
                    JSONObject jsonObject = JSON.parseObject(result1.getData());
                    list.add(jsonObject.get("content").toString());
                    list.add(jsonObject.get("zydy").toString());
                    list.add(jsonObject.get("rwzz").toString());
                    list.add(jsonObject.get("zsbj").toString());
                    list.add(jsonObject.get("dxkc").toString());
                    list.add(jsonObject.get("zyjn").toString());
                    // The first tab is already highlighted from onCreate, so showing entry 0 keeps
                    // the highlight and the page in step.
                    webView1.loadDataWithBaseURL(null,list.get(0),"text/html", "UTF-8",null);

                    // Listeners are added only after list holds six entries. A tap before data
                    // arrives therefore does nothing, and list.get never runs on an empty list.
                    addBtnclicked();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiye_baoku_detail);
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
        name.setText(intent.getStringExtra("name"));

        textView1 = findViewById(R.id.textView148);
        // Starts as the selected tab, matching the first section shown when data arrives.
        textView1.setTextColor(0xff1e90ff);
        presentBtn = textView1;
        textView2 = findViewById(R.id.textView149);
        textView3 = findViewById(R.id.textView150);
        textView4 = findViewById(R.id.textView151);
        textView5 = findViewById(R.id.textView152);
        textView6 = findViewById(R.id.textView153);

        webView1 = findViewById(R.id.web1);

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(211,VID);
    }

    /**
     * Sets one listener per tab. Each repeats the same steps with its own view and list index, so
     * a new tab needs a matching entry in list at the next index.
     */
    private void addBtnclicked(){
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView1.setTextColor(0xff1e90ff);
                presentBtn = textView1;

                // Reloads the page from the stored string, so switching tabs makes no new request.
                webView1.loadDataWithBaseURL(null,list.get(0),"text/html", "UTF-8",null);
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView2.setTextColor(0xff1e90ff);
                presentBtn = textView2;

                webView1.loadDataWithBaseURL(null,list.get(1),"text/html", "UTF-8",null);
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView3.setTextColor(0xff1e90ff);
                presentBtn = textView3;

                webView1.loadDataWithBaseURL(null,list.get(2),"text/html", "UTF-8",null);
            }
        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView4.setTextColor(0xff1e90ff);
                presentBtn = textView4;

                webView1.loadDataWithBaseURL(null,list.get(3),"text/html", "UTF-8",null);
            }
        });

        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView5.setTextColor(0xff1e90ff);
                presentBtn = textView5;

                webView1.loadDataWithBaseURL(null,list.get(4),"text/html", "UTF-8",null);
            }
        });

        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView6.setTextColor(0xff1e90ff);
                presentBtn = textView6;

                webView1.loadDataWithBaseURL(null,list.get(5),"text/html", "UTF-8",null);
            }
        });
    }

    @Override
    public void onModelChanged(int type, Object... obj) {
        // Only obj[0] is forwarded, and the handler ignores every type but 212.
        handler.obtainMessage(type, obj[0]).sendToTarget();
    }
}
