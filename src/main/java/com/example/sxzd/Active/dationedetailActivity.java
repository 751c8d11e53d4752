/*
 * Shows one answered question and lets the user collect it and answer one similar question.
 * onCreate requests the question with 415 when type is "6" and with 383 otherwise. The handler
 * fills the views and the question field from case 416 or 384, and the collect and similar buttons
 * later read that field. The collect button sends 385 and case 386 updates its label. The similar
 * button sends 387, and case 388 puts one question in the list and shows the submit button, which
 * sends the picked answer with 389. Case 390 shows whether that answer was right.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.tikudatiAdaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.tikudatiModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;

/**
 * An answered question: the user's answer and the right one, with its analysis (tiku/examresdetail
 * for the question at the position type of a record, sthome/tikutires for a homework question,
 * type "6"). The user can collect it, and try a similar question.
 */
public class dationedetailActivity extends BaseActivity implements ModelChangeListener {
    private LoginController mlogincontroller;
    private String uid;
    /**
     * Category sent for a similar question. When the extra is empty, the loaded question's own
     * tyid is used instead.
     */
    private String tyid;
    /**
     * Level sent for a similar question. When the extra is empty, the question's nycd value is
     * used instead.
     */
    private String typeleve;
    /**
     * The question from the 384 or 416 reply. It is null until that reply arrives, and both
     * buttons read it.
     */
    private JSONObject question;
    /**
     * Empty until a 388 reply arrives. Each 388 reply then clears it and adds exactly one
     * question, so index 0 is always that question.
     */
    private ArrayList<tikudatiModel> similar = new ArrayList<>();
    private TextView title, answer, result;
    private Button collect;
    private ListView similarView;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Every error reply shows the server's message and stops here, so none of the cases
            // below runs for it.
            if (result1.getCode() != 200) {
                Toast.makeText(getApplicationContext(), result1.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            switch (msg.what) {
                case 384:
                case 416:
                    question = JSON.parseObject(result1.getData());
                    // The title is followed by each option on its own line. For example, the
                    // options ["A. x", "B. y"] give "title\nA. x\nB. y".
                    title.setText(question.getString("title") + "\n" + String.join("\n", question.getJSONArray("xuanxiang").toJavaList(String.class)));
                    answer.setText("你的答案: " + question.getString("myanswer") + "    正确答案: " + question.getString("answer") + "\n" + question.getString("analysis"));
                    // The label shows the collected text only when iscollect is exactly "1". Any
                    // other value, or no value, shows the plain label, because "1".equals is safe
                    // on null.
                    collect.setText("1".equals(question.getString("iscollect")) ? "已收藏" : "收藏");
                    break;
                case 386:
                    // The reply data is the collect state after the toggle: "1" means collected,
                    // and anything else means not collected.
                    collect.setText(result1.getData().equals("1") ? "已收藏" : "收藏");
                    Toast.makeText(getApplicationContext(), result1.getData().equals("1") ? "收藏成功" : "取消收藏", Toast.LENGTH_SHORT).show();
                    break;
                case 388:
                    tikudatiModel model = JSON.parseObject(result1.getData(), tikudatiModel.class);
                    // The stored answer is cleared to "", so the submit check treats the question
                    // as unanswered until the user picks an option.
                    model.setMydaan("");
                    similar.clear();
                    similar.add(model);
                    // A fresh adapter is built for each 388 reply. Its item callback only redraws
                    // the rows.
                    final tikudatiAdaper adaper = new tikudatiAdaper(getApplicationContext(), similar);
                    adaper.setOnItemDeleteClickListener(new tikudatiAdaper.onItemDeleteListener() {
                        @Override
                        public void onDeleteClick(int id) {
                            adaper.notifyDataSetChanged();
                        }
                    });
                    similarView.setAdapter(adaper);
                    // The submit button becomes visible only once similar holds its one item, so
                    // similar.get(0) in the submit handler has a question to read.
                    findViewById(R.id.dation_submit).setVisibility(View.VISIBLE);
                    break;
                case 390:
                    JSONObject checked = JSON.parseObject(result1.getData());
                    // isright equal to "1" shows success. Any other value shows the correct answer
                    // from the same reply.
                    result.setText(checked.getString("isright").equals("1") ? "回答正确" : "回答错误，正确答案: " + checked.getString("answer"));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dationedetail);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.dation_title);
        answer = (TextView) findViewById(R.id.dation_answer);
        result = (TextView) findViewById(R.id.dation_result);
        collect = (Button) findViewById(R.id.dation_collect);
        similarView = (ListView) findViewById(R.id.dation_similar_list);
        // The user id comes from the stored login result. It is sent with the load, collect and
        // submit requests.
        uid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId());
        String ID = getIntent().getStringExtra("ID");
        String type = getIntent().getStringExtra("type");
        tyid = getIntent().getStringExtra("tyid");
        typeleve = getIntent().getStringExtra("typeleve");
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the user id, the question id and its xkid. This needs the load reply
                // first, because question is read when the button is clicked.
                mlogincontroller.sendAsynMessage(385, uid, question.getString("id"), question.getString("xkid"));
            }
        });
        findViewById(R.id.dation_similar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A homework question comes without its category: its own is taken.
                mlogincontroller.sendAsynMessage(387, tyid.isEmpty() ? question.getString("tyid") : tyid,
                        typeleve.isEmpty() ? question.getString("nycd") : typeleve);
            }
        });
        findViewById(R.id.dation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty answer means the user has not picked an option since case 388 cleared
                // it.
                if (similar.get(0).getMydaan().equals("")) {
                    Toast.makeText(getApplicationContext(), "请选择答案", Toast.LENGTH_SHORT).show();
                } else {
                    mlogincontroller.sendAsynMessage(389, uid, similar.get(0).getId(), similar.get(0).getMydaan());
                }
            }
        });
        // The controller is created after the listeners are attached. The listeners read the field
        // only when clicked, which is after onCreate has returned.
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Type "6" uses the homework request and sends only the id and the user. Every other type
        // is passed through to request 383.
        if (type.equals("6")) {
            mlogincontroller.sendAsynMessage(415, ID, uid);
        } else {
            mlogincontroller.sendAsynMessage(383, ID, uid, type);
        }
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Hands the first value to the handler with the controller's what code, so the views are
        // updated on the main thread.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
