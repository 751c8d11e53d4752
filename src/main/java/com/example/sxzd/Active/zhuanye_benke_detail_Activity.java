/*
 * Shows the detail screen for one item, named by the "VID" intent extra, as four tabbed sections,
 * and only one section is attached to the root layout at a time. onCreate binds the views and tab
 * listeners, then fires five asynchronous LoginController requests. Their results come back
 * through onModelChanged, which posts them to the handler. The handler switches on the code to
 * fill text views, WebViews or the paged list. When the list asks for more rows, onLoad requests
 * the next page, and the shared list and offset fields link that page to the earlier ones.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.zhuanye_detail_youshi_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhuanye_detail_youshi_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class zhuanye_benke_detail_Activity extends  BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener{
    private LoginController mlogincontroller;
    private Button fanhui;
    private TextView name;
    private WebView webView2;
    private WebView webView1;
    private WebView webView4;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private MyListViewUtils listView;
    private TextView selet1;
    private TextView selet2;
    private TextView selet3;
    private TextView selet4;
    private TextView presentBtn;
    private String VID;
    /**
     * Start position of the next page request. It begins at 0 and grows by 10 after each
     * successful page, so after the first page onLoad asks from "10".
     */
    private int offset=0;
    private zhuanye_detail_youshi_Adaper adaper;
    ConstraintLayout layout;
    ConstraintLayout layout1;
    ConstraintLayout layout2;
    ConstraintLayout layout3;
    ConstraintLayout layout4;
    /**
     * Backing data for the adapter. Pages are appended here, so the adapter sees later rows once
     * notifyDataSetChanged is called.
     */
    List<zhuanye_detail_youshi_model> list = new ArrayList<>();
    /**
     * Built without a Looper argument, so it runs messages on the thread that created the
     * activity. That is why onModelChanged posts results here instead of touching views directly.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what){
                case 184:
                    Result1 r184 = (Result1)msg.obj;
                    // Views change only on a 200 reply; any other code leaves them as they were.
                    if(r184.getCode()==200){
                        JSONObject jb184 = JSON.parseObject(r184.getData());
                        textView2.setText("专业代码:"+jb184.get("code").toString());
                        textView3.setText("授予学士:"+jb184.get("xuewei").toString()+"      修学年限:"+jb184.get("xuezhi").toString());

                    }
                    break;
                case 186:
                    Result1 r186 = (Result1)msg.obj;
                    if(r186.getCode()==200){

                        JSONObject jb186 = JSON.parseObject(r186.getData());
                        String youshiweb =jb186.get("jieshao").toString();
                        // The HTML arrives as a string in "jieshao", so it is rendered directly
                        // with a null base URL rather than fetched.
                        webView1.loadDataWithBaseURL(null,youshiweb,"text/html","UTF-8",null);
                        webView1.setWebChromeClient(new WebChromeClient());
                    }
                    break;
                case 188:
                    Result1 r188 = (Result1)msg.obj;
                    if(r188.getCode()==200){

                        JSONObject jb188 = JSON.parseObject(r188.getData());
                        String web2 =jb188.get("url").toString();
                        webView2.loadUrl(web2);
                        // Returning true after loading the URL in the same view keeps clicked
                        // links inside webView2 instead of handing them to another app.
                        webView2.setWebViewClient(new WebViewClient(){

                            @Override
                            public boolean shouldOverrideUrlLoading(final WebView view, final String url){
                                view.loadUrl(url);
                                return true;
                            }
                        });
                    }
                    break;
                case 190:
                    Result1 r190 = (Result1)msg.obj;
                    if(r190.getCode()==200){
                        JSONObject jsb =JSON.parseObject(r190.getData());
                        // "rows" holds a JSON array; each element is mapped to a
                        // zhuanye_detail_youshi_model and appended to the shared list.
                        JSONArray rows = JSON.parseArray(jsb.get("rows").toString());
                        for (int i = 0;i<rows.size();i++){
                            zhuanye_detail_youshi_model model = JSON.parseObject(rows.get(i).toString(),zhuanye_detail_youshi_model.class);
                            list.add(model);
                        }
                        // The offset grows by 10 whatever the row count; a reply with 3 rows still
                        // moves it from 0 to 10.
                        offset +=10;
                        // A new adapter is made over the same list object each time this case
                        // runs, and replaces the previous one on the list view.
                        adaper = new zhuanye_detail_youshi_Adaper(getApplicationContext(),(ArrayList) list);
                        listView.setAdapter(adaper);

                    }
                    break;
                case 192:
                    Result1 r192 = (Result1)msg.obj;
                    if(r192.getCode()==200){

                        JSONObject jsb =JSON.parseObject(r192.getData());

                        JSONArray rows = JSON.parseArray(jsb.get("rows").toString());
                        for (int i = 0;i<rows.size();i++){
                            zhuanye_detail_youshi_model model = JSON.parseObject(rows.get(i).toString(),zhuanye_detail_youshi_model.class);
                            list.add(model);
                        }
                        offset +=10;
                    }
                    // These two calls run even when the code is not 200, so the list leaves its
                    // loading state after a failed page too. They rely on adaper having been
                    // created by an earlier 190 reply.
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
                    break;
                case 194:
                    Result1 r194 = (Result1)msg.obj;
                    if(r194.getCode()==200){
                        JSONObject jb194 = JSON.parseObject(r194.getData());
                        // The "xypl" HTML is shown only when the object has exactly seven keys;
                        // any other size leaves webView4 empty.
                        if (jb194.size()==7){
                            String xypl =jb194.get("xypl").toString();
                            webView4.loadDataWithBaseURL(null,xypl,"text/html","UTF-8",null);
                            webView4.setWebChromeClient(new WebChromeClient());
                        }
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanye_benke_detail_);

        fanhui=(Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        name=(TextView) findViewById(R.id.weiclass_title);
        Intent intent = getIntent();
        VID=intent.getStringExtra("VID");
        name.setText(intent.getStringExtra("name"));
        textView1 = (TextView)findViewById(R.id.textView128);
        textView1.setText(intent.getStringExtra("name"));
        textView2 = (TextView)findViewById(R.id.textView129);
        textView3= (TextView)findViewById(R.id.textView130);
        webView1=(WebView) findViewById(R.id.web1);
        webView2=(WebView) findViewById(R.id.web2);

        // These settings apply only to webView2, the view that loads a remote URL; webView1 and
        // webView4 keep the default settings.
        WebSettings webSettings= webView2.getSettings();
        //定义前端Javascript
        webSettings.setJavaScriptEnabled(true);
        //定义是否存储密码
        webSettings.setSavePassword(false);
        // 缩放操作
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setSupportZoom(true); //支持缩放
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //定义是否使用数据库
        webSettings.setDatabaseEnabled(true);
        //关键点，让网页不要超出手机屏幕宽度，让双击放大跟手机一样的，若不写，只会放大成原网页大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webView4=(WebView) findViewById(R.id.web4);
        listView=(MyListViewUtils)findViewById(R.id.listmodel);
        // Registers this activity so the list calls onLoad when it needs another page.
        listView.setInteface(this);

        // The controller reports each finished request back through onModelChanged.
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        layout=(ConstraintLayout)findViewById(R.id.layout);
        layout1=(ConstraintLayout)findViewById(R.id.layout1);
        layout2=(ConstraintLayout)findViewById(R.id.layout2);
        layout3=(ConstraintLayout)findViewById(R.id.layout3);
        layout4=(ConstraintLayout)findViewById(R.id.layout4);
        // At start only layout1 stays attached; the other three sections are detached until a tab
        // click adds one back.
        layout.removeView(layout2);
        layout.removeView(layout3);
        layout.removeView(layout4);
        selet1=(TextView) findViewById(R.id.textView131);
        selet1.setTextColor(0xff1e90ff);
        // Tracks the highlighted tab, so the next click can reset its text to grey 0xff383838
        // before highlighting the new one.
        presentBtn=selet1;
        selet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                selet1.setTextColor(0xff1e90ff);
                presentBtn=selet1;
                // Removing all four sections and then adding the chosen one leaves exactly one
                // section attached. ViewGroup.removeView does nothing for a child that is not
                // currently attached.
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.addView(layout1);
            }
        });
        selet2=(TextView) findViewById(R.id.textView132);

        selet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                selet2.setTextColor(0xff1e90ff);
                presentBtn=selet2;
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.addView(layout2);
            }
        });
        selet3=(TextView) findViewById(R.id.textView133);

        selet3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                selet3.setTextColor(0xff1e90ff);
                presentBtn=selet3;
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.addView(layout3);
            }
        });
        selet4=(TextView) findViewById(R.id.textView134);

        selet4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                selet4.setTextColor(0xff1e90ff);
                presentBtn=selet4;
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.addView(layout4);
            }
        });

        // All five requests are sent at once, so their replies can arrive in any order; each one
        // is handled by its own case.
        mlogincontroller.sendAsynMessage(183,VID,"3");
        mlogincontroller.sendAsynMessage(185,VID,"1");
        mlogincontroller.sendAsynMessage(187,VID,"2");
        // The first page is requested from offset "0" with a size of "10"; later pages go through
        // onLoad.
        mlogincontroller.sendAsynMessage(189,VID,"0","10");
        mlogincontroller.sendAsynMessage(193,VID,"4");
    }


    @Override
    public void onModelChanged(int code, Object... m) {
        // Only the first model object is forwarded, so every callback must pass at least one.
        handler.obtainMessage(code, m[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Uses the offset as left by the last successful page; after a failed page it is
        // unchanged, so the same window is requested again.
        mlogincontroller.sendAsynMessage(191,VID,String.valueOf(offset),"10");
    }
}
