/*
 * Shows a paged list of lectures for theme "6" and opens the tapped one in a detail screen.
 * onCreateView clears list and pageOffset, then sends request 100 for the first ten rows. Replies
 * reach onModelChanged, which posts them to a Handler: on code 101 it fills the list and creates
 * the adapter, and on code 105 it appends rows and refreshes. onLoad, called by the list view when
 * more rows are wanted, sends request 104 with the current offset. The list, the adapter and
 * pageOffset are shared by all of these paths.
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
/**
 * Tab 专家讲大学 of the expert-lecture screen (theme "6"): its lectures ten at a time; a row opens
 * the lecture.
 */
public class zhiyuanjiangtangtwo_fragment extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener {

    private MyListViewUtils listView;
    private FragmentController fragmentController;
    private List<zhiyuanjinagtang_list_model> list = new ArrayList<zhiyuanjinagtang_list_model>();
    zhiyuanjiangtang_list_adaper adapter;
    /**
     * Offset of the next page. Each reply with code 200 adds ten, so after the first page onLoad
     * asks from "10".
     */
    int pageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listlayout, container, false);
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        listView = (MyListViewUtils) view.findViewById(R.id.listmodel);
        // Lets the list view call onLoad when the user pulls for more.
        listView.setInteface(this);
        // A zero divider height removes the line drawn between rows.
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes list directly. The model supplies both the id and the themeid
                // that the detail screen receives.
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
        // Sent after the reset above, so the first reply fills an empty list.
        fragmentController.sendAsynMessage(100, "10", "0", "6");//获取列表内容
        return view;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The braces give this case its own scope, which lets case 101 declare result1
                // again.
                case 105: {
                    //加载更多列表内容
                    Result1 result1 = (Result1) msg.obj;
                    // A failed reply still reaches loadComplete below, so the loading state ends
                    // either way.
                    if (result1.getCode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(result1.getData());
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            zhiyuanjinagtang_list_model model = JSON.parseObject(row.toString(), zhiyuanjinagtang_list_model.class);
                            list.add(model);
                        }
                        // Moves by ten even when fewer rows came back.
                        pageOffset += 10;
                    }
                    // Null until the first 101 reply with code 200 has built it.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    listView.loadComplete();
                    break;
                }
                case 101:
                    Result1 result1 = (Result1) msg.obj;
                    // This case appends rather than replacing, which is why onCreateView empties
                    // list first. A code other than 200 leaves no adapter set.
                    if (result1.getCode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(result1.getData());
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            zhiyuanjinagtang_list_model model = JSON.parseObject(row.toString(), zhiyuanjinagtang_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                        // The cast holds because list is only ever assigned an ArrayList.
                        adapter = new zhiyuanjiangtang_list_adaper(getActivity(), (ArrayList<zhiyuanjinagtang_list_model>) list);
                        listView.setAdapter(adapter);

                    }
                    break;
            }

        }
    };

    @Override
    public void onModelChanged(int what, Object... object) {
        // Forwards only the first result value, as msg.obj. It must be present and be a Result1
        // for codes 101 and 105; other codes are ignored by the Handler.
        handler.obtainMessage(what, object[0]).sendToTarget();
    }

    /**
     * Worked trace: the first page leaves pageOffset at 10, so this asks for ten rows from "10",
     * and that reply moves the offset to 20.
     */
    @Override
    public void onLoad() {
        //上拉加载更多
        fragmentController.sendAsynMessage(104, "10", String.valueOf(pageOffset), "6");
    }
}
