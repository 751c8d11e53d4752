/*
 * Shows the details of a group-buy order found in the previous step and submits the activation
 * request. onCreate fills the read-only fields from intent extras set by Tuangoujihuo1Activity and
 * from the logged-in user held by SXZDApplication, and it keeps the order ID for the request. The
 * submit button sends request 345 with the user's id and username, the order ID and the two edit
 * fields; the result arrives through onModelChanged and is posted to the handler. On code 200 a
 * dialog reports success and its button opens LoginActivity; any other code shows the server
 * message through showalert.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

public class TuangouDetailActivity  extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private  TextView textView,textView2,textView3,textView4,textView5,textView6,textView7,textView8;
    private LoginController mlogincontroller;
    /**
     * Login state copied from the application in onCreate; it must be non-null there, since its
     * phone, id and username are read without checks.
     */
    private RLoginResult loginResult;
    private EditText editText1;
    private EditText editText2;
    private Button returnbtn;
    /**
     * Order id from the "ID" extra, sent back unchanged as the third request argument.
     */
    private String ID;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case for the activation reply; msg.obj is cast to Result1, so the controller
                // must report that type as the first return value.
                case 346:
                    //处理主线程消息
                    Result1 res = (Result1) msg.obj;
                    if (res.getCode() == 200) {
                        AlertDialog.Builder builder=new AlertDialog.Builder(TuangouDetailActivity.this);
                        TextView tv = new TextView(getApplicationContext());
                        tv.setGravity(Gravity.CENTER);
                        tv.setText("温馨提示");    //内容
                        tv.setPadding(10,40, 10, 10);
                        tv.setTextSize(16F);
                        tv.setTextColor(Color.BLACK);

                        builder.setCustomTitle(tv);
                        TextView tv1 = new TextView(getApplicationContext());
                        tv1.setText("激活成功，请重新登录");    //内容
                        tv1.setPadding(10,40, 10, 10);
                        tv1.setGravity(Gravity.CENTER);
                        tv1.setTextSize(16F);
                        builder.setView(tv1);
                        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Nothing calls finish here, so this screen stays on the back
                                // stack under LoginActivity.
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        builder.show();
                    }else {
                        // The failure text comes from the server through getMsg.
                        showalert(res.getMsg());
                    }
                    break;
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuangou_detail);
        fanhui=(Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SXZDApplication app = (SXZDApplication)getApplication();
        loginResult = app.mLoginResult;
        Intent intent=getIntent();
        ID=intent.getStringExtra("ID");
        textView=(TextView)findViewById(R.id.textView340);
        textView2=(TextView)findViewById(R.id.textView341);
        textView3=(TextView)findViewById(R.id.textView342);
        textView4=(TextView)findViewById(R.id.textView343);
        textView5=(TextView)findViewById(R.id.textView358);
        textView6=(TextView)findViewById(R.id.textView359);
        textView7=(TextView)findViewById(R.id.textView366);
        textView8=(TextView)findViewById(R.id.textView367);
        textView.setText(intent.getStringExtra("province"));
        textView2.setText(intent.getStringExtra("city"));
        textView3.setText(intent.getStringExtra("school"));
        textView4.setText(intent.getStringExtra("grade"));
        textView5.setText(intent.getStringExtra("levelname"));
        textView6.setText(intent.getStringExtra("totime"));
        // The phone number comes from the login result rather than the intent, unlike the other
        // fields.
        textView7.setText(loginResult.getTelphone());
        textView8.setText(intent.getStringExtra("price"));

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
         editText1=(EditText) findViewById(R.id.textView345);
         editText2=(EditText) findViewById(R.id.textView346);
        // Restricts the second field to the numeric keyboard; the check below still rejects only
        // empty text.
        editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        returnbtn=(Button) findViewById(R.id.button2);
        returnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields must be non-empty before the request is sent; whitespace-only input
                // passes this check.
                if (editText1.getText().toString().equals("")||editText2.getText().toString().equals("")){
                    showalert("请填写完整");
                }else{
                    // Argument order is user id, username, order ID, first field, second field.
                    mlogincontroller.sendAsynMessage(345,String.valueOf(loginResult.getId()),loginResult.getUsername(),ID,editText1.getText().toString(),editText2.getText().toString());
                }
            }
        });
    }

    @Override
    public void onModelChanged(int modelId, Object... returnVal) {
        // Forwards only the first return value; modelId selects the handler case.
        handler.obtainMessage(modelId, returnVal[0]).sendToTarget();
    }

    /**
     * Shows a one-button dialog with a centred fixed title and the given text as its body; the
     * button has no action of its own beyond the dialog's default dismissal.
     */
    private void showalert(String alters){
        AlertDialog.Builder builder=new AlertDialog.Builder(TuangouDetailActivity.this);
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
}
