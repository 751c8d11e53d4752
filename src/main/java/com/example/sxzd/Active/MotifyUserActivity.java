/*
 * Edits the profile held in the application's login result. onCreate fills the fields from it;
 * pickers set the subject and grade, and the radio group sets a sex code. Save sends the user id
 * and these values through LoginController. On a 200 reply the handler copies the same values into
 * the shared login object, so other screens see them without reloading, and then opens
 * userdataActivity again.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edit personal data: subject, sex, grade and class (user/edituserinfo). The extra jindu is the
 * profile's completeness.
 */
public class MotifyUserActivity extends BaseActivity implements ModelChangeListener {
    /**
     * The application's own login object; changes made here are seen by every screen that reads
     * mLoginResult.
     */
    private RLoginResult loginResult;
    private TextView subject, grade;
    private EditText classname;
    /**
     * One of M, F or S, and set only by the radio group's listener.
     */
    private String sex;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            if (result1.getCode() == 200) {
                // The values are read from the views when the reply arrives and written into the
                // shared object.
                loginResult.setSubject(subject.getText().toString());
                loginResult.setSex(sex);
                loginResult.setGrade(grade.getText().toString());
                loginResult.setClassname(classname.getText().toString());
                Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                // The personal-data screen fills itself in onCreate: it is made anew with the saved values.
                startActivity(new Intent(getApplicationContext(), userdataActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            } else {
                Toast.makeText(getApplicationContext(), result1.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motify_user);
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.motify_jindu)).setText("资料完整度: " + getIntent().getStringExtra("jindu") + "%");
        subject = (TextView) findViewById(R.id.motify_subject);
        grade = (TextView) findViewById(R.id.motify_grade);
        classname = (EditText) findViewById(R.id.motify_class);
        subject.setText(loginResult.getSubject());
        grade.setText(loginResult.getGrade());
        classname.setText(loginResult.getClassname());
        RadioGroup sexGroup = (RadioGroup) findViewById(R.id.motify_sex);
        // Set before check, so that what is checked at start is what is saved.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than male or female, including -1 when nothing is checked, maps to
                // S.
                sex = checkedId == R.id.motify_male ? "M" : checkedId == R.id.motify_female ? "F" : "S";
            }
        });
        String saved = loginResult.getSex();
        // A stored value other than M or F checks the secret button; saved must not be null, since
        // equals is called on it.
        sexGroup.check(saved.equals("M") ? R.id.motify_male : saved.equals("F") ? R.id.motify_female : R.id.motify_secret);
        subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(subject, "理科", "文科");
            }
        });
        grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(grade, "高一", "高二", "高三");
            }
        });
        final LoginController mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        findViewById(R.id.motify_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id, subject, sex, grade and class, in that order.
                mlogincontroller.sendAsynMessage(127, String.valueOf(loginResult.getId()), subject.getText().toString(), sex,
                        grade.getText().toString(), classname.getText().toString());
            }
        });
    }

    /**
     * Shows a one-column picker of the given items and writes the chosen one into field; for
     * example choose(grade, "高一", "高二", "高三") with the third item picked sets grade to 高三.
     */
    private void choose(final TextView field, String... items) {
        final ArrayList<String> options = new ArrayList<>(Arrays.asList(items));
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(this);
        pickerView.setPicker(options);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the only column; the other two indexes go unused.
                field.setText(options.get(options1));
            }
        });
        pickerView.show();
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
