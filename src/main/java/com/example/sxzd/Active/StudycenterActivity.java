/*
 * Builds a student's study center from the login result stored on the application: avatar, real
 * name and class line, plus five tiles that each open another activity. onCreate sends message 353
 * with the user id and "1". The handler reacts to 354 by showing grade and class and, when mid is
 * "1", requesting 425 with user, class and school ids. It reacts to 426 by filling two rank
 * fields. If 354 reports a non-200 code, the class line becomes a prompt that opens
 * JiarubanjiActivity.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

public class StudycenterActivity extends BaseActivity implements ModelChangeListener {

    private Button fanhui;
    private LoginController mlogincontroller;
    /**
     * Taken from the application in onCreate. It must already be set, since its id, avatar, name
     * and school id are read directly.
     */
    private RLoginResult loginResult;
    private ImageView imageView;
    private TextView textView,textView2;
    private ConstraintLayout layout1,layout2,layout3,layout4,layout5;
    /**
     * Bound to the looper of the thread that constructs the activity, so view updates in
     * handleMessage run there.
     */
    private Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 354:
                    Result1 result1=(Result1)msg.obj;
                    if(result1.getCode()==200)
                    {
                        // The data is a JSON array, and only its first element is used.
                        JSONArray jsonArray=JSON.parseArray(result1.getData());
                        JSONObject jsonObject=JSON.parseObject(jsonArray.get(0).toString());

                        // Grade and class number are joined without a separator and followed by
                        // "班". For example, grade "3" and classno "2" show "32班".
                        textView2.setText(jsonObject.get("grade").toString()+jsonObject.get("classno").toString()+"班");

                        // The rank request goes out only when mid is "1"; otherwise only the class
                        // line is shown.
                        if(jsonObject.get("mid").toString().equals("1"))
                        {
                            mlogincontroller.sendAsynMessage(425, String.valueOf(loginResult.getId()), jsonObject.get("classid").toString(),loginResult.getSchoolid());
                        }

                    }else {
                        // Any non-200 code is shown as not being in a class. The HTML colours the
                        // second phrase, but the whole TextView is the click target.
                        String str="您还未加入班级    <font color=\"#1E90FF\">点击加入</font>";
                        textView2.setText(Html.fromHtml(str));
                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(getApplicationContext(),JiarubanjiActivity.class);
                                startActivity(intent);
                            }
                        });

                    }
                    break;
                case 426:
                    Result1 result2=(Result1)msg.obj;
                    if(result2.getCode()==200)
                    {
                        String data=result2.getData();
                        // Both rank views sit inside the included layout with id studyrank.
                        View view1=findViewById(R.id.studyrank);
                        TextView textView11=view1.findViewById(R.id.textView397);
                        // Each of the first two characters of data is read as a separate rank, so
                        // data must have at least two characters. For example "35" gives "3名" and
                        // "5名".
                        textView11.setText(data.substring(0,1)+"名");
                        TextView textView12=view1.findViewById(R.id.textView549);
                        textView12.setText(data.substring(1,2)+"名");
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studycenter);
        loginResult=((SXZDApplication)getApplication()).mLoginResult;

        fanhui=findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageView=findViewById(R.id.imageView);
        // FIT_XY stretches the avatar to fill the view, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The avatar is requested only when the stored path is non-empty; the path is appended to
        // the server's base address.
        if(!loginResult.getAvater().equals(""))
        {
            Glide.with(getApplicationContext()).load("https://www.app-server.example" +loginResult.getAvater()).into(imageView);
        }

        textView=findViewById(R.id.textView368);
        textView.setText(loginResult.getRealname());
        textView2=findViewById(R.id.textView369);

        // Each of the five tiles starts one activity with no extras.
        layout1=findViewById(R.id.layout1);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),MyzuoyeActivity.class);
                startActivity(intent);

            }
        });

        layout2=findViewById(R.id.layout2);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),MycourActivity.class);
                startActivity(intent);
            }
        });

        layout3=findViewById(R.id.layout3);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),MytikuActivity.class);
                startActivity(intent);
            }
        });

        layout4=findViewById(R.id.layout4);
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),MycepingActivity.class);
                startActivity(intent);
            }
        });

        layout5=findViewById(R.id.layout5);
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),Myzhiyuan_shoucangActivity.class);
                startActivity(intent);
            }
        });





        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The first request sends the user id and "1"; the handler then reacts to 354 and, when
        // mid is "1", to 426.
        mlogincontroller.sendAsynMessage(353, String.valueOf(loginResult.getId()),"1");
    }

    @Override
    public void onModelChanged(int MessageId, Object... param) {
        // Only the first parameter is forwarded as msg.obj, which the handler casts to Result1 in
        // both cases.
        handler.obtainMessage(MessageId, param[0]).sendToTarget();
    }
}
