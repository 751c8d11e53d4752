/*
 * Shows the detail of one ranked subject. It reads VID and name from the launching intent, puts
 * the name in the title bar and asks the login controller with request code 177 and VID. Results
 * reach onModelChanged, which posts them to the handler. On a message of type 178 with code 200,
 * the handler fills a header view with the evaluation code, title and info, turns each pinggu_info
 * entry into a row model, and shows the rows under that header in the list.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.xuekepaiming_detail_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xuekepaiming_xueke_detail_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class xuekepaiming_detailActivity extends BaseActivity implements ModelChangeListener {

    private Button fanhui;
    private TextView title;
    private ListView listView;

    private View headView;
    private TextView name;
    private TextView info;
    private String titleStr;
    private String VID;
    private String codeStr;
    private String contentStr;
    /**
     * Rows parsed from pinggu_info. The handler appends to them, and the cast to ArrayList when
     * building the adapter holds because this field is created as one.
     */
    List<xuekepaiming_xueke_detail_model> list = new ArrayList<>();
    private xuekepaiming_detail_Adaper adaper;
    private LoginController mlogincontroller;
    /**
     * Built with no looper argument while the activity is constructed, so handleMessage runs on
     * that thread and may touch views. Message types other than 178 are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 178){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode() == 200){
                    JSONObject jsonObject = JSON.parseObject(result1.getData());
                    // The reply data holds a pinggu object, whose code and info fill the header,
                    // and a pinggu_info array whose entries become list rows.
                    JSONObject jsonObject_pinggu = JSON.parseObject(jsonObject.get("pinggu").toString());

                    codeStr = jsonObject_pinggu.get("code").toString();
                    contentStr = jsonObject_pinggu.get("info").toString();

                    // The header line is the code, four spaces, then the title from the intent;
                    // for example code A and title Math give "A    Math".
                    name.setText(codeStr+"    "+titleStr);
                    info.setText(contentStr);


                    JSONArray pingguInfo = JSON.parseArray(jsonObject.get("pinggu_info").toString());
                    for (int i=0;i<pingguInfo.size();i++){
                        xuekepaiming_xueke_detail_model model = JSON.parseObject(pingguInfo.get(i).toString(), xuekepaiming_xueke_detail_model.class);
                        list.add(model);
                    }

                    adaper = new xuekepaiming_detail_Adaper(getApplicationContext(), (ArrayList<xuekepaiming_xueke_detail_model>) list);
                    listView.setAdapter(adaper);
                    // The header is the inflated head layout, so the code and info sit above the
                    // rows in the same scrolling list.
                    listView.addHeaderView(headView);
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuekepaiming_detail);

        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = findViewById(R.id.weiclass_title);

        Intent intent = getIntent();
        VID  = intent.getStringExtra("VID");
        titleStr = intent.getStringExtra("name");

        title.setText(titleStr);



        listView = findViewById(R.id.listView);

        // Inflated without a parent so it can be attached later as the list header once data
        // arrives. The name and info views below are looked up in it, not in the activity layout.
        headView = LayoutInflater.from(this).inflate(R.layout.xuekepaiming_detail_head_layout,null);
        name = headView.findViewById(R.id.textView124);
        info = headView.findViewById(R.id.textView125);


        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Sent only after the listener is set, so a reply can reach onModelChanged.
        mlogincontroller.sendAsynMessage(177,VID);

    }

    @Override
    public void onModelChanged(int type, Object... obj) {
        // Only the first result object is passed on, and type becomes msg.what so the handler can
        // match 178.
        handler.obtainMessage(type, obj[0]).sendToTarget();
    }
}
