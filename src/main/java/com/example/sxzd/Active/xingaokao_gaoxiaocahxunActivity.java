/*
 * Shows one school's results for a year, ten rows at a time, using the "school" and "year" extras
 * the screen was started with. onCreate puts the school name in a header and lets another label
 * open the saved-items screen. It then sends request 263 with the user id, page size, offset,
 * year, province id, school and province name. Reply 264 rebuilds list and its adapter. onLoad,
 * called by MyListViewUtils, sends 265 with the current offset, and reply 266 appends rows to the
 * same list. anInt holds that offset across calls.
 */
package com.example.sxzd.Active;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.xingaokao_kemuxuanzhuanye_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xingaokao_kemuxuanzhuanye_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class xingaokao_gaoxiaocahxunActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {

    private Button fanhui;
    private RLoginResult loginResult;
    private LoginController mlogincontroller;
    private TextView textView;
    private TextView textView1;


    /**
     * Both come from the starting intent and are sent unchanged with every page request;
     * getStringExtra gives null for a missing extra.
     */
    private String school;
    private String year;
    private MyListViewUtils listView;
    private xingaokao_kemuxuanzhuanye_Adaper adaper;

    /**
     * Offset of the next page; starts at 0 and rises by ten after each successful reply, giving 0,
     * 10, 20 and so on.
     */
    private int anInt = 0 ;

    /**
     * Replaced with a new list on each 264 reply; 266 appends to whichever list the current
     * adapter was built over.
     */
    private List<xingaokao_kemuxuanzhuanye_model> list = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaokao_gaoxiaocahxun);

        fanhui = findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        school = intent.getStringExtra("school");
        year = intent.getStringExtra("year");
        textView = findViewById(R.id.textView228);
        textView1 = findViewById(R.id.textView229);
        textView1.setText(school);
        // Opens the saved-items list, xingaogao_shoucangActivity.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), xingaogao_shoucangActivity.class);
                startActivity(intent);
            }
        });

        SXZDApplication application = (SXZDApplication) getApplication();
        listView = findViewById(R.id.listmodel);
        listView.setInteface(this);
        loginResult = application.mLoginResult;
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Argument order: user id, page size "10", offset (0 here), year, province id, school,
        // province name. onLoad repeats it with the newer offset.
        mlogincontroller.sendAsynMessage(263, String.valueOf(loginResult.getId()), "10", String.valueOf(anInt), year, String.valueOf(loginResult.getProvinceid()), school, loginResult.getProvincename());
    }

    @Override
    public void onModelChanged(int postFlag, Object... modelData) {
        // Forwards only the first payload element; the flag becomes the message's what for
        // handleMessage.
        handler.obtainMessage(postFlag, modelData[0]).sendToTarget();
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            if (msg.what == 264) {
                Result1 result = (Result1) msg.obj;
                // The list is cleared before the code check, so a failed reply shows an empty list
                // rather than the earlier rows.
                list = new ArrayList<>();
                if (result.getCode() == 200) {
                    String data = result.getData();
                    JSONObject jsonObject = JSON.parseObject(data);
                    Object details = jsonObject.get("rows");
                    // data holds a "rows" array; fastjson binds each element to the model class.
                    JSONArray rows = JSON.parseArray(details.toString());
                    for (int j = 0; j < rows.size(); j++) {
                        xingaokao_kemuxuanzhuanye_model model = JSON.parseObject(rows.get(j).toString(), xingaokao_kemuxuanzhuanye_model.class);
                        list.add(model);

                    }
                    // The offset advances by the page size only on success, so after the first
                    // page onLoad asks from offset 10.
                    anInt = anInt + 10;
                }
                // Made whatever the code, so the adapter always holds the list that 266 appends to.
                adaper = new xingaokao_kemuxuanzhuanye_Adaper(getApplicationContext(), (ArrayList<xingaokao_kemuxuanzhuanye_model>) list);
                adaper.setOnItemDeleteClickListener(new xingaokao_kemuxuanzhuanye_Adaper.onItemDeleteListener() {
                    @Override
                    public void onDeleteClick(int pos) {
                      adaper.notifyDataSetChanged();
                    }
                });

                listView.setAdapter(adaper);
            } else if (msg.what == 266) {
                Result1 result = (Result1) msg.obj;
                if (result.getCode() == 200) {
                    String data = result.getData();
                    JSONObject jsonObject = JSON.parseObject(data);
                    Object details = jsonObject.get("rows");
                    JSONArray rows = JSON.parseArray(details.toString());
                    for (int j = 0; j < rows.size(); j++) {
                        xingaokao_kemuxuanzhuanye_model model = JSON.parseObject(rows.get(j).toString(), xingaokao_kemuxuanzhuanye_model.class);
                        list.add(model);

                    }
                    anInt = anInt + 10;
                }
                // Refreshes and ends the loading state whether or not the code was 200, so the
                // list view leaves its loading state after a failed page too.
                adaper.notifyDataSetChanged();
                listView.loadComplete(); //刷新结束后请调用这个方法
            }
        }
    };


    public void onLoad() {
        // Same query as onCreate but with the current offset, e.g. "20" for the third page.
        mlogincontroller.sendAsynMessage(265, String.valueOf(loginResult.getId()), "10", String.valueOf(anInt), year, String.valueOf(loginResult.getProvinceid()), school, loginResult.getProvincename());
    }
}
