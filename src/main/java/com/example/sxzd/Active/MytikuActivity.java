/*
 * Shows one of three paged lists from the question bank in a single list view and adapter,
 * switched by the tab headers. show() resets the offset and the rows, then sends the tab's
 * first-page request; onLoad() sends the tab's next-page request from the same offset. Every reply
 * comes back through onModelChanged() to the handler, which appends rows and moves the offset on.
 * Tapping a record opens its result, and tapping an error-book question offers its removal, after
 * which the error book reloads from its first page.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Fragment.FragmentController;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * My question bank, in three tabs: the answer records (tiku/records; one opens its result), the
 * error book (tiku/errorbook; a question can be removed) and the collected questions
 * (tiku/collects), ten at a time.
 */
public class MytikuActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    /** The first-page and next-page requests of the records, the error book and the collections. */
    private static final int[] FIRST = {401, 391, 397};
    private static final int[] MORE = {403, 395, 399};
    /**
     * The header views of the tabs, in the same order as FIRST and MORE, so one index picks a
     * header and both of its requests.
     */
    private static final int[] TABS = {R.id.tiku_records, R.id.tiku_errors, R.id.tiku_collects};
    private FragmentController fragmentController;
    private MyListViewUtils listView;
    private SimpleAdapter adapter;
    private List<JSONObject> list = new ArrayList<>();
    private String uid;
    /**
     * The index of the shown tab; show() also reads the old value to set that header back to grey.
     */
    private int tab;
    /**
     * The offset of the next page; it starts at 0 on each tab and grows by 10 per successful
     * reply.
     */
    private int anInt;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // A 394 reply reloads the error book from its first page instead of appending rows;
            // its result is not looked at.
            if (msg.what == 394) {
                show(1);
                return;
            }
            if (result1.getCode() == 200) {
                // Any other successful reply appends its rows. The offset grows by 10 whatever the
                // row count, so a last page of 7 rows still moves it from 20 to 30.
                list.addAll(JSON.parseObject(result1.getData()).getJSONArray("rows").toJavaList(JSONObject.class));
                anInt += 10;
            }
            // These run on failure too, so the footer stops loading either way.
            adapter.notifyDataSetChanged();
            listView.loadComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytiku);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needs a logged-in user: mLoginResult must be set or this throws.
        uid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId());
        listView = (MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface(this);
        // The adapter wraps this very list object, so show() and the handler change it in place
        // and never replace it.
        adapter = new SimpleAdapter(this, list, R.layout.list_item, new String[]{"title", "info"}, new int[]{R.id.item_title, R.id.item_info});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is read at the tap, so the dialog's button removes the row that was
                // tapped. Taps on the collections tab do nothing.
                final String id = list.get(i).getString("id");
                if (tab == 0) {
                    startActivity(new Intent(getApplicationContext(), tikudatijieguoActivity.class).putExtra("ID", id).putExtra("type", "1"));
                } else if (tab == 1) {
                    new AlertDialog.Builder(MytikuActivity.this).setMessage("从错题本中移除这道题？")
                            .setPositiveButton("移除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    fragmentController.sendAsynMessage(393, id);
                                }
                            }).setNegativeButton("取消", null).show();
                }
            }
        });
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(index);
                }
            });
        }
        // The controller must exist before show(0), which sends through it; show() also needs the
        // adapter made above.
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        show(0);
    }

    /** Shows a tab: its first page replaces the rows. */
    private void show(int index) {
        ((TextView) findViewById(TABS[tab])).setTextColor(0xff383838);
        ((TextView) findViewById(TABS[index])).setTextColor(0xff1e90ff);
        // The tab is set before the request because request() picks both the request and its
        // arguments by it. On the first call tab is still 0, so tab 0 is coloured grey and then
        // blue.
        tab = index;
        anInt = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        request(FIRST[tab]);
    }

    private void request(int what) {
        if (tab == 1) {
            // Only the error book takes a fifth argument, "0"; each request asks for 10 rows
            // starting at the offset.
            fragmentController.sendAsynMessage(what, uid, "0", "10", String.valueOf(anInt), "0");
        } else {
            fragmentController.sendAsynMessage(what, uid, "0", "10", String.valueOf(anInt));
        }
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Hands the first value to the handler so the views are touched on the thread that made
        // it; any other values are dropped.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Uses the current offset, for example 10 after the first page.
        request(MORE[tab]);
    }
}
