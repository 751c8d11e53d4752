/*
 * Signs the user in. On creation it sends request 5, and key 6 fills the phone and password fields
 * from a stored DbDao.UserInfo when there is one. The login button sends request 1 with both
 * fields. On key 2 with code 200, the Handler sends request 3 with the same credentials and stores
 * the parsed RLoginResult in the application. Key 4 with true then opens MainActivity. Two text
 * links open Register1Activity and ForgetPassActivity.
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

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;
import com.example.sxzd.db.DbDao;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements ModelChangeListener {
  /**
   * The click listener and the Handler share these fields; user and pwd are read again from the
   * inputs each time they are used.
   */
  EditText phone,password;
  Button loginBtn;
  HashMap<String,String> hashMap;
  private TextView zhuce,forgetpass;
  String user,pwd;
  private LoginController mlogincontroller;

 @Override
protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_login);


      phone = (EditText) findViewById(R.id.phone);
      password = (EditText) findViewById(R.id.password);
      loginBtn = (Button) findViewById(R.id.login);
      mlogincontroller=new LoginController(this);
      mlogincontroller.setModelChangeListener(this);
      // Sent right after the listener is registered so the stored-user result can reach
      // onModelChanged; the second argument is the int 0.
      mlogincontroller.sendAsynMessage(5,0);
      loginBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              user=phone.getText().toString();
              pwd=password.getText().toString();
              // If either field is empty, a notice is shown and nothing is sent; input made only
              // of spaces passes this check.
              if (user.equals("")||pwd.equals("")){
                  showTip("请输入账号和密码");
              }else {
                  mlogincontroller.sendAsynMessage(1,user,pwd);
              }
          }
      });
      zhuce=(TextView)findViewById(R.id.textView65);
      // Html.fromHtml renders the font tag, so one word of the link text shows in blue.
      zhuce.setText(Html.fromHtml("还没有账号?<font color=\"#1E90FF\">注册</font>一个吧"));
      zhuce.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(getApplicationContext(), Register1Activity.class);
              startActivity(intent);
          }
      });
      forgetpass=(TextView)findViewById(R.id.textView64);
     forgetpass.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             Intent intent = new Intent(getApplicationContext(), ForgetPassActivity.class);
             startActivity(intent);
         }
     });
    }

    /** The file's notice dialog: 温馨提示 over the message, with 确定 to close it. */
    private void showTip(String message) {
      AlertDialog.Builder builder=new AlertDialog.Builder(LoginActivity.this);
      TextView titleText=new TextView(LoginActivity.this.getApplicationContext());
      titleText.setGravity(Gravity.CENTER);
      titleText.setText("温馨提示");
      titleText.setPadding(10,40,10,10);
      titleText.setTextSize(16);
      titleText.setTextColor(Color.BLACK);
      builder.setCustomTitle(titleText);
      TextView textView=new TextView(LoginActivity.this.getApplicationContext());
      textView.setText(message);
      textView.setPadding(10,40,10,10);
      textView.setGravity(Gravity.CENTER);
      textView.setTextSize(16);
      builder.setView(textView);
      builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
          }
      });
      builder.show();
    }


       @Override
       protected void onStart() {
        super.onStart();
    }


       @Override
       public void onModelChanged(int key, Object... val) {
        // Only val[0] is kept, as Message.obj; a call with no values throws
        // ArrayIndexOutOfBoundsException.
        handler.obtainMessage(key, val[0]).sendToTarget();
    }
    private void handGetUser(Object val)
    {
        // Null means no stored user, and the fields stay as they are.
        if(val != null)
        {
            phone.setText(((DbDao.UserInfo)val).name);
            password.setText(((DbDao.UserInfo)val).pwd);
        }
    }

    private void handleSaveUser2Db(boolean val)
    {
        // Only true moves on; false leaves the user on this screen with no message.
        if(val)
        {
            // LoginActivity is not finished, so it stays below MainActivity on the back stack.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }

    private  Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2: Result1 result1= (Result1) msg.obj;
                        if (result1.getCode()==200){
                                //登入成功
                            user = phone.getText().toString();
                            pwd = password.getText().toString();
                            mlogincontroller.sendAsynMessage(3, user, pwd);
                            // Stored in the same Handler call that sends request 3. Any key 4
                            // message goes through this same Handler, so it is handled after the
                            // result is stored and before MainActivity opens.
                            RLoginResult r= JSON.parseObject(result1.getData(),RLoginResult.class);
                            ((SXZDApplication)getApplication()).setRloginResult(r);

                        }else {
                            // For any other code, the message from getMsg is shown.
                            showTip(result1.getMsg());
                        }
                    break;
                case 4: //save user into database
                    // The cast unboxes a Boolean, so a null obj throws NullPointerException.
                    handleSaveUser2Db((Boolean)msg.obj);
                    break;
                case 6:

                    handGetUser(msg.obj);
                    break;
            }
        }
    };
}
