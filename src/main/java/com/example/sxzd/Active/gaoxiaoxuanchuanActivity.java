/*
 * Shows a searchable, paged list of items, each opening shengyajiangtang_detail_Activity with type
 * "2" when clicked. anInt is the offset of the next page of ten. A first page is requested with
 * event 323 at start and on each search submit, and its reply, event 324, replaces list and
 * adapter. The list view calls onLoad through the LoadListener set on it, which asks for the next
 * page with event 325, and event 326 appends it. Both replies advance anInt by ten only on code
 * 200, so a failed page is asked for again at the same offset.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SearchView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.gaoxiaoxuanchuan_list_adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.gaoxiaoxuanchuan_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class gaoxiaoxuanchuanActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener{
    private Button fanhui;
    private SearchView searchView;
    private List<gaoxiaoxuanchuan_model> list = new ArrayList<>();

    private gaoxiaoxuanchuan_list_adaper adaper;
    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    /**
     * Offset of the next page: 0 before the first reply, 10 after it, 20 after one more page, and
     * back to 0 on a new search.
     */
    private int anInt=0;
    /**
     * Holds the text being typed; only a submit copies it into listkw.
     */
    private String kw="";
    /** The keyword of the list shown, as its first page was asked for. */
    private String listkw="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaoxiaoxuanchuan);
        fanhui= (Button) findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchView = (SearchView)findViewById(R.id.search);
        searchView.setBackgroundColor(0xffd9d9d9);
        searchView.setIconifiedByDefault(false);
        searchView.setBackgroundResource(R.drawable.searchview_line);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                kw = query;
                listkw = kw;
                anInt=0;
                // Trace: submitting "abc" after two pages sets kw and listkw to "abc" and anInt to
                // 0, so event 323 asks for ten rows from offset 0.
                mlogincontroller.sendAsynMessage(323,"10", String.valueOf(anInt), kw);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // This only stores the text, and nothing is sent until submit. onLoad uses listkw,
                // so further pages follow the search shown.
                kw = newText;
                return false;
            }
        });
        listView =(MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes list, which the current adapter was built from or which 326
                // appended to.
                gaoxiaoxuanchuan_model model = list.get(i);
                Intent intent = new Intent(getApplicationContext(),shengyajiangtang_detail_Activity.class);
                intent.putExtra("ID",model.getId());
                intent.putExtra("name",model.getTitle());
                intent.putExtra("content",model.getContent());
                intent.putExtra("type","2");
                intent.putExtra("themeid",model.getThemeid());
                startActivity(intent);
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The first request uses the empty keyword, matching the initial listkw.
        mlogincontroller.sendAsynMessage(323,"10", String.valueOf(anInt), kw);
    }

    @Override
    public void onModelChanged(int i, Object... objects) {
        handler.obtainMessage(i, objects[0]).sendToTarget();
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==324){
                Result1 result1 = (Result1) msg.obj;
                // A new list is made before the code check, so a failed first page leaves an empty
                // list and anInt unchanged.
                list = new ArrayList<>();
                if (result1.getCode()==200){
                    JSONObject output = JSON.parseObject(result1.getData());
                    JSONArray arrays = JSON.parseArray(output.get("rows").toString());
                    for (int i =0;i<arrays.size();i++){
                        gaoxiaoxuanchuan_model model = JSON.parseObject(arrays.get(i).toString(),gaoxiaoxuanchuan_model.class);
                        list.add(model);
                    }
                    anInt+=10;
                }
                // The adapter takes the new list whatever the code, so rows and clicks stay in step.
                adaper = new gaoxiaoxuanchuan_list_adaper(getApplicationContext(),(ArrayList<gaoxiaoxuanchuan_model>) list);
                listView.setAdapter(adaper);
            }
            if (msg.what==326){
                Result1 result1 = (Result1) msg.obj;
                if (result1.getCode()==200){
                    JSONObject output = JSON.parseObject(result1.getData());
                    JSONArray arrays = JSON.parseArray(output.get("rows").toString());
                    for (int i =0;i<arrays.size();i++){
                        gaoxiaoxuanchuan_model model = JSON.parseObject(arrays.get(i).toString(),gaoxiaoxuanchuan_model.class);
                        list.add(model);
                    }
                    anInt+=10;
                }
                // Rows are appended to list before the adapter is notified; loadComplete runs
                // whatever the code.
                adaper.notifyDataSetChanged();
                listView.loadComplete();
            }
        }
    };



    @Override
    public void onLoad() {
        // With anInt at 20 and listkw "abc", this asks for ten rows from offset 20 for "abc", even
        // if the search box now holds other text.
        mlogincontroller.sendAsynMessage(325,"10", String.valueOf(anInt), listkw);
    }
}
