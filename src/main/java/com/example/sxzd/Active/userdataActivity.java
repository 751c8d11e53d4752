/*
 * Shows the signed-in user's profile from the login result held by the application object, and
 * fetches a progress percentage to draw as a bar. onCreate fills the text views from that result
 * and wires the back, edit-profile and change-password taps. It then sends request 125 with the
 * profile fields through LoginController. The controller reports back through onModelChanged,
 * which reposts to a Handler so the view work in handleMessage runs on the thread that created the
 * activity. Reply 126 sizes the bar, labels it and keeps the percent for the edit screen.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

public class userdataActivity extends BaseActivity implements ModelChangeListener {

    private LoginController mlogincontroller;
    private TextView jindu;
    private TextView jindu2;
    private TextView phone;
    private TextView subject;
    private TextView sex;
    private TextView diqu;
    private TextView school;
    private TextView xiugai;
    private TextView xiupass;
    private Button fanhui;

    /**
     * Raw percent string from the last successful 126 reply, without the % sign; it is handed to
     * MotifyUserActivity as the "jindu" extra.
     */
    private String jinduPercent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdata);
        SXZDApplication application = (SXZDApplication) getApplication();
        // The login result is read once here, and every profile field shown below comes from it;
        // nothing on this screen re-reads it later.
        RLoginResult mLoginResult = application.mLoginResult;
        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        jindu = findViewById(R.id.textView37);
        jindu2 = findViewById(R.id.textView38);
        phone = findViewById(R.id.textView40);
        phone.setText(mLoginResult.getTelphone());
        subject = findViewById(R.id.textView45);
        subject.setText(mLoginResult.getSubject());
        sex = findViewById(R.id.textView47);
        // Sex codes M, F and S map to fixed labels; any other code leaves the view with its layout
        // text.
        if (mLoginResult.getSex().equals("M")) {
            sex.setText("男");
        }
        if (mLoginResult.getSex().equals("F")) {
            sex.setText("女");
        }
        if (mLoginResult.getSex().equals("S")) {
            sex.setText("保密");
        }
        diqu = findViewById(R.id.textView49);
        diqu.setText(mLoginResult.getProvincename() + "  " + mLoginResult.getCityname() + "   " + mLoginResult.getDistrictname());
        school = findViewById(R.id.textView51);
        school.setText(mLoginResult.getSchoolname() + "   " + mLoginResult.getGrade() + "   " + mLoginResult.getClassname());
        xiugai = findViewById(R.id.textView34);
        xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(userdataActivity.this.getApplicationContext(), MotifyUserActivity.class);
                // jinduPercent stays null until reply 126 arrives, so a tap before then passes a null
                // "jindu" extra.
                intent.putExtra("jindu", jinduPercent);
                startActivity(intent);
            }
        });
        xiupass = findViewById(R.id.textView43);
        xiupass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(userdataActivity.this.getApplicationContext(), MotifyPassActivity.class);
                startActivity(intent);

            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The ten values after the flag go in this order: subject, sex, grade, class, province,
        // city, district and school names, then the getHouseholder and getHouseholdertel values.
        // Only flag 126 is acted on in handleMessage.
        mlogincontroller.sendAsynMessage(125,
                mLoginResult.getSubject(),
                mLoginResult.getSex(),
                mLoginResult.getGrade(),
                mLoginResult.getClassname(),
                mLoginResult.getProvincename(),
                mLoginResult.getCityname(),
                mLoginResult.getDistrictname(),
                mLoginResult.getSchoolname(),
                mLoginResult.getHouseholder(),
                mLoginResult.getHouseholdertel());

    }

    @Override
    public void onModelChanged(int postFlag, Object... modelData) {
        // Only the first payload element is forwarded; the controller's flag becomes the message's
        // what, which handleMessage checks.
        handler.obtainMessage(postFlag, modelData[0]).sendToTarget();
    }

    /**
     * Built during field initialisation on the thread creating the activity, so it binds to that
     * thread's looper and the view updates below run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 126) {
                Result1 result = (Result1) msg.obj;
                if (result.getCode() == 200) {
                    // data must be a plain integer string, because Integer.parseInt throws on
                    // anything else, such as "60%".
                    String data = result.getData();
                    // 取得TextView的LayoutParams对象
                            ViewGroup.LayoutParams layoutParams = jindu.getLayoutParams();
                    // 设置TextView的宽度
                    int width = Integer.parseInt(data)*5;
                    // LayoutParams width is in pixels at five per percent point: data "60" gives
                    // 300 px, so 100 gives 500 px.
                    layoutParams.width = width;
                    // 将LayoutParams对象设置给TextView
                            jindu.setLayoutParams(layoutParams);
                    jindu2.setText(data + "%");
                    // Set only when the code is 200, so a failed reply leaves the bar, the label
                    // and this stored value as they were.
                    jinduPercent = data;

                }
            }
        }
    };
}
