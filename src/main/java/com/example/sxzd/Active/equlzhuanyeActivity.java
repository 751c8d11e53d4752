/*
 * Lists rows filtered by the intent extras yearids, benzhuan, pici, proid, schoolid and zhuanye,
 * and lets the user toggle each row as a favourite. onCreate sends event 277 with those values and
 * the login data. Event 278 brings the rows, which are parsed into list, wrapped in an adapter and
 * shown. A row's delete-click sends event 281 for that row's id, and event 282 reports the result
 * as a toast before the adapter is refreshed.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.equlzhuanye_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhiyuntianbao_detail_proModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class equlzhuanyeActivity extends BaseActivity implements ModelChangeListener{
    private Button fanhui;
    private ListView listView;
    private equlzhuanye_Adaper adaper;
    /**
     * Declared as List but created as an ArrayList, which is why the cast when building the
     * adapter succeeds; rows are only ever appended to it.
     */
    private  List<zhiyuntianbao_detail_proModel> list = new ArrayList<>();
    private RLoginResult loginResult;
    private LoginController mlogincontroller;
    private String yearids,benzhuan,pici,proid,schoolid,zhuanye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equlzhuanye);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        yearids = intent.getStringExtra("yearids");
        benzhuan = intent.getStringExtra("benzhuan");
        pici = intent.getStringExtra("pici");
        proid = intent.getStringExtra("proid");
        schoolid = intent.getStringExtra("schoolid");
        zhuanye = intent.getStringExtra("zhuanye");



        loginResult = ((SXZDApplication)getApplication()).mLoginResult;
        listView = (ListView)findViewById(R.id.listView);
        listView.setDividerHeight(0);

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Eighteen strings go out: the user id, province id and subject from the login result, the
        // six extras, and fixed literals such as "10", "0", "" and "8" in between.
        mlogincontroller.sendAsynMessage(277,String.valueOf(loginResult.getId()),"10","0","0",String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                benzhuan,pici,"","0",proid,schoolid,"","","",zhuanye,yearids,"8");
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==282){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode()==200) {
                    String zt = result1.getData();
                    // Data "1" shows the collected toast and "2" the cancelled one; any other
                    // value shows nothing but still refreshes the adapter.
                    if(zt.equals("1")){
                        Toast.makeText(getApplicationContext(),	"收藏成功",Toast.LENGTH_LONG).show();
                    }else if(zt.equals("2")){
                        Toast.makeText(getApplicationContext(),	"取消收藏",Toast.LENGTH_LONG).show();
                    }
                    // Nothing in list changes here, so this only redraws the existing rows.
                    adaper.notifyDataSetChanged();
                }
            }

            if(msg.what==278){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode()==200) {
                    JSONObject output = JSON.parseObject(result1.getData());
                    // The rows sit under the "rows" key of the data object; each is turned back
                    // into text and parsed into the model class.
                    JSONArray arrays = JSON.parseArray(output.get("rows").toString());
                    for (int i =0;i<arrays.size();i++){
                        zhiyuntianbao_detail_proModel model = JSON.parseObject(arrays.get(i).toString(),zhiyuntianbao_detail_proModel.class);
                        list.add(model);
                    }
                    adaper = new equlzhuanye_Adaper(getApplicationContext(),(ArrayList<zhiyuntianbao_detail_proModel>) list);
                    adaper.setOnItemDeleteClickListener(new equlzhuanye_Adaper.onItemDeleteListener()
                    {
                        @Override
                        public void onDeleteClick(int i) {
                            // The index comes from the adapter, which was built on this same list,
                            // so position i names the clicked row.
                            zhiyuntianbao_detail_proModel model = list.get(i);
                            mlogincontroller.sendAsynMessage(281, model.getId(), String.valueOf(loginResult.getId()),String.valueOf( loginResult.getProvinceid()));
                        }
                    });
                    listView.setAdapter(adaper);
                }
            }
        }
    };

    @Override
    public void onModelChanged(int eventId, Object... objects) {
        handler.obtainMessage(eventId, objects[0]).sendToTarget();
    }
}
