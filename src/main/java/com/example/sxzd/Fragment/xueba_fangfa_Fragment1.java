/*
 * Shows a paged list of study-method videos and starts it over whenever a search keyword arrives
 * over EventBus. onCreateView wires the list, sends request 54 for the first ten rows and
 * registers for events. Replies come back through onModelChanged, which hands them to a Handler;
 * that Handler rebuilds the list on code 55 and appends to it on code 61. onLoad sends request 60
 * with the current kw and pageOffset, while onEvent resets both and asks again. pageOffset is
 * shared by all these paths and grows by ten on each successful reply.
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
/**
 * Tab 科目训练营 of the study-method screen: its videos ten at a time, searched by the keyword the
 * screen posts.
 */
public class xueba_fangfa_Fragment1 extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener {
    private FragmentController fragmentController;
    private  MyListViewUtils listView;
    /**
     * The last keyword posted. onLoad reuses it so that further pages stay within that search, and
     * it starts empty to match the empty keyword of the first request.
     */
    String kw="";
    xueba_list_Adaper ada;
    /**
     * Offset of the next page. It moves by ten on each reply with code 200, whatever the row
     * count: the first page leaves it at 10, so the next onLoad asks from "10", and that reply
     * takes it to 20.
     */
    private int pageOffset = 0;
    /**
     * Rows in display order. Clicks use the position as an index into this list, so it must hold
     * the same rows the adapter was built from.
     */
    private List<xueba_list_model> list = new ArrayList<xueba_list_model>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listlayout, container, false);
        listView = (MyListViewUtils) view.findViewById(R.id.listmodel);
        // Lets the list view call onLoad when more rows are wanted.
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into list.
                String VID = list.get(position).getId();
                Intent intent = new Intent(getActivity().getApplicationContext(), XuebaFangfaDetailActivity.class);
                intent.putExtra("VID", VID);
                intent.putExtra("type", "fangfa");
                startActivity(intent);
            }
        });

        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        fragmentController.sendAsynMessage(54, "","2","科目训练营","10","0");
        // Matched by unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);

        return view;
    }
    /**
     * Created without a Looper argument, so it runs messages on the thread that constructs the
     * fragment, not on the thread that calls onModelChanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 55:
                    Result1 result1=(Result1) msg.obj;
                    // Any other code leaves the shown rows, the adapter and the offset as they
                    // were.
                    if(result1.getCode()==200){
                        // A fresh list drops the rows of an earlier search. A new adapter is then
                        // built on it, and clicks read this same list.
                        list=new ArrayList<xueba_list_model>();
                        JSONObject jsonObject=JSON.parseObject(result1.getData());
                        JSONArray jsonArray=(JSONArray)jsonObject.get("rows");
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject row=(JSONObject) jsonArray.get(i);
                            // Each row is turned back into JSON text and bound to
                            // xueba_list_model.
                            xueba_list_model model=JSON.parseObject(row.toString(), xueba_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                        // The cast holds because list is only ever assigned an ArrayList.
                        ada = new xueba_list_Adaper(getActivity(), (ArrayList<xueba_list_model>) list);
                        listView.setAdapter(ada);
                    }
                    break;
                case 61:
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
                    // No adapter yet while the first page has not come back.
                    if (ada != null) {
                        ada.notifyDataSetChanged();
                    }
                    // Called even when the reply failed, so the list leaves its loading state
                    // either way.
                    listView.loadComplete();
                    break;
            }
        }
    };
    @Override
    public void onModelChanged(int handleCode, Object... resultData) {
        // Only the first result value is forwarded, as msg.obj. Callers must pass at least one
        // value, and it must be a Result1 for codes 55 and 61.
        handler.obtainMessage(handleCode, resultData[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        //上拉加载更多
        fragmentController.sendAsynMessage(60,kw,"2","科目训练营","10",String.valueOf(pageOffset));
    }
    /**
     * Runs on the main thread whatever thread posts the String. Because it is not sticky, it only
     * sees keywords posted while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 100)
    public void onEvent(String message) {
        // Resetting the offset first makes the search start from row 0. The 55 reply then replaces
        // the old rows and takes the offset to 10.
        pageOffset = 0;
        kw=message;
        fragmentController.sendAsynMessage(54, kw, "2", "科目训练营", "10", String.valueOf(pageOffset));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
