/*
 * Lists the help topics under the VID code passed in the intent. onCreate sends request 133 with
 * that code. The label 134 reply carries a JSON array: each element becomes a help_two_model in
 * list, and an adapter is then built over that list. Tapping a row takes that item's code and
 * opens help_detailActivity with it as the new VID, so this screen and the detail screen use the
 * same extra key.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.help_two_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.help_two_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class help_two_Activity extends BaseActivity implements ModelChangeListener {
    private LoginController mlogincontroller;
    private Button fanhui;
    private ListView listView;
    private help_two_Adaper adaper;
    private String Vid;

    /**
     * Shared by the reply handler, which appends to it, and the item click listener, which reads
     * from it by position. It is never cleared, so a second 134 reply would append the items
     * again.
     */
    private List<help_two_model>list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_two_);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Vid=getIntent().getStringExtra("VID");
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        listView=(ListView)findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly to a list index, because the adapter is built over
                // this same list.
                help_two_model model=list.get(position);
                String code = model.getCode();
                Intent intent = new Intent(getApplicationContext(), help_detailActivity.class);
                intent.putExtra("VID",code);
                startActivity(intent);
            }
        });
        // Sent after the listener is registered, so the reply is routed back through
        // onModelChanged to handler.
        mlogincontroller.sendAsynMessage(133,Vid);
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 134)
            {
                Result1 r = (Result1) msg.obj;
                if (r.getCode() == 200) {
                    String report = r.getData();
                    JSONArray innerLinks = JSON.parseArray(report);//jsonarray数组
                    for (int i = 0; i < innerLinks.size(); i++) {//遍历数组
                        JSONObject obj = (JSONObject) innerLinks.get(i);//得到的元素obj
                        // Each element is re-serialised and then bound to help_two_model by
                        // fastjson, which fills the fields whose names match the JSON keys.
                        help_two_model model = JSON.parseObject(obj.toString(), help_two_model.class);
                        list.add(model);
                    }
                    //在此处设置adapter。
                    adaper=new help_two_Adaper(getApplicationContext(),(ArrayList<help_two_model>) list);
                    listView.setAdapter(adaper);
                }
            }
        }
    };
    @Override
    public void onModelChanged(int labelID, Object... objects) {


        handler.obtainMessage(labelID, objects[0]).sendToTarget();//使用handler发送消息，通过handler返回
    }
}
