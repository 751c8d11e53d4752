/*
 * Shows a paged list of rows fetched with the "biology" subject string, ten per request, and opens
 * a detail screen for a tapped row. sendUrl clears the rows and asks its own FragmentController
 * for the first page, and onLoad asks for later pages when the list view calls back. Replies reach
 * onModelChanged and are posted to the handler, which parses the rows into lists and advances
 * listOffset. A DBweiclassBean event replaces grate and cate and starts over from the first page.
 */
package com.example.sxzd.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Active.WeiclassDetailActivity;
import com.example.sxzd.Adapter.weiclasslistAdapter;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.weiclass_list_model;
import com.example.sxzd.R;
import com.example.sxzd.db.DBweiclassBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class weiclass_shengwu_Fragment extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener  {
    private FragmentController fragmentController;
    private weiclasslistAdapter adapter;
    private MyListViewUtils listView;
    /**
     * Sent with every request as filters; both stay "0" until onEvent replaces them.
     */
    String cate = "0";
    String grate = "0";
    /**
     * Offset of the next page; it grows by 10 for each reply with code 200, whatever the row
     * count.
     */
    int listOffset = 0;
    private ArrayList<weiclass_list_model> lists = new ArrayList<>();
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int status;
            Result1 result;
            // Only message codes 32 and 42 are acted on; any other code is ignored.
            switch (msg.what) {
                // first page
                case 32:
                    result = (Result1) msg.obj;
                    status = result.getCode();
                    if (status == 200){
                        // The data string must be a JSON object whose "rows" is an array of
                        // objects; fastjson maps each row's fields onto weiclass_list_model.
                        JSONArray arr = (JSONArray) JSON.parseObject(result.getData()).get("rows");
                        for (int i = 0; i < arr.size(); ++i){
                            JSONObject row = (JSONObject)arr.get(i);
                            weiclass_list_model list_model = JSON.parseObject(row.toString(), weiclass_list_model.class);
                            lists.add(list_model);
                        }
                        // Example: a first reply of 7 rows leaves listOffset at 10, so the next
                        // onLoad asks for offset "10".
                        listOffset+=10;
                        initUI();
                    }
                    break;
                // next page
                case 42:
                    result = (Result1) msg.obj;
                    status = result.getCode();
                    if (status == 200){
                        JSONArray arr = (JSONArray) JSON.parseObject(result.getData()).get("rows");
                        for (int i = 0; i < arr.size(); ++i){
                            JSONObject row = (JSONObject)arr.get(i);
                            weiclass_list_model list_model = JSON.parseObject(row.toString(), weiclass_list_model.class);
                            lists.add(list_model);
                        }
                        listOffset+=10;
                    }
                    // Runs whatever the code, so the list view leaves its loading state even when
                    // a page fails.
                    adapter.notifyDataSetChanged();
                    listView.loadComplete();
                    break;
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listlayout,container,false);
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        listView = (MyListViewUtils) view.findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setDividerHeight(0);
        //监听点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is used straight as the index into lists, so it must match
                // the adapter's row order.
                String ID = lists.get(i).getId();
                Intent intent = new Intent(getActivity().getApplicationContext(), WeiclassDetailActivity.class);
                intent.putExtra("type","weiclass");
                intent.putExtra("ID", ID);
                startActivity(intent);
            }
        });
        sendUrl();
        // Paired with unregister in onDestroyView, since EventBus throws if the same subscriber is
        // registered twice when the view is made again.
        EventBus.getDefault().register(this);
        return view;
    }

    public void initUI() {
        // Built over the list lists points to now; sendUrl replaces lists, so the adapter is
        // remade to show the new one.
        adapter = new weiclasslistAdapter(getActivity(),lists);
        listView.setAdapter(adapter);
    }

    public void sendUrl(){
        // First page from offset "0" with the grate and cate of the last event ("0" before any).
        // The list and its adapter start anew, as the view may be made again for a fragment that
        // kept its rows.
        listOffset = 0;
        lists = new ArrayList<>();
        initUI();
        fragmentController.sendAsynMessage(26,grate, "biology", "10",  "0", cate);
    }

    @Override
    public void onModelChanged(int flag, Object... objects) {
        // The flag becomes msg.what and the first argument msg.obj, which the handler casts to
        // Result1; a call with no arguments throws.
        handler.obtainMessage(flag, objects[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Asks for the next ten rows at listOffset with the same filters, e.g. offset "20" after
        // two good pages.
        fragmentController.sendAsynMessage(36,grate, "biology",  "10", String.valueOf(listOffset), cate);
    }

    //事件监听
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    public void onEvent(DBweiclassBean dbweiclassBean) {
        grate = dbweiclassBean.getGrate();
        cate = dbweiclassBean.getCate();
        // sendUrl resets the offset, the list and its adapter before the request, so the rows
        // shown are the new (empty) list until the reply starts it at row 0.
        sendUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
