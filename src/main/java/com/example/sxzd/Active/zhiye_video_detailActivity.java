/*
 * Shows one video in a WebView above a list of related videos, and lets the player go full screen.
 * onCreate reads the VID, name and cate_name extras, fills the title, adds a header to the list
 * and sends two asynchronous requests through LoginController. Results come back through
 * onModelChanged, which forwards them to the handler. The 204 result loads the player page for the
 * returned vid and installs a WebChromeClient that moves the player into the videoContainer frame
 * for full screen, and the 206 result fills the list. Tapping a list row sends the first request
 * again with that row's id, which reloads the player in place.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.zhiye_video_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhiye_video_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class zhiye_video_detailActivity extends BaseActivity implements ModelChangeListener{
    private String VID;
    private String cate_name;
    private Button fanhui;
    private TextView name;
    private WebView webView;
    private FrameLayout layout;
    private ListView listView;
    /**
     * Callback for the full-screen view now shown; it is stored in onShowCustomView and told in
     * onHideCustomView that the view is gone.
     */
    WebChromeClient.CustomViewCallback mCallBack;
    private zhiye_video_list_Adaper adaper1;
    /**
     * Rows behind the list view, replaced by each 206 result; because of the header, row i of this
     * list sits at list position i+1.
     */
    private List<zhiye_video_list_model> list;
    private LoginController mlogincontroller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiye_video_detail);
        fanhui = findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = findViewById(R.id.weiclassvideotitle);
        layout = findViewById(R.id.videoContainer);
        Intent gain = getIntent();
        VID = gain.getStringExtra("VID");
        String str = gain.getStringExtra("name");
        name.setText(str);
        cate_name = gain.getStringExtra("cate_name");

        webView = findViewById(R.id.web);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(false);
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if(position != 0){
                    // For example, tapping the third row below the header gives position 3, so the
                    // id comes from list index 2.
                    String VID = list.get(position-1).getId();
                    // Asks again for the player data with the chosen id; the 204 branch then
                    // reloads the WebView and replaces its chrome client, while this activity and
                    // its list stay as they are.
                    mlogincontroller.sendAsynMessage(203,VID);
                }
            }
        });
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View header = inflater.inflate(R.layout.zhiyexinxi_headlayout,null);
        // The header is added here, before the 206 branch sets any adapter, and it is the reason
        // list positions are shifted by one.
        listView.addHeaderView(header);
        mlogincontroller = new LoginController(this);
        // The listener is registered before either request is sent, so this activity receives the
        // results when they come back.
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(203,VID);
        mlogincontroller.sendAsynMessage(205,VID,cate_name,"5");
    }
    /**
     * The handler is created while the activity is built, so handleMessage runs on that thread and
     * may touch views. Each branch acts only when the result code is 200; otherwise the screen is
     * left unchanged.
     */
    private android.os.Handler handler = new android.os.Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 204: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        String data = result.getData();
                        JSONObject info = JSON.parseObject(data);
                        // The player page address is a fixed prefix followed by the vid field of
                        // the returned JSON object.
                        String id = info.get("vid").toString();
                        webView.loadUrl("https://www.video-host.example/api.php/xueba/vo/"+id);
                        WebChromeClient client = new WebChromeClient() {
                            @Nullable
                            @Override
                            public View getVideoLoadingProgressView() {
                                return super.getVideoLoadingProgressView();
                            }
                            @Override
                            public void onShowCustomView(View view, CustomViewCallback callback) {
                                // fullScreen is called both here and on hide, and each call flips
                                // orientation, so entering full screen from portrait gives
                                // landscape and leaving it returns to portrait.
                                fullScreen();
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                webView.setVisibility(View.GONE);
                                layout.setVisibility(View.VISIBLE);
                                // The player's own full-screen view is shown in the container
                                // frame while the WebView is hidden.
                                layout.addView(view);
                                mCallBack = callback;
                                super.onShowCustomView(view, callback);
                            }

                            @Override
                            public void onHideCustomView() {
                                fullScreen();
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                if (mCallBack != null) {
                                    // Tells the WebView that the custom view is gone before the
                                    // frame is emptied.
                                    mCallBack.onCustomViewHidden();
                                }
                                webView.setVisibility(View.VISIBLE);
                                layout.removeAllViews();
                                layout.setVisibility(View.GONE);
                                super.onHideCustomView();
                            }
                        };
                        webView.setWebChromeClient(client);

                    }
                }
                break;
                case 206: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        list = new ArrayList<>();
                        JSONArray rows = JSON.parseArray(result.getData());
                        for (int i = 0; i < rows.size(); i++) {
                            zhiye_video_list_model model = JSON.parseObject(rows.get(i).toString(), zhiye_video_list_model.class);
                            list.add(model);
                        }
                        adaper1 = new zhiye_video_list_Adaper(getApplicationContext(), (ArrayList<zhiye_video_list_model>) list);
                        listView.setAdapter(adaper1);
                    }
                }
            }
        }
    };

    //将该页面设置为全屏播放
    private void fullScreen() {
        // Chooses from the current configuration: portrait requests landscape, and any other
        // orientation requests portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @Override
    public void onModelChanged(int code, Object... obj) {
        // Only the first payload object is forwarded; the code becomes msg.what and picks the
        // handler branch.
        Message msg = Message.obtain(handler, code, obj[0]);
        msg.sendToTarget();
    }
}
