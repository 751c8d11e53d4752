/*
 * Changes the logged-in user's password. Save checks the three fields, then sends the user id and
 * the passwords through LoginController. The reply reaches the handler, which shows a toast and
 * closes the screen on success.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

/**
 * Change the password: the old one, and the new one twice (user/modipwd).
 */
public class MotifyPassActivity extends BaseActivity implements ModelChangeListener {
    private EditText old, pass, pass2;

    /**
     * Every reply is toasted, whatever its what: 修改成功 on code 200, otherwise the server's message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            Toast.makeText(getApplicationContext(), result1.getCode() == 200 ? "修改成功" : result1.getMsg(), Toast.LENGTH_SHORT).show();
            if (result1.getCode() == 200) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motify_pass);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        old = (EditText) findViewById(R.id.motify_old);
        pass = (EditText) findViewById(R.id.motify_pass);
        pass2 = (EditText) findViewById(R.id.motify_pass2);
        // Read once from the login kept in the application, which must be set before this screen
        // opens.
        final String uid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId());
        final LoginController mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        findViewById(R.id.motify_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are required, and only then is the new password compared with
                // its repeat.
                if (old.getText().toString().equals("") || pass.getText().toString().equals("") || pass2.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "请填写完整", Toast.LENGTH_SHORT).show();
                } else if (!pass.getText().toString().equals(pass2.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the user id, the new password, the old one, the new one again and the
                    // repeat, in that order.
                    mlogincontroller.sendAsynMessage(129, uid, pass.getText().toString(), old.getText().toString(),
                            pass.getText().toString(), pass2.getText().toString());
                }
            }
        });
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
