/*
 * Shows the total study time and one of two paged lists: watch records or favourite videos. One
 * adapter over one list serves both. show() clears the list, resets the offset and requests the
 * first page, and the list's onLoad callback asks for the next page from the current offset. The
 * handler appends each page of rows and moves the offset on by ten. The total-time reply sets its
 * own text view. All requests go through FragmentController with this activity as listener.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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
 * My courses: the total time watched (sthome/totletimes), and in two tabs the watch records
 * (sthome/lookrecord) and the favourite videos (sthome/vocollect), ten at a time.
 */
public class MycourActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private FragmentController fragmentController;
    private MyListViewUtils listView;
    private SimpleAdapter adapter;
    /**
     * The adapter is built over this same list object, so it is cleared and filled in place and
     * never replaced.
     */
    private List<JSONObject> list = new ArrayList<>();
    private String uid;
    /**
     * Tells which list is shown; request and onLoad choose their codes and arguments from it.
     */
    private boolean favourites;
    /**
     * Offset of the next page: 0 after show, then 10, 20 and so on after each successful page.
     */
    private int anInt;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // The total-time reply is handled apart, without a code check, and its data is shown
            // as seconds.
            if (msg.what == 364) {
                ((TextView) findViewById(R.id.mycour_total)).setText("累计学习: " + result1.getData() + "秒");
                return;
            }
            if (result1.getCode() == 200) {
                // The data is an object whose rows array holds the page.
                list.addAll(JSON.parseObject(result1.getData()).getJSONArray("rows").toJavaList(JSONObject.class));
                anInt += 10;
            }
            // Runs on failure too, so loadComplete always ends the loading state.
            adapter.notifyDataSetChanged();
            listView.loadComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycour);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        uid = String.valueOf(((SXZDApplication) getApplication()).mLoginResult.getId());
        listView = (MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface(this);
        adapter = new SimpleAdapter(this, list, R.layout.list_item, new String[]{"title", "info"}, new int[]{R.id.item_title, R.id.item_info});
        listView.setAdapter(adapter);
        findViewById(R.id.mycour_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(false);
            }
        });
        findViewById(R.id.mycour_favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(true);
            }
        });
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        fragmentController.sendAsynMessage(363, uid);
        show(false);
    }

    private void show(boolean favourites) {
        // Stored first, because request reads the field.
        this.favourites = favourites;
        ((TextView) findViewById(R.id.mycour_records)).setTextColor(favourites ? 0xff383838 : 0xff1e90ff);
        ((TextView) findViewById(R.id.mycour_favourites)).setTextColor(favourites ? 0xff1e90ff : 0xff383838);
        list.clear();
        anInt = 0;
        // Redraws the now empty list before the new page arrives.
        adapter.notifyDataSetChanged();
        request(favourites ? 367 : 359);
    }

    private void request(int what) {
        // Favourites requests carry an extra "0" before the page size; record requests send the
        // uid, the size and the offset.
        if (favourites) {
            fragmentController.sendAsynMessage(what, uid, "0", "10", String.valueOf(anInt));
        } else {
            fragmentController.sendAsynMessage(what, uid, "10", String.valueOf(anInt));
        }
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // The first page of each list goes out through show with 359 or 367, and later pages use
        // 361 or 369.
        request(favourites ? 369 : 361);
    }
}
