/*
 * Lists help categories. onCreate sends request 131 with "0" through a LoginController, and the
 * controller's callback posts its first value to a main-thread Handler. For key 132 with code 200,
 * the Handler parses the JSON array into help_one_model items and binds them to the ListView.
 * Tapping a row opens help_two_Activity with that row's category id in the "VID" extra.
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
import com.example.sxzd.Adapter.help_one_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.help_one_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class HelpcenterActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private help_one_Adaper adaper;
    private LoginController mlogincontroller;
    private ListView listView;
    /**
     * Row positions in the ListView index straight into this list, because the adapter is built
     * over it; the click listener depends on that.
     */
    private List<help_one_model> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView=(ListView)findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped row position, so tapping the third row reads list.get(2).
                String VID = list.get(i).getCate_id();
                Intent intent = new Intent(getApplicationContext(),help_two_Activity.class);
                intent.putExtra("VID",VID);
                startActivity(intent);
            }
        });
        // The listener was registered a few lines earlier, so callbacks from this request can
        // reach onModelChanged.
        mlogincontroller.sendAsynMessage(131,"0");
    }
    @Override
    public void onModelChanged(int key, Object... val) {
        // Only the first callback value is forwarded, as Message.obj. The Handler runs it on the
        // main thread, where views may be touched.
        handler.obtainMessage(key, val[0]).sendToTarget();
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 132:
                        Result1 result1= (Result1) msg.obj;
                        if (result1.getCode()==200){
                                // getData holds a JSON array string. Each element is serialized
                                // again and mapped onto help_one_model by field name.
                                JSONArray jsonArray= JSON.parseArray(result1.getData());
                                for (int i=0;i<jsonArray.size();i++){
                                    JSONObject object= (JSONObject) jsonArray.get(i);
                                    help_one_model one_model=JSON.parseObject(object.toString(),help_one_model.class);
                                    list.add(one_model);
                                }
                                // The cast to ArrayList holds because list was created as an
                                // ArrayList.
                                adaper=new help_one_Adaper(getApplicationContext(), (ArrayList<help_one_model>) list);
                                listView.setAdapter(adaper);
                        }
                    break;
            }
        }
    };
}
