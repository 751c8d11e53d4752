/*
 * Checks a membership activation code before moving to the next activation step. Tapping the
 * button sends the typed code as request 333, unless the field is empty, in which case an alert
 * appears instead. The label 334 reply either opens huiyuanjihuo2Activity with the card type and
 * code, or shows the server's message. onModelChanged re-posts controller results to handler so
 * the reply is handled on the activity's thread.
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
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

public class huiyuanjihuo1Activity extends BaseActivity implements ModelChangeListener {

    private Button fanhui;
    private Button returnbtn;
    private LoginController mlogincontroller;
    private EditText text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuanjihuo1);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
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
                // Only an exactly empty field is caught here; text made only of spaces is still
                // sent to the server.
                if(text.getText().toString().equals("")){
                    showalert("请输入激活码");
                }else{
                    mlogincontroller.sendAsynMessage(333,text.getText().toString());
                }

            }
        });
    }
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==334){//激活码校验结果
                Result1 r=(Result1)msg.obj;
                if(r.getCode()==200){
                    // On success the data must be a JSON object with a cardtype key; its value is
                    // forwarded as the "type" extra.
                    String s=JSON.parseObject(r.getData().toString()).get("cardtype").toString();
                    // The code is read from the field again when the reply arrives, so it is
                    // whatever the field holds at that moment.
                    String code=text.getText().toString();
                    Intent intent=new Intent(getApplicationContext(),huiyuanjihuo2Activity.class);
                    intent.putExtra("type",s);
                    intent.putExtra("code",code);
                    startActivity(intent);
                }else{
                    // Any code other than 200 shows the server's own message in the dialog, so the
                    // wording comes from the server, not from this screen.
                    showalert(r.getMsg());
                }

            }
        }
    };

    /**
     * Builds a dialog with a centred black title and the given message; the OK listener is empty,
     * so the button only closes the dialog.
     */
    private void showalert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(huiyuanjihuo1Activity.this);
        TextView title = new TextView(this.getApplicationContext());
        title.setGravity(Gravity.CENTER);
        title.setText("温馨提示");
        title.setPadding(10, 40, 10, 10);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        builder.setCustomTitle(title);
        TextView text = new TextView(this.getApplicationContext());
        text.setText(message);
        text.setPadding(10, 40, 10, 10);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        builder.setView(text);
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void onModelChanged(int labelID, Object... objects) {

        // Only objects[0] is passed on, and labelID becomes msg.what, which handleMessage checks
        // against 334.
        handler.obtainMessage(labelID, objects[0]).sendToTarget();//使用handler发送消息，通过handler返回

    }
}
