/*
 * Shows the user's homework in two tabs, along with the detail of the one tapped. show() sends
 * request 405 for the tab's list, and its 406 reply replaces the list. A tap keeps the homework,
 * then sends 417 for its detail, whose 418 reply fills the title and content, and 407 for the
 * answers given, whose 408 reply fills the record list. The download button sends 423, and its 424
 * reply is opened as a link; the answer and result buttons open other screens with the homework's
 * id. onResume() reloads the list, so it also makes the first request.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.List;

/**
 * My homework: the homework to do and the homework done (sthome/hwrecord). A homework shows its
 * detail (sthome/examdetail) with the answers given (sthome/hwrecorddetail); it can be answered,
 * downloaded (sthome/examdown) and, once done, its result opens.
 */
public class MyzuoyeActivity extends BaseActivity implements ModelChangeListener {
    private LoginController mlogincontroller;
    private String uid;
    /**
     * The shown tab, "0" for to do or "1" for done; it starts at "0", so the first onResume()
     * shows the homework to do.
     */
    private String state = "0";
    /**
     * The homework last tapped; the answer, download and result buttons read its id.
     */
    private JSONObject homework;
    private List<JSONObject> list;
    private ListView listView, records;
    private TextView title, content;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Failed replies change nothing on screen.
            if (result1.getCode() != 200) {
                return;
            }
            switch (msg.what) {
                case 406:
                    // The list is replaced, not appended to, so a tap's position indexes the
                    // latest rows.
                    list = JSON.parseArray(result1.getData()).toJavaList(JSONObject.class);
                    listView.setAdapter(new SimpleAdapter(MyzuoyeActivity.this, list, R.layout.list_item,
                            new String[]{"title", "subject"}, new int[]{R.id.item_title, R.id.item_info}));
                    break;
                case 418:
                    JSONObject detail = JSON.parseObject(result1.getData());
                    title.setText(detail.getString("title"));
                    content.setText(detail.getString("content"));
                    break;
                case 408:
                    List<JSONObject> rows = JSON.parseObject(result1.getData()).getJSONArray("rows").toJavaList(JSONObject.class);
                    for (JSONObject row : rows) {
                        // Builds the second line of each record: myanswer "B" and answer "C" give
                        // "你的答案: B  正确答案: C", and a missing field shows as "null".
                        row.put("info", "你的答案: " + row.getString("myanswer") + "  正确答案: " + row.getString("answer"));
                    }
                    records.setAdapter(new SimpleAdapter(MyzuoyeActivity.this, rows, R.layout.list_item,
                            new String[]{"title", "info"}, new int[]{R.id.item_title, R.id.item_info}));
                    break;
                case 424:
                    // The data is used as a URI and handed to whatever app can view it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result1.getData())));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myzuoye);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        uid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId());
        title = (TextView) findViewById(R.id.zuoye_title);
        content = (TextView) findViewById(R.id.zuoye_content);
        records = (ListView) findViewById(R.id.zuoye_records);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                homework = list.get(i);
                findViewById(R.id.zuoye_detail).setVisibility(View.VISIBLE);
                // Only homework to do can be answered, and only homework done shows its result.
                findViewById(R.id.zuoye_answer).setVisibility(state.equals("0") ? View.VISIBLE : View.GONE);
                findViewById(R.id.zuoye_result).setVisibility(state.equals("1") ? View.VISIBLE : View.GONE);
                // Clears the records of the last homework so they don't show while the new ones
                // load.
                records.setAdapter(null);
                mlogincontroller.sendAsynMessage(417, homework.getString("id"));
                // Only the first 10 records are asked for, from offset 0; no later page is
                // requested.
                mlogincontroller.sendAsynMessage(407, uid, homework.getString("id"), "10", "0");
            }
        });
        findViewById(R.id.zuoye_todo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show("0");
            }
        });
        findViewById(R.id.zuoye_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show("1");
            }
        });
        findViewById(R.id.zuoye_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), tikudatiActivity.class).putExtra("ID", homework.getString("id")).putExtra("ny", "3"));
            }
        });
        findViewById(R.id.zuoye_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlogincontroller.sendAsynMessage(423, homework.getString("id"), uid);
            }
        });
        findViewById(R.id.zuoye_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), tikudatijieguoActivity.class).putExtra("ID", homework.getString("id")).putExtra("type", "2"));
            }
        });
        // The controller is made last, yet still before onResume() calls show(), which sends
        // through it.
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
    }

    /** The list of the current tab is loaded again whenever the screen comes back, as after answering. */
    @Override
    protected void onResume() {
        super.onResume();
        show(state);
    }

    /** Shows the homework to do ("0") or done ("1"). */
    private void show(String state) {
        this.state = state;
        ((TextView) findViewById(R.id.zuoye_todo)).setTextColor(state.equals("0") ? 0xff1e90ff : 0xff383838);
        ((TextView) findViewById(R.id.zuoye_done)).setTextColor(state.equals("1") ? 0xff1e90ff : 0xff383838);
        // Hiding the detail keeps a homework from the other tab from staying on screen.
        findViewById(R.id.zuoye_detail).setVisibility(View.GONE);
        // The arguments are uid, "0", an empty string and the tab's state.
        mlogincontroller.sendAsynMessage(405, uid, "0", "", state);
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Only the first value reaches the handler, which runs on the thread that made it.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
