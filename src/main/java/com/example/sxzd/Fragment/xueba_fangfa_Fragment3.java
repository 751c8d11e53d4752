/*
 * Lists items for its own fixed category string and opens a detail screen with the row id when a
 * row is tapped. It follows the same request and reply cycle as its sibling fragment, with
 * different codes. onCreateView sends request 58 for the first page, and replies go from
 * onModelChanged to a Handler. There, case 59 replaces the list and sets a new adapter, and case
 * 65 appends a page that onLoad asked for at pageOffset. A String event on EventBus sets the
 * keyword and reloads from offset 0. The EventBus registration lasts from onCreateView until
 * onDestroyView.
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

public class xueba_fangfa_Fragment3 extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener{
    private FragmentController fragmentController;
    private MyListViewUtils listView;
    /**
     * Empty until onEvent sets it; after that every onLoad request carries it.
     */
    String kw="";
    xueba_list_Adaper ada;
    /**
     * The next offset to request. Each successful reply adds 10, so the first page makes it 10 and
     * the next onLoad asks for rows from 10 on. onEvent sets it back to 0.
     */
    private int pageOffset = 0;
    /**
     * Replaced on a first-page reply and appended to on later ones; onItemClick reads the id of
     * the row at the tapped position.
     */
    private List<xueba_list_model> list = new ArrayList<xueba_list_model>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.listlayout,container,false);
        listView = (MyListViewUtils)view.findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?>parent,View view,int position,long id)  {
                String VID=list.get(position).getId();
                Intent intent=new Intent(getActivity().getApplicationContext(),XuebaFangfaDetailActivity.class);
                intent.putExtra("VID",VID);
                intent.putExtra("type","fangfa");
                startActivity(intent);
            }
        });

        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);

        // Offset "0" and an empty keyword are written out here, since no event has arrived yet.
        fragmentController.sendAsynMessage(58, "", "2", "经验提分团", "10", "0");

        EventBus.getDefault().register(this);
        return view;
    }
    /**
     * Messages run on the Looper of the thread that built the fragment, so the list and pageOffset
     * are changed only from there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 59:
                    Result1 result1 = (Result1) msg.obj;
                    if (result1.getCode() == 200) {
                        list = new ArrayList<xueba_list_model>();
                        JSONObject jsonObject = JSON.parseObject(result1.getData());
                        // Each element of "rows" is serialised again and parsed as a model, one
                        // model per row.
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            xueba_list_model model=JSON.parseObject(row.toString(),xueba_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                        // The adapter gets the list just built; case 65 appends to that instance
                        // and then tells the adapter.
                        ada=new xueba_list_Adaper(getActivity(), (ArrayList<xueba_list_model>) list);
                        listView.setAdapter(ada);
                    }
                    break;
                case 65:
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
                    // Called even when the code is not 200, so loadComplete always ends the
                    // loading state; the next onLoad retries the same offset.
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
        // Forwards only resultData[0]; a call with no result values would fail on the index.
        handler.obtainMessage(handleCode, resultData[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        //上拉加载更多
        fragmentController.sendAsynMessage(64, kw, "2", "经验提分团", "10", String.valueOf(pageOffset));
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 100)
    public void onEvent(String message) {
        // Offset 0 is sent along with the new keyword, so the list shown after the reply starts
        // from the first row again.
        pageOffset=0;
        kw=message;
        fragmentController.sendAsynMessage(58, kw, "2", "经验提分团", "10", String.valueOf(pageOffset));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop while the fragment has no
        // view.
        EventBus.getDefault().unregister(this);
    }
}
