/*
 * Shows a test result in a WebView, chosen by the "type" extra. Type "1" loads a result page,
 * built from the logged-in user's id, straight from the server. Type "2" asks the LoginController
 * for event 313 and, when event 314 returns with code 200, renders the HTML in the data's "info"
 * field. Other types only set up the back button and load nothing.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

public class cepingjieguoActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private String type;
    private TextView name;
    private WebView webView;
    private LoginController mlogincontroller;
    private RLoginResult loginResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cepingjieguo);
        fanhui= (Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read from the application object; both branches call getId on it, so it must be set
        // before this activity starts.
        loginResult = ((SXZDApplication)getApplication()).mLoginResult;
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        name = (TextView)findViewById(R.id.weiclass_title);
        webView = (WebView)findViewById(R.id.web);
        Intent intent = getIntent();
        type=intent.getStringExtra("type");
        if (type.equals("1")){
            String kecheng = "https://www.app-host.example/sxzdapi.php/ceping/xuankeresinfo/"+String.valueOf(loginResult.getId());
            name.setText("高中选科测评");
            webView.loadUrl(kecheng);
            // Returning true after loading the URL in the same view keeps followed links inside
            // this WebView instead of handing them to another app.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
        if (type.equals("2")){
            name.setText("专业取向测评");
            // Unlike type 1, this branch fetches the HTML through the controller and shows nothing
            // until event 314 arrives.
            mlogincontroller.sendAsynMessage(313,String.valueOf(loginResult.getId()));
        }
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==314){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode()==200) {
                    JSONObject output = JSON.parseObject(result1.getData());
                    // The "info" value is loaded as the page's HTML, then the same link-keeping
                    // client as type 1 is installed.
                    webView.loadDataWithBaseURL(null, output.get("info").toString(), "text/html", "UTF-8", null);
                    webView.setWebViewClient(new WebViewClient(){
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                }
            }
        }
    };
    @Override
    public void onModelChanged(int eventId, Object... objects) {
        // Only objects[0] is passed on, as msg.obj, which the handler casts to Result1.
        handler.obtainMessage(eventId, objects[0]).sendToTarget();
    }
}
