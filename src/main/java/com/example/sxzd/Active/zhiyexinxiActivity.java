/*
 * Browses two kinds of content under two tabs. One is a paged, filterable video list; the other is
 * a two-level library where picking a category on the left loads its items on the right. Tab taps
 * swap layout1 and layout2 inside the container layout, and a filter popup builds a three-column
 * grid of category labels for two groups, mid "1" and mid "2". All requests go through
 * LoginController, and results return via onModelChanged to the handler, whose branches fill or
 * extend the three lists. The filter state mid, cate_name and pageOffset is shared by the popup,
 * the handler and onLoad, which asks for the next page when the list wants more.
 */
package com.example.sxzd.Active;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.zhiye_baoku_one_Adaper;
import com.example.sxzd.Adapter.zhiye_baoku_two_Adaper;
import com.example.sxzd.Adapter.zhiye_video_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhiye_baoku_one_model;
import com.example.sxzd.Model.zhiye_baoku_two_model;
import com.example.sxzd.Model.zhiye_video_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class zhiyexinxiActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private Button fanhui;
    private TextView textView1, textView2, presentBtn, shaixuan;
    private MyListViewUtils listView;
    private ListView listView2, listView3;
    private ConstraintLayout layout, layout1, layout2;
    private LoginController mlogincontroller;
    private List<zhiye_video_list_model> list = new ArrayList<>();
    private List<zhiye_baoku_one_model> list2 = new ArrayList<>();
    private List<zhiye_baoku_two_model> list3 = new ArrayList<>();
    private zhiye_video_list_Adaper adaper1;
    private zhiye_baoku_one_Adaper adaper2;
    private zhiye_baoku_two_Adaper adaper3;
    private PopupWindow popupWindow;
    /**
     * Offset of the next video page to request. A filter choice resets it to 0, and each
     * successful page raises it by 10, so after the first page and one load-more it is 20.
     */
    private int pageOffset = 0;
    /**
     * Current filter: mid picks the group ("1" or "2"), and an empty cate_name means all
     * categories in that group.
     */
    private String mid = "1", cate_name = "";
    /**
     * Labels for group 1; index 0 is the all option, which maps to an empty cate_name when picked.
     */
    private String[] type1 = {"全部", "销售/市场类", "财务/行政类", "建筑类",
            "金融类", "教育类", "法律类", "医疗类", "农业类",
            "工程技术类", "计算机类", "证劵类", "保险类",
            "贸易和物流类", "生产制造类", "生物制药类",
            "化工环保类", "艺术设计类", "传媒文化类",
            "酒店旅游类", "体育类", "通信类", "公务员类", "青年创业类",};
    /**
     * Labels for group 2, laid out and handled the same way as group 1.
     */
    private String[] type2 = {"全部", "消防安全", "驾驶安全", "职场安全和健康", "施工作业安全", "化工", "环境", "煤炭", "生活"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiyexinxi);
        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView1 = findViewById(R.id.textView143);
        // presentBtn tracks the highlighted tab. The first tab starts highlighted, which matches
        // layout2 being removed at the end of onCreate.
        presentBtn = textView1;
        presentBtn.setTextColor(0xff1e90ff);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView1.setTextColor(0xff1e90ff);
                presentBtn = textView1;
                // Both panes are removed first so that addView never gets a view that still has a
                // parent, which it rejects; removing a view that is not a child does nothing.
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.addView(layout1);
            }
        });
        textView2 = findViewById(R.id.textView144);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentBtn.setTextColor(0xff383838);
                textView2.setTextColor(0xff1e90ff);
                presentBtn = textView2;
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.addView(layout2);
            }
        });
        shaixuan = findViewById(R.id.textView145);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap, so its highlights always reflect the current
                // mid and cate_name.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View pop = inflater.inflate(R.layout.zhiye_video_shaixuan_layout, null, false);
                popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // The size given to the constructor is overridden here, so the popup fills the
                // screen in both directions.
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                RelativeLayout frame1 = pop.findViewById(R.id.frame1);
                for (int i = 0; i < type1.length; i++) {
                    TextView set = new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 140);
                    // Places labels in a three-column grid of 300 by 140 cells. Column i % 3 gives
                    // left margin 40, 360 or 680, and row i / 3 gives 150 per row plus 40 from the
                    // top; label 7, for example, lands at left 360, top 340.
                    if (i % 3 == 0) {
                        params.leftMargin = 40;
                    } else if (i % 3 == 1) {
                        params.leftMargin = 320 + 40;
                    } else if (i % 3 == 2) {
                        params.leftMargin = 640 + 40;
                    }
                    params.topMargin = i / 3 * 150 + 40;
                    set.setText(type1[i]);
                    frame1.addView(set, params);
                    // The all label is highlighted when group 1 is active with no category;
                    // otherwise the label equal to cate_name is highlighted.
                    if (mid.equals("1") && cate_name.equals("") && i == 0) {
                        set.setTextColor(0xff1e90ff);
                    }
                    if (mid.equals("1") && cate_name.equals(type1[i])) {
                        set.setTextColor(0xff1e90ff);
                    }
                    set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking the all label clears cate_name; any other label becomes the
                            // category.
                            if (set.getText().toString().equals("全部")) {
                                cate_name = "";
                            } else {
                                cate_name = set.getText().toString();
                            }
                            mid = "1";
                            // A new filter restarts paging from offset 0. The 199 request asks for
                            // the first page with the same 10 that the handler later adds to the
                            // offset.
                            pageOffset = 0;
                            mlogincontroller.sendAsynMessage(199, mid, cate_name, "10", String.valueOf(pageOffset));
                            popupWindow.dismiss();
                        }
                    });
                }
                RelativeLayout frame2 = pop.findViewById(R.id.frame2);
                // Same grid and highlight logic as above, but for group 2, so a choice here sets
                // mid to "2".
                for (int i = 0; i < type2.length; i++) {
                    TextView set = new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 140);
                    if (i % 3 == 0) {
                        params.leftMargin = 40;
                    } else if (i % 3 == 1) {
                        params.leftMargin = 320 + 40;
                    } else if (i % 3 == 2) {
                        params.leftMargin = 640 + 40;
                    }
                    params.topMargin = i / 3 * 150 + 40;
                    set.setText(type2[i]);
                    frame2.addView(set, params);
                    if (mid.equals("2") && cate_name.equals("") && i == 0) {
                        set.setTextColor(0xff1e90ff);
                    }
                    if (mid.equals("2") && cate_name.equals(type2[i])) {
                        set.setTextColor(0xff1e90ff);
                    }
                    set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (set.getText().toString().equals("全部")) {
                                cate_name = "";
                            } else {
                                cate_name = set.getText().toString();
                            }
                            mid = "2";
                            pageOffset = 0;
                            mlogincontroller.sendAsynMessage(199, mid, cate_name, "10", String.valueOf(pageOffset));
                            popupWindow.dismiss();
                        }
                    });
                }
                // Anchored below the filter label that was tapped.
                popupWindow.showAsDropDown(v);
            }
        });
        listView = findViewById(R.id.listmodel);
        // Registers this activity as the load listener, so the list calls onLoad when it wants
        // another page.
        listView.setInteface(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), zhiye_video_detailActivity.class);
                // The position indexes list directly, and list is whatever the 200 and 202
                // branches last filled. The three extras are the ones zhiye_video_detailActivity
                // reads in its onCreate.
                String VID = list.get(position).getId();
                String name = list.get(position).getTitle();
                String cate_name = list.get(position).getCate_name();
                intent.putExtra("name", name);
                intent.putExtra("VID", VID);
                intent.putExtra("cate_name", cate_name);
                startActivity(intent);
            }
        });
        listView2 = findViewById(R.id.listview2);
        listView2.setVerticalScrollBarEnabled(false);
        listView2.setHorizontalScrollBarEnabled(false);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped category as selected and redraws, then asks for that category's
                // items, which arrive in the 210 branch.
                adaper2.setSelectedPosition(position);
                adaper2.notifyDataSetInvalidated();
                mlogincontroller.sendAsynMessage(209, list2.get(position).getCate_id());
            }
        });
        listView3 = findViewById(R.id.listview3);
        listView3.setVerticalScrollBarEnabled(false);
        listView3.setHorizontalScrollBarEnabled(false);
        listView3.setDividerHeight(0);
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), zhiye_baoku_detailActivity.class);
                String VID = list3.get(position).getId();
                String name = list3.get(position).getTitle();
                intent.putExtra("name", name);
                intent.putExtra("VID", VID);
                startActivity(intent);
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Initial requests: the first page of group 1 with no category at offset 0, the category
        // column, and the items of one category.
        mlogincontroller.sendAsynMessage(199, "1", "", "10", "0");
        mlogincontroller.sendAsynMessage(207, "1");
        mlogincontroller.sendAsynMessage(209, "346");

        layout = findViewById(R.id.layout);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        // Only the first pane starts attached to the container, matching the first tab being
        // highlighted.
        layout.removeView(layout2);
    }

    @Override
    public void onModelChanged(int code, Object... obj) {
        // Hands the first payload to the handler with the code as msg.what, so results are
        // processed on the thread that created the handler.
        Message msg = Message.obtain(handler, code, obj[0]);
        msg.sendToTarget();
    }

    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 200: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        // A fresh first page: the list and adapter are replaced rather than
                        // appended to, and the offset moves past the 10 requested rows.
                        list = new ArrayList<>();
                        JSONObject data = JSON.parseObject(result.getData());
                        JSONArray array = (JSONArray) data.get("rows");
                        for (int i = 0; i < array.size(); i++) {
                            zhiye_video_list_model model = JSON.parseObject(array.get(i).toString(), zhiye_video_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;
                        adaper1 = new zhiye_video_list_Adaper(getApplicationContext(), (ArrayList<zhiye_video_list_model>) list);
                        listView.setAdapter(adaper1);
                    }
                }
                break;
                case 202: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        JSONObject data = JSON.parseObject(result.getData());
                        JSONArray array = (JSONArray) data.get("rows");
                        // A further page: rows are appended to the existing list, and the current
                        // adapter is notified instead of being replaced.
                        for (int i = 0; i < array.size(); i++) {
                            zhiye_video_list_model model = JSON.parseObject(array.get(i).toString(), zhiye_video_list_model.class);
                            list.add(model);
                        }
                        pageOffset += 10;

                    }
                    // These run even when the result code is not 200, so the list leaves its
                    // loading state after every load-more reply.
                    adaper1.notifyDataSetChanged();
                    listView.loadComplete();
                }
                break;
                case 208: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        JSONArray array = JSON.parseArray(result.getData());
                        for (int i = 0; i < array.size(); i++) {
                            zhiye_baoku_one_model model = JSON.parseObject(array.get(i).toString(), zhiye_baoku_one_model.class);
                            // Rows are appended to list2, which is not cleared first, so a second
                            // 208 result would add to the column.
                            list2.add(model);
                        }
                        adaper2 = new zhiye_baoku_one_Adaper(getApplicationContext(), (ArrayList<zhiye_baoku_one_model>) list2);
                        listView2.setAdapter(adaper2);
                    }
                }
                break;
                case 210: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        // Each category's items replace the previous ones in the right-hand list.
                        list3 = new ArrayList<>();
                        JSONObject object = JSON.parseObject(result.getData());
                        JSONArray array = (JSONArray) object.get("rows");
                        for (int i = 0; i < array.size(); i++) {
                            zhiye_baoku_two_model model = JSON.parseObject(array.get(i).toString(), zhiye_baoku_two_model.class);
                            list3.add(model);
                        }
                        adaper3 = new zhiye_baoku_two_Adaper(getApplicationContext(), (ArrayList<zhiye_baoku_two_model>) list3);
                        listView3.setAdapter(adaper3);
                    }
                }
                break;
            }
        }
    };

    @Override
    public void onLoad() {
        // Requests the next page of the current filter starting at pageOffset; the 202 branch
        // appends it and moves the offset on by 10.
        mlogincontroller.sendAsynMessage(201, mid, cate_name, "10", String.valueOf(pageOffset));
    }
}
