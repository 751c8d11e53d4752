/*
 * Shows a list for the VID, wenli and fenshu extras. onCreate sends them to the LoginController as
 * event 233, and when event 234 returns with code 200 the handler parses the data into
 * weici_list_model rows and sets them on the ListView through a new adapter.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.weici_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.weici_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class fenshuxian_weici_detailActivity extends BaseActivity implements ModelChangeListener{
    private ListView listView;
    private Button fanhui;
    private String VID,wenli,fenshu;
    private weici_list_Adaper adaper;
    private LoginController mlogincontroller;
    private  List<weici_list_model> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenshuxian_weici_detail);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        VID = intent.getStringExtra("VID");
        wenli = intent.getStringExtra("wenli");
        fenshu = intent.getStringExtra("fenshu");
        listView = (ListView)findViewById(R.id.listView);

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The three extras go out in this order; nothing is listed until event 234 comes back.
        mlogincontroller.sendAsynMessage(233, VID, wenli,fenshu);

    }



    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==234){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode()==200) {
                    // The data is a bare JSON array with no "rows" wrapper, so each element is
                    // cast to JSONObject before being reparsed as the model.
                    JSONArray arrays = JSON.parseArray(result1.getData());
                    for (int i =0;i<arrays.size();i++){
                        weici_list_model model = JSON.parseObject(((JSONObject) arrays.get(i)).toString(),weici_list_model.class);
                        list.add(model);
                    }
                    // list was created as an ArrayList, so this cast holds; a second 234 reply
                    // would append to the rows already there, since list is never cleared.
                    adaper = new weici_list_Adaper(getApplicationContext(),(ArrayList<weici_list_model>) list);
                    listView.setAdapter(adaper);
                }
            }
        }
    };

    @Override
    public void onModelChanged(int eventId, Object... objects) {
        // objects[0] becomes msg.obj; the handler, bound to the main thread, casts it to Result1.
        handler.obtainMessage(eventId, objects[0]).sendToTarget();
    }
}
