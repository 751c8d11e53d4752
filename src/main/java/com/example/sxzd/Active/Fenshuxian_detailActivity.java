/*
 * Shows a province's score lines for one year. onCreate reads the year and VID extras, titles the
 * screen, and sends two asynchronous requests through LoginController with this activity as
 * listener. onModelChanged posts each reply to the main-thread handler. The handler writes the
 * batch lines into a text view and puts the tables into the list. Tapping a table passes its id
 * on, as VID, to yifenyiduan_detailActivity.
 */
package com.example.sxzd.Active;

import android.content.Intent;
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

import java.util.List;

/**
 * Score lines of a province (extra VID) for a year: its batch lines over the years (score/sfsx)
 * and that year's one-score-one-segment tables (score/yfydlist); a table opens in full.
 */
public class Fenshuxian_detailActivity extends BaseActivity implements ModelChangeListener {
    /**
     * Holds every batch line as text, one line per entry.
     */
    private TextView pici;
    private ListView listView;
    /**
     * Rows behind the ListView; click positions index into it, so it is set before the list can
     * show any row.
     */
    private List<JSONObject> list;

    /**
     * Created on the main thread, so messages are handled there; any reply whose code is not 200
     * is dropped and the views stay as they were.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            if (result1.getCode() != 200) {
                return;
            }
            if (msg.what == 230) {
                // Each entry becomes "year  pici  理科: like  文科: wenke", for example "2020  本科一批
                // 理科: 500  文科: 520"; trim removes the final newline.
                StringBuilder lines = new StringBuilder();
                for (JSONObject line : JSON.parseArray(result1.getData()).toJavaList(JSONObject.class)) {
                    lines.append(line.getString("year")).append("  ").append(line.getString("pici"))
                            .append("  理科: ").append(line.getString("like")).append("  文科: ").append(line.getString("wenke")).append('\n');
                }
                pici.setText(lines.toString().trim());
            }
            if (msg.what == 228) {
                // Kept in the field because the click listener reads each row's id from it.
                list = JSON.parseArray(result1.getData()).toJavaList(JSONObject.class);
                listView.setAdapter(new SimpleAdapter(Fenshuxian_detailActivity.this, list, R.layout.list_item,
                        new String[]{"title"}, new int[]{R.id.item_title}));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenshuxian_detail);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String year = getIntent().getStringExtra("year");
        String province = getIntent().getStringExtra("VID");
        ((TextView) findViewById(R.id.weiclass_title)).setText(province + year + "年分数线");
        pici = (TextView) findViewById(R.id.textView7);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), yifenyiduan_detailActivity.class);
                // The table's id goes out under the same VID key that the province came in on.
                intent.putExtra("VID", list.get(i).getString("id"));
                startActivity(intent);
            }
        });
        LoginController mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Both requests go out together; their replies may come in either order, since each one
        // fills only its own view.
        mlogincontroller.sendAsynMessage(229, province);
        mlogincontroller.sendAsynMessage(227, province, year);
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Only the first value is passed on, and the handler casts it to Result1.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
