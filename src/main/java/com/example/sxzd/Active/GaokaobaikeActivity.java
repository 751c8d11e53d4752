/*
 * Browses the encyclopedia on three levels: categories, entries and articles. onCreate wires the
 * back button, the list and the tabs, then requests the categories, and each one becomes a tab
 * whose tag is its id. Selecting a tab hides any article and requests that category's entries.
 * Tapping an entry requests its article. The list and the web view share the screen with one shown
 * at a time, and the back button goes from an article to the list before it leaves the activity.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 高考百科: its categories as tabs, the entries of the chosen one, and an entry's article.
 */
public class GaokaobaikeActivity extends BaseActivity implements ModelChangeListener {
    private TabLayout tabLayout;
    private ListView listView;
    private WebView webView;
    /**
     * Entries of the current tab; list positions index into it, and each entries reply replaces
     * it.
     */
    private List<JSONObject> entries;
    private LoginController mlogincontroller;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // A reply with any code other than 200 changes nothing on screen.
            if (result1.getCode() != 200) {
                return;
            }
            switch (msg.what) {
                case 222:
                    JSONArray categories = JSON.parseArray(result1.getData());
                    // TabLayout selects the first tab added to it, which fires onTabSelected, so
                    // the first category's entries load without a tap.
                    for (int i = 0; i < categories.size(); i++) {
                        JSONObject category = categories.getJSONObject(i);
                        // The tag holds the category id as a String, and onTabSelected casts it
                        // back.
                        tabLayout.addTab(tabLayout.newTab().setText(category.getString("name")).setTag(category.getString("id")));
                    }
                    break;
                case 224:
                    entries = JSON.parseArray(result1.getData()).toJavaList(JSONObject.class);
                    listView.setAdapter(new SimpleAdapter(GaokaobaikeActivity.this, entries, R.layout.list_item,
                            new String[]{"title"}, new int[]{R.id.item_title}));
                    break;
                case 226:
                    JSONObject entry = JSON.parseObject(result1.getData());
                    // The title heading goes before the content HTML, which loads with a null base
                    // URL.
                    webView.loadDataWithBaseURL(null, "<h3>" + entry.getString("title") + "</h3>" + entry.getString("content"), "text/html", "UTF-8", null);
                    webView.setVisibility(View.VISIBLE);
                    // The list is hidden so the article fills its place.
                    listView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaokaobaike);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From an article the button goes back to the entries.
                if (webView.getVisibility() == View.VISIBLE) {
                    webView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        webView = (WebView) findViewById(R.id.web);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mlogincontroller.sendAsynMessage(225, entries.get(i).getString("id"));
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Registered before the categories are requested, so the automatic selection of the first
        // tab reaches it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs leaves any open article and shows the list again.
                webView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                mlogincontroller.sendAsynMessage(223, (String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Created after the listeners, which use it only on taps or replies, and those come after
        // onCreate.
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(221);
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
