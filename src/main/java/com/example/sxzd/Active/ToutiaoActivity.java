/*
 * Shows a paged list of items fetched through LoginController and opens ZixunDetailActivity for a
 * tapped row. onCreate wires the views and requests the first page with offset "0"; onLoad, called
 * back by the list view, requests the next page with the current offset. Each result comes back
 * through onModelChanged and is posted to the handler, which parses the "rows" array into
 * ZhixunList objects and appends them to lists. The lists field is shared by the handler, the
 * adapter and the item click listener, so all three see the rows in the same order.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.zhixunlistAdapter;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.ZhixunList;
import com.example.sxzd.R;

import java.util.ArrayList;

public class ToutiaoActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener{
    private Button fanhui;
    private LoginController mlogincontroller;
    private  MyListViewUtils listView;
    zhixunlistAdapter adapter;
    /**
     * Offset sent with the next onLoad request; it grows by 10 after each successful response, so
     * after the first page onLoad sends "10", then "20".
     */
    private int loadedCount = 0;
    private ArrayList<ZhixunList> lists = new ArrayList<ZhixunList>();
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * even when results are reported from another thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Result for the first page: builds a fresh adapter over lists and attaches it; a
                // response whose code is not 200 leaves the list untouched.
                case 111:
                    //处理主线程消息
                    Result1 result111 = (Result1) msg.obj;
                    if (result111.getCode() == 200) {
                        JSONObject json=JSON.parseObject(result111.getData());
                        JSONArray rows = (JSONArray) json.get("rows");
                        for (int i = 0; i < rows.size(); i++) {
                            JSONObject row = (JSONObject) rows.get(i);
                            ZhixunList alist = JSON.parseObject(row.toString(), ZhixunList.class);
                            lists.add(alist);
                        }
                        loadedCount+=10;
                        adapter = new zhixunlistAdapter(getApplicationContext(), lists);
                        //给listview设置适配器
                        listView.setAdapter(adapter);
                    }
                    break;
                // Result for a later page: the new rows were appended to the same lists the
                // adapter already holds, so notifying it is enough, and loadComplete tells the
                // list view that the page request has finished.
                case 112:
                    //处理主线程消息
                    Result1 result112 = (Result1) msg.obj;
                    if (result112.getCode() == 200) {
                        JSONObject json=JSON.parseObject(result112.getData());
                        JSONArray rows = (JSONArray) json.get("rows");
                        for (int i = 0; i < rows.size(); i++) {
                            JSONObject row = (JSONObject) rows.get(i);
                            ZhixunList alist = JSON.parseObject(row.toString(), ZhixunList.class);
                            lists.add(alist);
                        }
                        loadedCount+=10;
                        adapter.notifyDataSetChanged();
                        listView.loadComplete();
                    }
                    break;

            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toutiao);
        fanhui=(Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(110,"345","10","0");
        listView =  (MyListViewUtils)findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes lists directly, matching the order the adapter shows.
                String ID=lists.get(position).getId();
                Intent intent = new Intent(getApplicationContext(), ZixunDetailActivity.class);
                intent.putExtra("ID",ID);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onModelChanged(int modelId, Object... returnVal) {

        // Only the first return value is forwarded, and modelId becomes msg.what to choose the
        // handler case.
        handler.obtainMessage(modelId, returnVal[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        mlogincontroller.sendAsynMessage(111,"345","10",String.valueOf(loadedCount));
    }
}
