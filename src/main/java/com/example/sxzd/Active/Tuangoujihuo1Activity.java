/*
 * First step of group-buy activation: the user enters a code, it is sent as request 343, and the
 * reply decides the next screen. The result returns through onModelChanged and is posted to the
 * handler, whose case 344 either opens TuangouDetailActivity with the order fields as extras or
 * shows the server message. showalert is shared by the empty-input check and the failure path.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

//拼团激活第1步，查询拼团码
public class Tuangoujihuo1Activity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private Button returnbtn;
    private EditText text;
    private LoginController mlogincontroller;
    /**
     * Built on the main thread together with the activity, so reply handling and dialogs run
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 344:
                    //处理主线程消息
                    Result1 res = (Result1) msg.obj;
                    // On success the data string is parsed as one JSON object; every key read
                    // below must be present, because toString is called on each value directly and
                    // a missing key would throw.
                    if (res.getCode() == 200) {
                        JSONObject json= JSON.parseObject(res.getData());
                        // Extra names here must match those TuangouDetailActivity reads: province,
                        // city, school, grade, levelname, totime, price and ID.
                        Intent intent = new Intent(getApplicationContext(), TuangouDetailActivity.class);
                        intent.putExtra("province",json.get("provincename").toString());
                        intent.putExtra("province",json.get("provincename").toString());
                        intent.putExtra("city",json.get("cityname").toString());
                        intent.putExtra("school",json.get("schoolname").toString());
                        intent.putExtra("grade",json.get("grade").toString());
                        intent.putExtra("levelname",json.get("levelname").toString());
                        intent.putExtra("totime",json.get("totime").toString());
                        intent.putExtra("price",json.get("price").toString());
                        // The order id travels as "ID" and is later sent back in the activation
                        // request.
                        intent.putExtra("ID",json.get("id").toString());
                        startActivity(intent);
                    }else {
                        showalert(res.getMsg());
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuangoujihuo1);
        fanhui=(Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        returnbtn=(Button)findViewById(R.id.button21);
        text=(EditText)findViewById(R.id.editText10);
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        returnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string is rejected; the code is sent as typed, spaces included.
                if (text.getText().toString().equals("")){
                    showalert("请输入团购码");
                }else{
                    mlogincontroller.sendAsynMessage(343,text.getText().toString());
                }
            }
        });
    }
    /**
     * Builds a one-button dialog with a fixed centred title and the given message; the button only
     * dismisses it.
     */
    private void showalert(String alters){
        AlertDialog.Builder builder=new AlertDialog.Builder(Tuangoujihuo1Activity.this);
        TextView tv = new TextView(getApplicationContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText("温馨提示");    //内容
        tv.setPadding(10,40, 10, 10);
        tv.setTextSize(16F);
        tv.setTextColor(Color.BLACK);
        builder.setCustomTitle(tv);
        TextView tv1 = new TextView(getApplicationContext());
        tv1.setText(alters);    //内容
        tv1.setPadding(10,40, 10, 10);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextSize(16F);
        builder.setView(tv1);
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
    @Override
    public void onModelChanged(int modelId, Object... returnVal) {
        // Forwards only the first return value, which the handler casts to Result1.
        handler.obtainMessage(modelId, returnVal[0]).sendToTarget();
    }
}
