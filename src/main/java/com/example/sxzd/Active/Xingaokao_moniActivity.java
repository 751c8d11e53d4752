/*
 * Shows the user's simulated subject-combination result. onCreate reads the logged-in user from
 * the application object and asks LoginController for data with key 247, passing the user id as
 * text. The controller reports back through onModelChanged, which hands the first payload to the
 * handler, so the views are filled on the main thread. The handler reads a JSON object holding a
 * "mymoni" object and a "zuhe" array, and fills the name, the image and three description texts
 * from them.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

public class Xingaokao_moniActivity extends BaseActivity implements ModelChangeListener {
    private ImageView imageView;
    private Button fanhui;
    private TextView textView1,textView2,textView3,textView4,textView5;
    private LoginController mlogincontroller;

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread, so
     * view updates here run there. Only messages with what 248 and result code 200 change the
     * screen; anything else is dropped without notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 248) {
                Result1 result = (Result1) msg.obj;

                if (result.getCode() == 200) {


                    JSONObject jsonObject =JSON.parseObject(result.getData());

                    // Only the first entry of the "zuhe" array is shown; an empty array makes
                    // get(0) throw.
                    JSONObject zuhe =(JSONObject) JSON.parseArray(jsonObject.get("zuhe").toString()).get(0);

                    JSONObject mymoni =JSON.parseObject(jsonObject.get("mymoni").toString());

                    textView1.setText(mymoni.get("name").toString());

                    // The image file name is the "img" value plus ".png"; for an img of "a3" the
                    // URL ends in /img/a3.png.
                    Glide.with(getApplicationContext()).load("https://www.edu-portal.example/application/views/web/third/img/" + zuhe.get("img") + ".png").into(imageView);

                    textView2.setText("可报专业比例:"+zuhe.get("bili").toString());

                    textView3.setText("方案特点:  "+zuhe.get("tedian").toString());

                    textView4.setText("方案解析:  "+zuhe.get("fenxi").toString());


                }
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaokao_moni);

        fanhui =(Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RLoginResult result = ((SXZDApplication) getApplication()).mLoginResult;



        textView1=(TextView) findViewById(R.id.textView211);
        imageView =(ImageView) findViewById(R.id.imageView62);
        textView2=(TextView) findViewById(R.id.textView215); //可报专业比例
        textView3=(TextView) findViewById(R.id.textView216); //方案特点
        textView4=(TextView) findViewById(R.id.textView217);//方案解析

        // This text view closes the screen just as the back button does.
        textView5=(TextView) findViewById(R.id.textView212);
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // mLoginResult must already be set when the screen opens, since its id is read here and
        // sent as text.
        mlogincontroller.sendAsynMessage(247, result.getId()+"");

    }

    @Override
    public void onModelChanged(int interfaceKey, Object... objects) {
        // Only objects[0] is passed on, as msg.obj, with interfaceKey as msg.what; a call with no
        // objects would throw.
        handler.obtainMessage(interfaceKey, objects[0]).sendToTarget();
    }
}
