package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * An assessment: its questions one at a time, in stages. Each stage's questions come from a
 * request; once the user has answered them all, the letters picked (A, B, ...) go to answered().
 */
public abstract class QuizActivity extends BaseActivity implements ModelChangeListener {
    protected LoginController mlogincontroller;
    protected RLoginResult loginResult;
    private JSONArray questions;
    private final List<String> picked = new ArrayList<>();
    private TextView question;
    private RadioGroup options;

    /** The title of the assessment. */
    protected abstract String title();

    /** Asks for the questions of the first stage. */
    protected abstract void start();

    /** A reply of the assessment's requests; a stage's questions go to showQuestions(). */
    protected abstract void onReply(int what, Result1 result);

    /** The user answered the stage's questions with these letters, joined by ",". */
    protected abstract void answered(String letters);

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result = (Result1) msg.obj;
            if (result.getCode() == 200) {
                onReply(msg.what, result);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.weiclass_title)).setText(title());
        question = (TextView) findViewById(R.id.quiz_question);
        options = (RadioGroup) findViewById(R.id.quiz_options);
        findViewById(R.id.quiz_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(getApplicationContext(), "请选择答案", Toast.LENGTH_SHORT).show();
                    return;
                }
                picked.add(String.valueOf((char) ('A' + options.indexOfChild(findViewById(options.getCheckedRadioButtonId())))));
                if (picked.size() < questions.size()) {
                    show(picked.size());
                } else {
                    answered(String.join(",", picked));
                }
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        start();
    }

    /** Starts a stage with the questions of the reply. */
    protected void showQuestions(String data) {
        questions = JSON.parseArray(data);
        picked.clear();
        show(0);
    }

    private void show(int index) {
        JSONObject item = questions.getJSONObject(index);
        question.setText((index + 1) + "/" + questions.size() + "  " + item.getString("title"));
        options.removeAllViews();
        for (Object option : item.getJSONArray("options")) {
            RadioButton button = new RadioButton(this);
            button.setText((String) option);
            options.addView(button);
        }
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
