/*
 * Lists the user's assessment results. onCreate requests them by user id. The handler fills the
 * list with each title and result when reply 372 comes with code 200. Tapping a row opens
 * cepingjieguoActivity with that row's type.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.List;

/**
 * My assessments: the results of the user's assessments (ceping/xuankeres); each opens in full.
 */
public class MycepingActivity extends BaseActivity implements ModelChangeListener {
    private ListView listView;
    /**
     * Set by each reply; the click listener reads the type from it.
     */
    private List<JSONObject> list;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Any other reply or code is ignored, and the list stays empty.
            if (msg.what == 372 && result1.getCode() == 200) {
                list = JSON.parseArray(result1.getData()).toJavaList(JSONObject.class);
                // Two keys map to two views in each row: title to item_title and result to
                // item_info.
                listView.setAdapter(new SimpleAdapter(MycepingActivity.this, list, R.layout.list_item,
                        new String[]{"title", "result"}, new int[]{R.id.item_title, R.id.item_info}));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myceping);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the row's type is passed on.
                startActivity(new Intent(getApplicationContext(), cepingjieguoActivity.class).putExtra("type", list.get(i).getString("type")));
            }
        });
        LoginController mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The user id comes from the login stored in the application, which must be set.
        mlogincontroller.sendAsynMessage(371, String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId()));
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
