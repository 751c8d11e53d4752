/*
 * Loads news rows in pages of ten through a FragmentController and keeps them in lists, which the
 * adapter shows. onCreateView resets the paging and asks for the first page; MyListViewUtils calls
 * onLoad at the list's end to get the next one. Each reply goes from onModelChanged to handler,
 * which appends the rows and creates or redraws the adapter, depending on which stored code
 * msg.what matches.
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
import com.example.sxzd.Active.ZixunDetailActivity;
import com.example.sxzd.Adapter.zhixunlistAdapter;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.ZhixunList;
import com.example.sxzd.R;

import java.util.ArrayList;

/**
 * A news tab: the articles of one category, ten at a time; an article opens its detail. This one
 * is 新高考 (category 379); the other tabs extend it with their category and the reply codes that
 * FragmentController gives it for the first page (13) and the next ones (19).
 */
public class ZixunFragment extends FragmentController implements ModelChangeListener, MyListViewUtils.LoadListener {
    private final String cateid;
    /**
     * Compared with msg.what in handler to tell a first-page reply from a next-page reply.
     */
    private final int firstPage;
    private final int nextPage;
    private FragmentController fragmentController;
    private MyListViewUtils listView;
    private zhixunlistAdapter adapter;
    private ArrayList<ZhixunList> lists = new ArrayList<>();
    /**
     * Offset sent with the next request; it grows by 10 for each successful reply, whatever the
     * number of rows received.
     */
    int pageOffset = 0;

    public ZixunFragment() {
        this("379", 14, 20);
    }

    ZixunFragment(String cateid, int firstPage, int nextPage) {
        this.cateid = cateid;
        this.firstPage = firstPage;
        this.nextPage = nextPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listlayout, container, false);
        listView = (MyListViewUtils) view.findViewById(R.id.listmodel);
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity().getApplicationContext(), ZixunDetailActivity.class);
                // The clicked index maps straight into lists, since the list has no header and the
                // footer is not clickable.
                intent.putExtra("ID", lists.get(i).getId());
                startActivity(intent);
            }
        });
        // A fresh list and a zero offset each time the view is made, so a recreated view starts
        // again from the first page.
        lists = new ArrayList<>();
        pageOffset = 0;
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        // Category, then page size and offset as strings, the same order onLoad uses.
        fragmentController.sendAsynMessage(13, cateid, "10", "0");
        return view;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            if (result1.getCode() == 200) {
                JSONArray rows = JSON.parseObject(result1.getData()).getJSONArray("rows");
                for (int i = 0; i < rows.size(); i++) {
                    lists.add(JSON.parseObject(rows.get(i).toString(), ZhixunList.class));
                }
                pageOffset += 10;
            }
            // Only a successful first-page reply creates the adapter over lists; later pages reuse
            // it.
            if (msg.what == firstPage && result1.getCode() == 200) {
                adapter = new zhixunlistAdapter(getActivity(), lists);
                listView.setAdapter(adapter);
            }
            // A next-page reply redraws and ends the load even when its code is not 200, so the
            // footer is hidden after a failed page too.
            if (msg.what == nextPage) {
                adapter.notifyDataSetChanged();
                listView.loadComplete();
            }
        }
    };

    @Override
    public void onModelChanged(int what, Object... values) {
        // Passes values[0], the Result1 reply, to handler with the reply code as what, so lists
        // and the adapter change on the handler's thread.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // With the first page loaded, pageOffset is 10, so on this tab the request is "379", "10",
        // "10": rows starting at offset 10.
        fragmentController.sendAsynMessage(19, cateid, "10", String.valueOf(pageOffset));
    }
}
