/*
 * Registers a new account by phone number, password and SMS code. Two requests go through the
 * shared LoginController: 139 with the phone number asks for a code, and 143 with phone, password
 * and typed code submits the registration. Results come back through onModelChanged, and the
 * handler acts on what 140 and 144. A successful 140 stores the returned data in code and starts a
 * 60-second countdown on the send button. The submit button checks for empty fields, matching
 * passwords and a non-empty code before it sends 143, and every message appears in the same style
 * of centered dialog.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

public class Register1Activity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private EditText phone;
    private EditText pass;
    private EditText pass2;
    private EditText yanzheng;
    private Button yanzhengBtn;
    private TextView xieyi;
    private Button queding;
    private LoginController mlogincontroller;
    /**
     * Empty until a 140 response succeeds; the submit button refuses to send while it is empty.
     */
    private String code = "";
    /**
     * Seconds left in the countdown. It is shown on the button while the countdown runs and set
     * back to 60 when it reaches 0.
     */
    private int time = 60;
    /**
     * Created with the activity, so messages run on the main thread where views may be touched;
     * what values other than 140 and 144 are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch(msg.what){
                case 140:
                    Result1 result1 = (Result1) msg.obj;
                    if(result1.getCode() == 200){
                        // The server's data only acts as the gate checked before submitting; the
                        // typed code is what gets sent with 143, not this value.
                        code = result1.getData();
                        // A separate handler on the main thread drives the countdown with one
                        // delayed post per tick.
                        final Handler handler1 = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Example: the first tick turns 60 into 59 and the button shows
                                // "59". After the 60th tick, about a minute later, time is 0, the
                                // label is restored and the button is enabled again.
                                time = time - 1;
                                if(time == 0){
                                    yanzhengBtn.setText("发送验证码");
                                    // restart the countdown from 60 for the next request
                                    time = 60;
                                    handler1.removeCallbacks(this);
                                    yanzhengBtn.setEnabled(true);
                                }else if(!isDestroyed()){
                                    // Each run schedules the next one, so the chain continues only
                                    // while this branch is taken.
                                    handler1.postDelayed(this, 1000);
                                    yanzhengBtn.setText(String.valueOf(time));
                                }
                            }
                        };
                        // One countdown at a time: the button waits until it ends.
                        yanzhengBtn.setEnabled(false);
                        handler1.postDelayed(runnable, 1000);
                    }else{
                        // On failure the server's message is shown and the send button stays
                        // enabled, so the user can ask again.
                        String warn = result1.getMsg();
                        AlertDialog.Builder builder = new AlertDialog.Builder(Register1Activity.this);
                        TextView tv2 = new TextView(getApplicationContext());
                        tv2.setGravity(Gravity.CENTER);
                        tv2.setText("温馨提示");
                        tv2.setPadding(10, 40, 10, 10);
                        tv2.setTextSize(16);
                        tv2.setTextColor(Color.BLACK);
                        builder.setCustomTitle(tv2);
                        TextView tv = new TextView(getApplicationContext());
                        tv.setText(warn);
                        tv.setPadding(10, 40, 10, 10);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(16);
                        builder.setView(tv);
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                        builder.show();
                    }
                    break;
                // Handles the reply to the registration request 143.
                case 144:
                    Result1 result2 = (Result1) msg.obj;
                    if(result2.getCode() == 200){
                        AlertDialog.Builder builder = new AlertDialog.Builder(Register1Activity.this);
                        TextView tv2 = new TextView(getApplicationContext());
                        tv2.setGravity(Gravity.CENTER);
                        tv2.setText("温馨提示");
                        tv2.setPadding(10, 40, 10, 10);
                        tv2.setTextSize(16);
                        tv2.setTextColor(Color.BLACK);
                        builder.setCustomTitle(tv2);
                        TextView tv = new TextView(getApplicationContext());
                        tv.setText("注册成功");
                        tv.setPadding(10, 40, 10, 10);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(16);
                        builder.setView(tv);
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Only pressing OK on the success dialog closes this
                                        // screen.
                                        finish();
                                    }
                                });
                        builder.show();
                    }else{
                        // On failure the server's message is shown and the form keeps its values
                        // for another try.
                        String warn = result2.getMsg();
                        AlertDialog.Builder builder = new AlertDialog.Builder(Register1Activity.this);
                        TextView tv2 = new TextView(getApplicationContext());
                        tv2.setGravity(Gravity.CENTER);
                        tv2.setText("温馨提示");
                        tv2.setPadding(10, 40, 10, 10);
                        tv2.setTextSize(16);
                        tv2.setTextColor(Color.BLACK);
                        builder.setCustomTitle(tv2);
                        TextView tv = new TextView(getApplicationContext());
                        tv.setText(warn);
                        tv.setPadding(10, 40, 10, 10);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(16);
                        builder.setView(tv);
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                        builder.show();
                    }
                    break;
            }
        }
    };
    /**
     * Holds the current countdown task. It is assigned anew on each successful 140 response.
     */
    Runnable runnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        // The controller must exist and have its listener set before any button can send a
        // request, which is why this happens before the listeners are wired.
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);

        fanhui = (Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        phone = (EditText) findViewById(R.id.editText5);
        pass = (EditText) findViewById(R.id.editText6);
        yanzheng = (EditText) findViewById(R.id.editText7);
        pass2 = (EditText) findViewById(R.id.editText8);
        yanzhengBtn = (Button) findViewById(R.id.button6);
        yanzhengBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send button only checks that the phone field is non-empty; no format check
                // is made here.
                if(phone.getText().toString().equals("")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Register1Activity.this);
                    TextView tv2 = new TextView(getApplicationContext());
                    tv2.setGravity(Gravity.CENTER);
                    tv2.setText("温馨提示");
                    tv2.setPadding(10, 40, 10, 10);
                    tv2.setTextSize(16);
                    tv2.setTextColor(Color.BLACK);
                    builder.setCustomTitle(tv2);
                    TextView tv = new TextView(getApplicationContext());
                    tv.setText("请输入手机号");
                    tv.setPadding(10, 40, 10, 10);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(16);
                    builder.setView(tv);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                    builder.show();
                }else{
                    // Sends 139 with the phone number. The button is disabled only once the reply
                    // arrives with code 200, not at the moment of the tap.
                    mlogincontroller.sendAsynMessage(139, phone.getText().toString());

                }
            }
        });
        xieyi = (TextView) findViewById(R.id.textView66);
        // An HTML font tag colours the agreement part of the sentence. Tapping the text opens
        // help_detailActivity with VID "zc11".
        xieyi.setText(Html.fromHtml("我已认真阅读并遵守升学指导网的<font color=\"#1E90FF\">用户注册协议</font>"));
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getApplicationContext(), help_detailActivity.class);
                it.putExtra("VID","zc11");
                startActivity(it);
            }
        });
        queding = (Button) findViewById(R.id.button8);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: all four fields filled, then the two passwords equal,
                // then a code received. The first check that fails shows its dialog and stops the
                // submission.
                if(phone.getText().toString().equals("") || pass.getText().toString().equals("") || yanzheng.getText().toString().equals("") ||
                        pass2.getText().toString().equals("")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Register1Activity.this);
                    TextView tv2 = new TextView(getApplicationContext());
                    tv2.setGravity(Gravity.CENTER);
                    tv2.setText("温馨提示");
                    tv2.setPadding(10, 40, 10, 10);
                    tv2.setTextSize(16);
                    tv2.setTextColor(Color.BLACK);
                    builder.setCustomTitle(tv2);
                    TextView tv = new TextView(getApplicationContext());
                    tv.setText("请填写完整");
                    tv.setPadding(10, 40, 10, 10);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(16);
                    builder.setView(tv);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                    builder.show();
                }else{
                    // Compares the exact strings, so a trailing space in one field counts as a
                    // mismatch.
                    if(!pass.getText().toString().equals(pass2.getText().toString())){
                        AlertDialog.Builder builder = new AlertDialog.Builder(Register1Activity.this);
                        TextView tv2 = new TextView(getApplicationContext());
                        tv2.setGravity(Gravity.CENTER);
                        tv2.setText("温馨提示");
                        tv2.setPadding(10, 40, 10, 10);
                        tv2.setTextSize(16);
                        tv2.setTextColor(Color.BLACK);
                        builder.setCustomTitle(tv2);
                        TextView tv = new TextView(getApplicationContext());
                        tv.setText("密码不一致");
                        tv.setPadding(10, 40, 10, 10);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(16);
                        builder.setView(tv);
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                        builder.show();
                    }else{
                        // The server checks the typed code; here only a code must have been sent.
                        if(code.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(Register1Activity.this);
                            TextView tv2 = new TextView(getApplicationContext());
                            tv2.setGravity(Gravity.CENTER);
                            tv2.setText("温馨提示");
                            tv2.setPadding(10, 40, 10, 10);
                            tv2.setTextSize(16);
                            tv2.setTextColor(Color.BLACK);
                            builder.setCustomTitle(tv2);
                            TextView tv = new TextView(getApplicationContext());
                            tv.setText("验证码错误");
                            tv.setPadding(10, 40, 10, 10);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(16);
                            builder.setView(tv);
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    });
                            builder.show();
                        }else{
                            // This is the only path that sends 143. It passes the phone, the first
                            // password and the typed code, in that order.
                            mlogincontroller.sendAsynMessage(143,phone.getText().toString(),pass.getText().toString(),yanzheng.getText().toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onModelChanged(int what, Object... data) {
        // Forwards data[0] to the handler so the UI work runs on the main thread; the controller
        // must pass at least one value.
        handler.obtainMessage(what, data[0]).sendToTarget();
    }
}
