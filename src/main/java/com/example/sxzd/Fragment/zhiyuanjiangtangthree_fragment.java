/*
 * Shows a paged list of items, 10 per request, and opens a detail screen with the tapped row's id.
 * onCreateView resets the list and pageOffset, then sends request 427 for the first page. Replies
 * pass from onModelChanged to a Handler. There, case 428 appends the first page and builds the
 * adapter, and case 430 appends a page that onLoad asked for and releases the loading footer. Both
 * cases add to the same list, so rows build up in request order.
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
import com.example.sxzd.Adapter.zhuanjiabaokaoAdaper;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhuanjiabaokaoModel;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class zhiyuanjiangtangthree_fragment extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener {

    private MyListViewUtils listView;
    private FragmentController fragmentController;
    /**
     * Offset for onLoad: 0 after onCreateView, and 10 more after each successful reply whatever
     * its row count; for example, a page of 4 rows still moves it from 10 to 20.
     */
    int pageOffset = 0;
    /**
     * Made anew with each view. Both reply cases append to it.
     */
    private List<zhuanjiabaokaoModel> list = new ArrayList<zhuanjiabaokaoModel>();
    /**
     * Null until case 428 succeeds; case 430 only notifies it once it exists.
     */
    private zhuanjiabaokaoAdaper adaper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listlayout, container, false);
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        listView = (MyListViewUtils) view.findViewById(R.id.listmodel);
        listView.setInteface(this);
        // With no divider height, rows are drawn without separator lines.
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                zhuanjiabaokaoModel model = list.get(position);
                String VID = model.getId();
                Intent intent = new Intent(getActivity().getApplicationContext(), Xuekejiaocai_detail_Activity.class);
                intent.putExtra("VID", VID);
                intent.putExtra("type", "zhiyuanjiangtang3");
                startActivity(intent);
            }
        });
        // The view may be made again for a fragment that kept its rows: the list starts anew.
        list = new ArrayList<zhuanjiabaokaoModel>();
        pageOffset = 0;
        // Page size "10" and offset "0" for the first page, with the same last argument that
        // onLoad sends.
        fragmentController.sendAsynMessage(427, "10", "0", "");//获取列表内容
        return view;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // No braces are needed here: this case uses result1 and case 428 uses result2, so
                // the locals do not clash.
                case 430:
                    //加载更多列表内容
                    Result1 result1 = (Result1) msg.obj;
                    if (result1.getCode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(result1.getData());
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            zhuanjiabaokaoModel model = JSON.parseObject(row.toString(), zhuanjiabaokaoModel.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                    }
                    // A page that arrives before the adapter exists stays in list and is shown
                    // when case 428 builds the adapter over it.
                    if (adaper != null) {
                        adaper.notifyDataSetChanged();
                    }
                    // Called whatever the reply code, so the loading state always ends; a failed
                    // page leaves pageOffset as it was for the next try.
                    listView.loadComplete();
                    break;
                case 428:
                    Result1 result2 = (Result1) msg.obj;
                    if (result2.getCode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(result2.getData());
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            zhuanjiabaokaoModel model = JSON.parseObject(row.toString(), zhuanjiabaokaoModel.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                        // Built over list itself, the same instance that case 430 appends to.
                        adaper = new zhuanjiabaokaoAdaper(getActivity(), (ArrayList<zhuanjiabaokaoModel>) list);
                        listView.setAdapter(adaper);

                    }
                    break;
            }

        }
    };

    @Override
    public void onModelChanged(int what, Object... object) {
        // Sends only the first result value; handleMessage casts it to Result1.
        handler.obtainMessage(what, object[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        //上拉加载更多
        fragmentController.sendAsynMessage(429, "10", String.valueOf(pageOffset), "");
    }
}
