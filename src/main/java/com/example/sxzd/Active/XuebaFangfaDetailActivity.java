/*
 * Plays one study video, shows its presenter and course HTML, lets the user mark it as a
 * favourite, and reports viewing time on leaving. onCreate reads the video id and a type from the
 * intent, then asks LoginController for the video details (key 52) and the current favourite state
 * (key 355). Results come back through onModelChanged to the handler, which switches on message
 * keys 53, 356 and 358. Type "fangfa" is sent as category "7" and "zhuanye" as "6"; any other type
 * skips the favourite and report calls. Entering and leaving fullscreen video is handled by a
 * WebChromeClient installed once the details arrive.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xueba_fangfa_video_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XuebaFangfaDetailActivity extends BaseActivity implements ModelChangeListener {
    WebView webView;
    WebView xuebajieshao;
    WebView content;
    TextView textView;
    String Vid;
    String type;
    /**
     * Set only when the details reply (case 53) arrives; a report sent before that carries null.
     */
    String themid;
    ImageView imageView;
    ImageView imageView1;
    Button fanhui;
    /**
     * Start and end of the visit in whole seconds since the epoch.
     */
    private Long starttime;
    private Long endtime;
    xueba_fangfa_video_model model;
    /**
     * Container that holds the video's fullscreen view while it is shown.
     */
    private FrameLayout layout;
    /**
     * Kept from onShowCustomView so onHideCustomView can tell the WebView that the fullscreen view
     * was dismissed.
     */
    WebChromeClient.CustomViewCallback mCallBack;
    private LoginController mlogincontroller;
    private RLoginResult loginResult;
    /**
     * Created on the main thread, so every branch below updates views there. Each branch acts only
     * on result code 200; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 53:
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        String vo = result.getData();
                        model = JSON.parseObject(vo, xueba_fangfa_video_model.class);
                        themid = model.getMid();
                        textView.setText(model.getXbname());
                        // getXbimg is joined directly to the host name, so it must carry its own
                        // leading path separator.
                        Glide.with(getApplicationContext()).load("https://www.edu-portal.example" + model.getXbimg()).into(imageView);
                        // Both HTML bodies come inline from the reply rather than from a URL.
                        xuebajieshao.loadDataWithBaseURL(null, model.getXbinfo(), "text/html", "UTF-8", null);
                        content.loadDataWithBaseURL(null, model.getKcinfo(),"text/html","UTF-8",null);

                        xuebajieshao.setBackgroundColor(0xFFF8F8F8);
                        // The player page is fetched by the video id from the reply, not by the id
                        // from the intent.
                        webView.loadUrl("https://www.edu-portal.example/api.php/xueba/vo/"+model.getVid());
                        WebChromeClient chromeClient = new WebChromeClient() {
                            @Override
                            public View getVideoLoadingProgressView() {
                                return super.getVideoLoadingProgressView();
                            }
                            // 进入全屏
                            @Override
                            public void onShowCustomView(View view, CustomViewCallback callback) {
                                // 横屏
                                fullScreen();
//                                设置全屏的相关属性
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                // fullScreen flips the orientation on each call, so entering from
                                // portrait turns to landscape. The WebView is hidden and the
                                // player's own view is placed in layout.
                                webView.setVisibility(View.GONE);
                                layout.setVisibility(View.VISIBLE);
                                layout.addView(view);
                                mCallBack = callback;
                                super.onShowCustomView(view, callback);
                            }
                            // 退出全屏方法
                            @Override
                            public void onHideCustomView() {
//                                    竖屏
                                fullScreen();
//                                设置正常样式
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                // Null when a hide comes without a prior show. Otherwise this
                                // tells the player its fullscreen view is gone before layout is
                                // emptied.
                                if (mCallBack != null) {
                                    mCallBack.onCustomViewHidden();
                                }
                                webView.setVisibility(View.VISIBLE);
                                layout.removeAllViews();
                                layout.setVisibility(View.GONE);
                                super.onHideCustomView();
                            }
                        };
                        // Installed only after the details arrive, so fullscreen handling works
                        // from then on.
                        webView.setWebChromeClient(chromeClient);
                    }
                    break;
                case 356:

                    Result1 result356 = (Result1) msg.obj;
                    if (result356.getCode() == 200) {
                        // getData must be an integer string; anything else makes parseInt throw. 0
                        // means not saved and 1 means saved; other values leave the icon as it is.
                        int state = Integer.parseInt(result356.getData());
                        System.out.println(state);
                        if (state == 0) {
                            imageView1.setImageResource(R.mipmap.shoucangno);
                        }
                        if (state == 1) {
                            imageView1.setImageResource(R.mipmap.shoucangyes);
                        }
                    }
                    break;
                case 358:
                    Result1 result358 = (Result1) msg.obj;
                    if (result358.getCode() == 200) {
                        // Reply to a toggle: 2 means the favourite was removed and 1 that it was
                        // added, each with a toast; other values change nothing.
                        int state = Integer.parseInt(result358.getData());

                        if (state == 2) {
                            imageView1.setImageResource(R.mipmap.shoucangno);
                            Toast.makeText(getApplicationContext(),"已取消",Toast.LENGTH_LONG).show();
                        }
                        if (state == 1) {
                            imageView1.setImageResource(R.mipmap.shoucangyes);
                            Toast.makeText(getApplicationContext(),"已收藏",Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginResult = ((SXZDApplication)getApplication()).mLoginResult;
        setContentView(R.layout.activity_xueba_fangfa_detail);
        fanhui=(Button)findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seconds viewed, from starttime to now. For example, opened at 1000 s and left at
                // 1015 s gives 15, which is reported. Stays of 10 s or less are not reported, and
                // leaving any way other than this button sends nothing.
                long mendtime =System.currentTimeMillis();
                endtime = mendtime/1000;
                long time1 = endtime - starttime;
                if(time1 > 10){
                    if(type.equals("fangfa")){
                        // Arguments in order: subject, category, themid, video id, seconds viewed,
                        // user id and real name.
                        mlogincontroller.sendAsynMessage(347,loginResult.getSubject(),"7",themid,Vid,String.valueOf(time1),String.valueOf(loginResult.getId()),loginResult.getRealname());
                    }
                    if(type.equals("zhuanye")){
                        mlogincontroller.sendAsynMessage(347,loginResult.getSubject(),"6",themid,Vid,String.valueOf(time1),String.valueOf(loginResult.getId()),loginResult.getRealname());
                    }
                }
                finish();
            }
        });
        // Set during onCreate, before any click can be handled, so the back button always has a
        // start time.
        Date date = new Date();
        starttime = date.getTime() / 1000;
        //全屏放的id
        layout = (FrameLayout) findViewById(R.id.videoContainer);
        // Both extras are required; a missing type makes the equals checks below throw.
        Intent intent = getIntent();
        Vid = intent.getStringExtra("VID");
        type = intent.getStringExtra("type");
        webView = (WebView) findViewById(R.id.video);
        textView = (TextView) findViewById(R.id.name);
        imageView = (ImageView) findViewById(R.id.imageView2);
        xuebajieshao = (WebView)findViewById(R.id.xuebajieshao);
        xuebajieshao.setBackgroundColor(0xFFF8F8F8);
        content = (WebView)findViewById(R.id.content);
        content.setBackgroundColor(0xFFF8F8F8);

        // JavaScript is enabled only on the player view; the two HTML views keep their default
        // settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Details and favourite state are both requested here, and each reply is handled by its
        // own case in the handler.
        mlogincontroller.sendAsynMessage(52, Vid);
        if(type.equals("fangfa")){
            mlogincontroller.sendAsynMessage(355, String.valueOf(loginResult.getId()),"7",Vid);
        }
        if(type.equals("zhuanye")){
            mlogincontroller.sendAsynMessage(355, String.valueOf(loginResult.getId()),"6",Vid);
        }
        imageView1 = (ImageView) findViewById(R.id.imageView103);
        // Each tap asks the server to toggle the favourite; the icon changes only in the handler's
        // 358 case.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type.equals("fangfa")){
                    mlogincontroller.sendAsynMessage(357, String.valueOf(loginResult.getId()),"7",Vid);
                }
                if(type.equals("zhuanye")){
                    mlogincontroller.sendAsynMessage(357, String.valueOf(loginResult.getId()),"6",Vid);
                }
            }
        });
    }
    /**
     * 获取一个 View 下的所有子孙 View
     */
    public List<View> getAllChildViews(View view) {
        // Depth-first, pre-order: each child is added before its own descendants, and the view
        // passed in is left out. For a group with children A (which holds C) and B, the result is
        // [A, C, B]. A plain view gives an empty list.
        List<View> allchildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allchildren.add(viewchild);
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }
    private void fullScreen() {
        // Toggles rather than sets, so the same call serves both entering and leaving fullscreen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
//            当前为竖屏，切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
//            当前为横屏，切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @Override
    public void onModelChanged(int interfaceKey, Object... objects) {
        // Forwards only the first payload as msg.obj, with interfaceKey as msg.what; an empty
        // objects array would throw.
        handler.obtainMessage(interfaceKey, objects[0]).sendToTarget();
    }
}
