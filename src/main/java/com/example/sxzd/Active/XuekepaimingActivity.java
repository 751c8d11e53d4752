/*
 * Shows a two-tab ranking screen. The first tab pairs a first-level list (listView1) with a
 * second-level list (listView2) that is filled from whichever first-level row is selected. The
 * second tab shows listView3 under a search header, and search results replace its rows. onCreate
 * wires the views, registers this activity as the LoginController listener and sends requests 171
 * and 173. onModelChanged forwards each reply to the handler, and handleMessage rebuilds the list
 * fields and adapters for codes 172, 174 and 176.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Adapter.xuekepaiming_list_one_Adaper;
import com.example.sxzd.Adapter.xuekepaiming_three_list_Adaper;
import com.example.sxzd.Adapter.xuekepaiming_two_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xuekepaiming_one_model;
import com.example.sxzd.Model.xuekepaiming_three_model;
import com.example.sxzd.Model.xuekepaiming_two_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class XuekepaimingActivity extends BaseActivity implements ModelChangeListener {
    private ConstraintLayout layout,layout1,layout2;
    private LoginController mlogincontroller;
    /**
     * First-level rows parsed from a 172 reply. Each row keeps its own second-level array, which
     * is read back through getList() whenever that row is shown or picked.
     */
    private List<xuekepaiming_one_model> list=new ArrayList<xuekepaiming_one_model>();
    private ListView listView1;
    xuekepaiming_list_one_Adaper adaper;
    /**
     * Second-level rows for the selected first-level row. A row tap replaces this list with a new
     * one, so adaper2 is recreated rather than notified.
     */
    private List<xuekepaiming_two_model> list2=new ArrayList<xuekepaiming_two_model>();
    private ListView listView2;
    xuekepaiming_two_Adaper adaper2;
    private TextView xueke,gaoxiao;
    /**
     * Rows for listView3. The 174 branch appends to this list, while the 176 branch swaps in a
     * fresh one.
     */
    private List<xuekepaiming_three_model> list3=new ArrayList<xuekepaiming_three_model>();
    private ListView listView3;
    xuekepaiming_three_list_Adaper adaper3;
    /**
     * Inflated once in onCreate and holds searchView, searchBtn and school. It is attached to
     * listView3 only in the 174 branch.
     */
    private View headView;
    private SearchView searchView;
    private TextView school;
    /**
     * Latest text typed into searchView, kept so searchBtn can send it. It stays null until the
     * query text first changes.
     */
    private String wk;
    private Button fanhui,searchBtn;
    /**
     * Tab label that is currently highlighted. Each tab click resets this label to the normal
     * color before highlighting the clicked one.
     */
    private TextView prensetBtn;
    /**
     * Created while the activity is constructed, so it handles messages on the main thread.
     * msg.obj is cast to Result1, and its data is used only when getCode() is 200; any other code
     * leaves the lists untouched.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message message){
            switch(message.what){
                case 172:
                    Result1 result=(Result1) message.obj;
                    if(result.getCode()==200){
                        String data=result.getData();
                        JSONArray jsonArray=JSON.parseArray(data);
                        // getData() is a JSON array of first-level rows. Each element is
                        // re-serialized to a string and mapped onto xuekepaiming_one_model.
                        for(int i=0;i<jsonArray.size();i++) {//一级目录
                            String row=JSON.parseObject(jsonArray.get(i).toString()).toString();
                            xuekepaiming_one_model xuekepaiming_one_model =JSON.parseObject(row, xuekepaiming_one_model.class);
                            list.add(xuekepaiming_one_model);
                        }
                        // listView2 starts out with the children of the first row, so this branch
                        // reads list.get(0) and needs at least one first-level row.
                        JSONArray jsonArray2= JSON.parseArray(list.get(0).getList().toString());
                        for(int i=0;i<jsonArray2.size();i++) {//二级目录
                            String row=jsonArray2.get(i).toString();
                            xuekepaiming_two_model model2=JSON.parseObject(row, xuekepaiming_two_model.class);
                            list2.add(model2);
                        }
                        // Both adapters are created only after list and list2 hold the parsed
                        // rows.
                        initUI();
                    }
                    break;
                case 174:
                    Result1 result2=(Result1) message.obj;
                    if(result2.getCode()==200){
                        String data=result2.getData();
                        JSONArray jsonArray=JSON.parseArray(data);
                        for(int i=0;i<jsonArray.size();i++) {
                            String row=JSON.parseObject(jsonArray.get(i).toString()).toString();
                            xuekepaiming_three_model model3=JSON.parseObject(row, xuekepaiming_three_model.class);
                            list3.add(model3);
                        }
                        adaper3=new xuekepaiming_three_list_Adaper(getApplicationContext(),(ArrayList<xuekepaiming_three_model>) list3);
                        listView3.setAdapter(adaper3);
                        // headView becomes position 0 of listView3, ahead of the rows from list3.
                        listView3.addHeaderView(headView);
                    }
                    break;
                case 176:
                    Result1 result3=(Result1) message.obj;
                    if(result3.getCode()==200){
                        // A new list replaces the previous rows, so a search shows only its own
                        // results. adaper3 is rebuilt because the old adapter still wraps the old
                        // list. The header added in the 174 branch stays, because ListView keeps
                        // its header views across setAdapter calls.
                        list3=new ArrayList<xuekepaiming_three_model>();
                        String data=result3.getData();
                        JSONArray jsonArray=JSON.parseArray(data);
                        for(int i=0;i<jsonArray.size();i++) {
                            String row=JSON.parseObject(jsonArray.get(i).toString()).toString();
                            xuekepaiming_three_model model3=JSON.parseObject(row, xuekepaiming_three_model.class);
                            list3.add(model3);
                        }
                        adaper3=new xuekepaiming_three_list_Adaper(getApplicationContext(),(ArrayList<xuekepaiming_three_model>) list3);
                        listView3.setAdapter(adaper3);
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuekepaiming);
        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView1=findViewById(R.id.listview1);
        // Selecting a first-level row marks it in adaper and rebuilds list2 from that row's
        // children, then gives listView2 a new adapter. For example, tapping position 2 reparses
        // list.get(2).getList().
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adaper.setSelectedPosition(i);
                adaper.notifyDataSetInvalidated();
                list2=new ArrayList<xuekepaiming_two_model>();
                JSONArray jsonArray2= JSON.parseArray(list.get(i).getList().toString());
                for(int j=0;j<jsonArray2.size();j++) {//二级目录
                    String row=jsonArray2.get(j).toString();
                    xuekepaiming_two_model model2=JSON.parseObject(row, xuekepaiming_two_model.class);
                    list2.add(model2);
                }
                adaper2=new xuekepaiming_two_Adaper(getApplicationContext(),(ArrayList<xuekepaiming_two_model>) list2);
                listView2.setAdapter(adaper2);
            }
        });
        listView2=findViewById(R.id.listview2);
        // Opens xuekepaiming_detailActivity with the tapped row's id under "VID" and its name
        // under "name". Position i indexes list2 directly because listView2 has no header.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String name=list2.get(i).getName();
                String vid=list2.get(i).getId();
                Intent intent=new Intent(getApplicationContext(),xuekepaiming_detailActivity.class);
                intent.putExtra("VID",vid);
                intent.putExtra("name",name);
                startActivity(intent);
            }
        });
        xueke=findViewById(R.id.textView99);
        // xueke starts highlighted because layout1 is the layout showing at startup.
        xueke.setTextColor(0xFF1E90FF);
        prensetBtn=xueke;
        xueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prensetBtn.setTextColor(0xFF383838);
                xueke.setTextColor(0xFF1E90FF);
                prensetBtn=xueke;
                // Both layouts are removed before the chosen one is added back, so the click works
                // whichever layout is attached. removeView does nothing for a view that is not a
                // child, while addView on a view that still has a parent throws.
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.addView(layout1);
            }
        });
        gaoxiao=findViewById(R.id.textView100);
        gaoxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prensetBtn.setTextColor(0xFF383838);
                gaoxiao.setTextColor(0xFF1E90FF);
                prensetBtn=gaoxiao;
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.addView(layout2);
            }
        });
        listView3=findViewById(R.id.listview3);
        headView=LayoutInflater.from(this).inflate(R.layout.xuekepaiming_three_list_head_layout,null);
        searchView = headView.findViewById(R.id.search);
        searchView.setBackgroundColor(0xFFD9D9D9);
        searchView.setIconifiedByDefault(false);
        searchView.setBackgroundResource(R.drawable.searchview_line);
        // Submitting the query sends request 175 with the text and shows that text in school.
        // Returning false lets SearchView also run its default submit handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                mlogincontroller.sendAsynMessage(175,s);
                school.setText(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only stores the text. A search is sent on submit or when searchBtn is clicked.
                wk=s;
                return false;
            }
        });
        searchBtn=headView.findViewById(R.id.button9);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlogincontroller.sendAsynMessage(175,wk);
                school.setText(wk);
            }
        });
        school=headView.findViewById(R.id.textView111);
        // This matches the name sent with request 173 below, so the label agrees with the first
        // rows that listView3 receives.
        school.setText("北京大学");
        // The listeners above read mlogincontroller only when the user acts, so creating it here,
        // after they are wired, is enough. It is created before the first requests are sent.
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(171,"345");
        mlogincontroller.sendAsynMessage(173,"北京大学");
        //布局转换
        layout=findViewById(R.id.layout);
        layout1=findViewById(R.id.layout1);
        layout2=findViewById(R.id.layout2);
        // layout2 is detached so that only layout1 shows at start. The gaoxiao click adds it back.
        layout.removeView(layout2);
    }
    /**
     * Creates new adapters around the current list and list2 and gives them to listView1 and
     * listView2.
     */
    private void initUI(){
        adaper=new xuekepaiming_list_one_Adaper(getApplicationContext(),(ArrayList<xuekepaiming_one_model>) list);
        listView1.setAdapter(adaper);
        adaper2=new xuekepaiming_two_Adaper(getApplicationContext(),(ArrayList<xuekepaiming_two_model>) list2);
        listView2.setAdapter(adaper2);
    }

    @Override
    public void onModelChanged(int what, Object... modelData) {
        // Only the first element of modelData is passed on, as msg.obj. sendToTarget queues the
        // message on handler, so all list and view changes happen in handleMessage on the main
        // thread, whatever thread the controller calls from.
        Message msg=handler.obtainMessage(what,modelData[0]);
        msg.sendToTarget();
    }
}
