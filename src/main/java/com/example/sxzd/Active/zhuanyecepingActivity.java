/*
 * Offers two actions on an assessment: viewing past results and starting a new one. Both taps
 * record the chosen action in index and send the same request 311 with the logged-in user's id.
 * The reply comes through onModelChanged to the handler as code 312 and carries a count that
 * decides what happens next. When viewing, a count above zero opens the results screen with type
 * "2". When starting, a count above one shows an alert, and any lower count opens the question
 * screen.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

public class zhuanyecepingActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private LoginController mlogincontroller;
    private TextView textView;
    private TextView textView2;
    private RLoginResult loginResult;
    /**
     * 0 means view results and 1 means start a new assessment. It is set before the request and
     * read when the reply arrives, so a second tap before the reply changes how the earlier reply
     * is handled.
     */
    private int index =0;
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what){
                case 312:
                    Result1 r312 = (Result1)msg.obj;
                    if (r312.getCode()==200){
                        // The reply data is parsed as an integer count of assessments already
                        // taken.
                        int count = Integer.parseInt(r312.getData());
                        if(index ==0){
                            if (count>0){
                                Intent intent=new Intent(getApplicationContext(), cepingjieguoActivity.class);
                                intent.putExtra("type","2");
                                startActivity(intent);
                            }else {
                                showalert("您还没有进行过测评");
                            }
                        }
                        if(index ==1){
                            // Worked example: a count of 0 or 1 opens the questions, and a count
                            // of 2 shows the "used up" message.
                            if (count>1){
                                showalert("您的测评机会已用完");
                            }else {
                                Intent intent = new Intent(getApplicationContext(), zhuanyeceping_wentiActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanyeceping);

        fanhui=(Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The login result stored on the application object must be non-null before either tap,
        // because both taps call getId on it.
        loginResult = ((SXZDApplication)getApplication()).mLoginResult;
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        textView = (TextView)findViewById(R.id.textView312);
        textView2 = (TextView)findViewById(R.id.textView311);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index =0;
                mlogincontroller.sendAsynMessage(311,String.valueOf(loginResult.getId()) );
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=1;
                mlogincontroller.sendAsynMessage(311,String.valueOf(loginResult.getId()) );
            }
        });
    }

    @Override
    public void onModelChanged(int code, Object... models) {
        // Only the first model object is forwarded to the handler.
        handler.obtainMessage(code, models[0]).sendToTarget();
    }

    private void showalert(String msg) {
        // Builds the dialog with a centred custom title and message made from plain TextViews. The
        // positive button has an empty listener, so tapping it only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        TextView alerttitle = new TextView(getApplicationContext());
        alerttitle.setGravity(Gravity.CENTER);
        alerttitle.setText("温馨提示");
        alerttitle.setPadding(10, 40, 10, 10);
        alerttitle.setTextSize(16.0f);
        alerttitle.setTextColor(Color.BLACK);
        dialog.setCustomTitle(alerttitle);
        TextView textView = new TextView(getApplicationContext());
        textView.setText(msg);
        textView.setPadding(10, 40, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16.0f);
        dialog.setView(textView);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }
}
