/*
 * Opens a web page whose URL comes back from a request. onCreate sets up the WebView, then sends
 * request 137 with the user's province name through a LoginController. When key 138 arrives with
 * code 200, the Handler loads the returned data string as a URL. The back button closes the
 * screen.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

public class KefuActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private WebView webView;
    private LoginController mlogincontroller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // Read from the application when the screen is created; its province name is the only
        // value sent.
        final RLoginResult mLoginResult=((SXZDApplication)getApplication()).mLoginResult;
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView=(WebView) findViewById(R.id.web);
        // Removes these named JavaScript interfaces from the view before JavaScript is turned on
        // below, so pages cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // These settings allow scripts, DOM storage and a database for the page, pinch zoom
        // without on-screen zoom buttons, and wide pages fitted to the screen width.
        settings.setSavePassword(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mlogincontroller.sendAsynMessage(137,mLoginResult.getProvincename());
    }
    @Override
    public void onModelChanged(int key, Object... val) {
        handler.obtainMessage(key, val[0]).sendToTarget();
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 138:
                    Result1 result1= (Result1) msg.obj;
                    if (result1.getCode()== 200){
                        String murl=result1.getData();
                        webView.loadUrl(murl);
                        // The chrome client is set only after a successful result, so before that
                        // the view has none.
                        webView.setWebChromeClient(new WebChromeClient());
                    }
                    break;
            }
        }
    };
}
