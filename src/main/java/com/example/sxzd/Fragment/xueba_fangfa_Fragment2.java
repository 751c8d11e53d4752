/*
 * Shows a paged list of items for a fixed category string and opens a detail screen when a row is
 * tapped. Pages of 10 are requested through a separate FragmentController. onCreateView asks for
 * the first page, and each reply comes back through onModelChanged to a Handler. There, code 57
 * rebuilds the list and adapter, and code 63 appends a page that onLoad asked for. A String posted
 * on EventBus restarts the list from offset 0 with that string as the keyword. The EventBus
 * registration made in onCreateView is removed in onDestroyView.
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
import com.example.sxzd.Active.XuebaFangfaDetailActivity;
import com.example.sxzd.Adapter.xueba_list_Adaper;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xueba_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class xueba_fangfa_Fragment2 extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener {
    private FragmentController fragmentController;
    private  MyListViewUtils listView;
    /**
     * Keyword sent by onLoad and onEvent; it stays empty until a String arrives on EventBus.
     */
    String kw="";
    xueba_list_Adaper ada;
    /**
     * Offset of the next page to request. It starts at 0 and grows by 10 after each successful
     * reply, whatever the row count, so after the first page onLoad asks for 10 and then 20.
     * onEvent sets it back to 0.
     */
    private int pageOffset = 0;
    /**
     * A first-page reply replaces this list and later pages append to it; item clicks index into
     * it by position.
     */
    private List<xueba_list_model> list = new ArrayList<xueba_list_model>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listlayout, container, false);
        listView = (MyListViewUtils) view.findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String VID = list.get(position).getId();
                Intent intent = new Intent(getActivity().getApplicationContext(), XuebaFangfaDetailActivity.class);
                intent.putExtra("VID", VID);
                intent.putExtra("type", "fangfa");
                startActivity(intent);
            }
        });

        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);

        // The first request uses an empty keyword and offset 0 rather than kw and pageOffset.
        fragmentController.sendAsynMessage(56, "","2","心理疏导室","10","0");

        // Registered once per view and unregistered in onDestroyView, so a recreated view can
        // register again without EventBus rejecting a subscriber it already holds.
        EventBus.getDefault().register(this);

        return view;
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, and
     * messages are handled there in the order they were posted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 57:
                    Result1 result1=(Result1) msg.obj;
                    if(result1.getCode()==200){
                        list=new ArrayList<xueba_list_model>();
                        // The reply data is a JSON object whose "rows" array holds one object per
                        // item; each row is turned into a model by serialising it again and
                        // parsing it as that class.
                        JSONObject jsonObject=JSON.parseObject(result1.getData());
                        JSONArray jsonArray=(JSONArray)jsonObject.get("rows");
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject row=(JSONObject) jsonArray.get(i);
                            xueba_list_model model=JSON.parseObject(row.toString(), xueba_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                        // The adapter is built over the list just filled, and case 63 later
                        // appends to that same instance.
                        ada = new xueba_list_Adaper(getActivity(), (ArrayList<xueba_list_model>) list);
                        listView.setAdapter(ada);
                    }
                    break;
                case 63:
                    Result1 result2=(Result1)msg.obj;
                    if(result2.getCode()==200){
                        JSONObject jsonObject=JSON.parseObject(result2.getData());
                        JSONArray jsonArray=(JSONArray)jsonObject.get("rows");
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject row=(JSONObject) jsonArray.get(i);
                            xueba_list_model model=JSON.parseObject(row.toString(), xueba_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                    }
                    // Runs whatever the reply code, so the loading footer is always released. A
                    // failed page leaves pageOffset unchanged, and the same offset is requested
                    // again.
                    // No adapter yet while the first page has not come back.
                    if (ada != null) {
                        ada.notifyDataSetChanged();
                    }
                    listView.loadComplete();
                    break;
            }
        }
    };
    @Override
    public void onModelChanged(int handleCode, Object... resultData) {
        // Only the first result value is passed on, as the message object, and the code picks the
        // handler case.
        handler.obtainMessage(handleCode, resultData[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        //上拉加载更多
        fragmentController.sendAsynMessage(62,kw,"2","心理疏导室","10",String.valueOf(pageOffset));
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 100)
    public void onEvent(String message) {
        // Reset before the request so that a new keyword starts from the first page; the request
        // code is the same one onCreateView sends.
        pageOffset = 0;
        kw=message;
        fragmentController.sendAsynMessage(56, kw, "2", "心理疏导室", "10", String.valueOf(pageOffset));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
