/*
 * Shows a paged list, 10 rows at a time, fetched through a separate FragmentController, and opens
 * a detail screen with the row's id and theme id when tapped. onCreateView clears the list, resets
 * pageOffset and requests the first page. onModelChanged hands each reply to a Handler. There,
 * code 99 appends the first page and builds the adapter over the list, and code 103 appends pages
 * that onLoad asked for and ends the loading state. Neither reply replaces the list, and there is
 * no keyword or EventBus listener.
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
import com.example.sxzd.Active.Xuekejiaocai_detail_Activity;
import com.example.sxzd.Adapter.zhiyuanjiangtang_list_adaper;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhiyuanjinagtang_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class zhiyuanjiangtangone_fragment extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener {

    private MyListViewUtils listView;
    private FragmentController fragmentController;
    /**
     * Made anew with each view. Both reply cases append to this same instance.
     */
    private List<zhiyuanjinagtang_list_model> list = new ArrayList<zhiyuanjinagtang_list_model>();
    zhiyuanjiangtang_list_adaper adapter;
    /**
     * The next offset to request, raised by 10 after each successful reply; after the first page
     * it is 10, so onLoad sends "10".
     */
    int pageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listlayout, container, false);
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        listView = (MyListViewUtils) view.findViewById(R.id.listmodel);
        listView.setInteface(this);
        // A divider height of 0 draws the rows with no separator line between them.
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                zhiyuanjinagtang_list_model model = list.get(position);
                String VID = model.getId();
                Intent intent = new Intent(getActivity().getApplicationContext(), Xuekejiaocai_detail_Activity.class);
                intent.putExtra("VID", VID);
                intent.putExtra("type", "zhiyuanjiangtang1");
                intent.putExtra("themeid", model.getThemeid());
                startActivity(intent);
            }
        });
        // The view may be made again for a fragment that kept its rows: the list starts anew.
        list = new ArrayList<zhiyuanjinagtang_list_model>();
        pageOffset = 0;
        // Page size "10", offset "0" and a fixed "5" that onLoad also sends. It is sent after the
        // reset so the first page lands in the fresh list.
        fragmentController.sendAsynMessage(98, "10", "0", "5");//获取列表内容
        return view;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The braces give this case its own scope, since case 99 also declares a local
                // named result1.
                case 103: {
                    //加载更多列表内容
                    Result1 result1 = (Result1) msg.obj;
                    if (result1.getCode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(result1.getData());
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            zhiyuanjinagtang_list_model model = JSON.parseObject(row.toString(), zhiyuanjinagtang_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                    }
                    // The adapter is still null if this page comes back before the first one; its
                    // rows then stay in list and appear once case 99 builds the adapter over it.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Runs even on a failed reply, so the loading state still ends; pageOffset is
                    // unchanged and the same page is asked for next time.
                    listView.loadComplete();
                    break;
                }
                case 99:
                    Result1 result1 = (Result1) msg.obj;
                    if (result1.getCode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(result1.getData());
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            zhiyuanjinagtang_list_model model = JSON.parseObject(row.toString(), zhiyuanjinagtang_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                        // The adapter is built over the same list instance that case 103 later
                        // appends to.
                        adapter = new zhiyuanjiangtang_list_adaper(getActivity(), (ArrayList<zhiyuanjinagtang_list_model>) list);
                        listView.setAdapter(adapter);

                    }
                    break;
            }

        }
    };

    @Override
    public void onModelChanged(int what, Object... object) {
        // Only object[0] becomes the message object; the code passed in picks the case.
        handler.obtainMessage(what, object[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        //上拉加载更多
        fragmentController.sendAsynMessage(102, "10", String.valueOf(pageOffset), "5");
    }
}
