/*
 * Shows entries for the benke and zhuanke tabs in two linked lists. Each tab click sends request
 * 179 with "1" or "2". In handleMessage, code 180 rebuilds listView1 and at once sends 181 with
 * the first entry's id. Code 182 rebuilds list2 (group names) and list3 (children per group) for
 * the ExpandableListView. Replies come through onModelChanged, which posts them to the handler.
 * index records the active tab so that a child tap opens the matching detail activity.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.zhuanye_one_list_Adaper;
import com.example.sxzd.Adapter.zhuanyexinxi_two_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhuanyexinxiOne_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class ZhuanyexinxiActivity extends BaseActivity implements ModelChangeListener {
    private TextView benke,zhuanke;
    private Button fanhui;
    private LoginController mlogincontroller;
    private TextView presentBtn;
    private ListView listView1;
    private zhuanye_one_list_Adaper adaper1;
    private ExpandableListView listView2;
    private zhuanyexinxi_two_list_Adaper adaper2;
    /**
     * 1 means benke and 2 means zhuanke. It is set by the tab clicks at the moment request 179 is
     * sent.
     */
    private int index=1;
    List<zhuanyexinxiOne_model> list=new ArrayList<zhuanyexinxiOne_model>();
    /**
     * Group titles for the expandable list. list3.get(i) holds the children of the group titled
     * list2.get(i), and both lists are replaced together in the 182 branch so their indexes stay
     * paired.
     */
    List<String> list2=new ArrayList<String>();
    List<List<zhuanyexinxiOne_model>> list3=new ArrayList<List<zhuanyexinxiOne_model>>();
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 180:
                    Result1 result1=(Result1) msg.obj;
                    if(result1.getCode()==200){
                        // Each reply replaces the list, so switching tabs shows only the new tab's
                        // entries.
                        list=new ArrayList<zhuanyexinxiOne_model>();
                        JSONArray jsonArray=JSON.parseArray(result1.getData());
                        for(int i=0;i<jsonArray.size();i++){
                            zhuanyexinxiOne_model model=JSON.parseObject(jsonArray.get(i).toString(),zhuanyexinxiOne_model.class);
                            list.add(model);
                        }
                        adaper1=new zhuanye_one_list_Adaper(getApplicationContext(), (ArrayList<zhuanyexinxiOne_model>) list);
                        listView1.setAdapter(adaper1);
                        // The first entry's groups are requested right away so the expandable list
                        // fills without a tap. This step reads list.get(0), so it needs at least
                        // one entry.
                        mlogincontroller.sendAsynMessage(181,list.get(0).getId());
                    }
                    break;
                case 182:
                    Result1 result2=(Result1) msg.obj;
                    if(result2.getCode()==200){
                        JSONArray jsonArray=JSON.parseArray(result2.getData());
                        list3=new ArrayList<List<zhuanyexinxiOne_model>>();
                        list2=new ArrayList<String>();
                        for(int i=0;i<jsonArray.size();i++){
                            // Each element must carry a "name" string for the group title and an
                            // "info" array for its children.
                            JSONObject jsonObject=(JSONObject) jsonArray.get(i);
                            list2.add(jsonObject.get("name").toString());
                            JSONArray jsonArray2=JSON.parseArray(jsonObject.get("info").toString());
                            List<zhuanyexinxiOne_model> children=new ArrayList<zhuanyexinxiOne_model>();
                            for(int j=0;j<jsonArray2.size();j++){
                                zhuanyexinxiOne_model model=JSON.parseObject(jsonArray2.get(j).toString(),zhuanyexinxiOne_model.class);
                                children.add(model);
                            }
                            list3.add(children);
                        }
                        adaper2=new zhuanyexinxi_two_list_Adaper(getApplicationContext(),list2,list3);
                        listView2.setAdapter(adaper2);
                        // Only the first group opens automatically; the others stay collapsed
                        // until tapped.
                        listView2.expandGroup(0);
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanyexinxi);
        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView1=findViewById(R.id.listview1);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the selection, then requests that entry's groups. listView2 changes only
                // when the 182 reply arrives.
                adaper1.setSelectedPosition(i);
                adaper1.notifyDataSetInvalidated();
                mlogincontroller.sendAsynMessage(181,list.get(i).getId());
            }
        });
        listView2=findViewById(R.id.expandablelistview);
        listView2.setDividerHeight(0);
        listView2.setGroupIndicator(null);
        listView2.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // index is only ever set to 1 or 2, so at most one of these two blocks runs.
                if(index==1){
                    Intent intent=new Intent(getApplicationContext(),zhuanye_benke_detail_Activity.class);
                    String classid=list3.get(i).get(i1).getId();
                    intent.putExtra("name",list3.get(i).get(i1).getName());
                    intent.putExtra("VID",classid);
                    startActivity(intent);
                }
                if(index==2){
                    Intent intent=new Intent(getApplicationContext(),zhuanyexinxi_zhuanke_Activity.class);
                    String classid=list3.get(i).get(i1).getId();
                    intent.putExtra("name",list3.get(i).get(i1).getName());
                    intent.putExtra("VID",classid);
                    startActivity(intent);
                }
                return true;
            }
        });
        benke=findViewById(R.id.textView126);
        presentBtn=benke;
        benke.setTextColor(0xFF1E90FF);
        benke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the benke click: reset the old highlight, highlight this label,
                // set index, and request this tab's entries.
                presentBtn.setTextColor(0xFF383838);
                benke.setTextColor(0xFF1E90FF);
                presentBtn=benke;
                index=1;
                mlogincontroller.sendAsynMessage(179,"1");
            }
        });
        zhuanke=findViewById(R.id.textView127);
        zhuanke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentBtn.setTextColor(0xFF383838);
                zhuanke.setTextColor(0xFF1E90FF);
                presentBtn=zhuanke;
                index=2;
                mlogincontroller.sendAsynMessage(179,"2");
            }
        });
        // Created after the listeners are wired. The first request uses "1", which matches benke
        // being highlighted and index starting at 1.
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(179,"1");
    }

    @Override
    public void onModelChanged(int what, Object... modelData) {
        // Only the first element of modelData is passed on, as msg.obj. The handler then updates
        // the lists on the main thread.
        Message msg=handler.obtainMessage(what,modelData[0]);
        msg.sendToTarget();
    }
}
