/*
 * Resets a forgotten password in two steps. The send button asks LoginController for a code for
 * the typed phone number, and a 200 reply stores its data in scode. The OK button checks that all
 * four fields are filled and that both passwords match, then sends the phone, scode, the typed
 * code and both passwords. Replies reach the handler through onModelChanged, and showalert reports
 * each outcome. Only a successful reset closes the screen once the dialog is confirmed.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/**
 * Forgot password: a code is sent to the phone (sms/send), then the new password is set with it
 * (user/forgetpwd).
 */
public class ForgetPassActivity extends BaseActivity implements ModelChangeListener {
    private EditText phone;
    private EditText yanzheng;
    private EditText pass;
    private EditText pass2;
    private Button yanzhengBtn;
    private LoginController mlogincontroller;
    /**
     * Stays empty until a code request succeeds; the reset request sends whatever it holds, so
     * resetting before asking for a code sends "".
     */
    private String scode = "";
    /**
     * Any what value other than 140 or 142 falls through the switch and is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Result1 result1 = (Result1) msg.obj;
            switch (msg.what) {
                case 140:
                    if (result1.getCode() == 200) {
                        // Keeps the reply's data so that the reset request can send it back with
                        // the typed code.
                        scode = result1.getData();
                        yanzhengBtn.setText("已发送");
                    } else {
                        // Shows the server's message, and the button keeps its text so the user
                        // can ask again.
                        showalert(result1.getMsg(), false);
                    }
                    break;
                case 142:
                    if (result1.getCode() == 200) {
                        showalert("密码修改成功", true);
                    } else {
                        showalert(result1.getMsg(), false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        phone = (EditText) findViewById(R.id.forget_phone);
        yanzheng = (EditText) findViewById(R.id.forget_code);
        pass = (EditText) findViewById(R.id.forget_pass);
        pass2 = (EditText) findViewById(R.id.forget_pass2);
        yanzhengBtn = (Button) findViewById(R.id.forget_send);
        yanzhengBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the number's format is left to the server.
                if (phone.getText().toString().equals("")) {
                    showalert("请输入手机号", false);
                } else {
                    mlogincontroller.sendAsynMessage(139, phone.getText().toString());
                }
            }
        });
        findViewById(R.id.forget_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-field check comes first, so a blank field reports 请填写完整 even when the
                // passwords also differ.
                if (phone.getText().toString().equals("") || yanzheng.getText().toString().equals("")
                        || pass.getText().toString().equals("") || pass2.getText().toString().equals("")) {
                    showalert("请填写完整", false);
                } else if (!pass.getText().toString().equals(pass2.getText().toString())) {
                    showalert("密码不一致", false);
                } else {
                    mlogincontroller.sendAsynMessage(141, phone.getText().toString(), scode,
                            yanzheng.getText().toString(), pass.getText().toString(), pass2.getText().toString());
                }
            }
        });
    }

    /**
     * Builds a dialog with the centred title 温馨提示 and the given text. With done true, confirming
     * finishes the activity. With done false it only closes the dialog, so typed input stays for
     * another try.
     */
    private void showalert(String text, final boolean done) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgetPassActivity.this);
        // Plain TextViews serve as title and body so both can be centred, padded and sized alike.
        TextView tv2 = new TextView(getApplicationContext());
        tv2.setGravity(Gravity.CENTER);
        tv2.setText("温馨提示");
        tv2.setPadding(10, 40, 10, 10);
        tv2.setTextSize(16);
        tv2.setTextColor(Color.BLACK);
        builder.setCustomTitle(tv2);
        TextView tv = new TextView(getApplicationContext());
        tv.setText(text);
        tv.setPadding(10, 40, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        builder.setView(tv);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (done) {
                            finish();
                        }
                    }
                });
        builder.show();
    }

    @Override
    public void onModelChanged(int what, Object... data) {
        // Posting to the handler moves the UI work onto the main thread, whatever thread makes
        // this call.
        handler.obtainMessage(what, data[0]).sendToTarget();
    }
}
