/*
 * Shows one university ranking list, picked by the VID extra, with keyword search, a province and
 * school-type filter popup, and paged loading as the list scrolls. Every request goes through
 * LoginController.sendAsynMessage, and answers come back through onModelChanged, which posts them
 * to the handler. Requests sent with code 213 reset pageOffset and carry the current filters,
 * while onLoad sends code 215 for the next page. The handler treats a 214 reply as a fresh first
 * page, rebuilding the list and adapter, and a 216 reply as a further page appended to that list.
 * Keyword and filter state live in fields, so later pages reuse the same query.
 */
package com.example.sxzd.Active;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.daxuepaiming_detail_list_adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.daxuepaiming_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class Daxuepaihang_detailActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private String vid;
    private TextView name;
    private Button fanhui;
    private LoginController mlogincontroller;
    private MyListViewUtils listView;
    private daxuepaiming_detail_list_adaper adaper;
    private PopupWindow popupWindow;

    private SearchView searchView;
    private TextView shaixuan;
    /**
     * School-type filter sent with each request; empty means no filter and is what the 不限 choice
     * stores.
     */
    private String yxtype = "";
    /**
     * Offset of the next page to ask for; set to 0 before each first-page request and raised by 10
     * after each successful reply, so after a first page it is 10 and onLoad asks for rows from
     * 10, then 20.
     */
    private int pageOffset;
    private RelativeLayout frame1;
    private RelativeLayout frame2;
    /**
     * Province filter as an ID from provinceID; "0" is the 不限 entry at index 0 and is also what
     * the first request in onCreate sends.
     */
    private String provinceid = "0";
    /**
     * Current search text, updated on every keystroke; first-page requests read it, while onLoad
     * uses listkw instead.
     */
    private String kw = "";
    /** The keyword of the list shown, as its first page was asked for. */
    private String listkw = "";
    /**
     * Rows shown by the adapter; replaced by a new list on each 214 reply and appended to on each
     * 216 reply.
     */
    List<daxuepaiming_list_model> list = new ArrayList<>();
    String[] provinceArr = new String[]{"不限", "浙江", "天津", "上海", "福建", "安徽", "北京", "河南", "江苏", "江西", "河北", "山西", "内蒙古", "山东", "湖北", "湖南", "海南", "广东", "广西", "辽宁", "吉林", "黑龙江", "新疆", "陕西", "甘肃", "青海", "宁夏", "重庆", "四川", "贵州", "云南", "西藏", "香港"};
    /**
     * Parallel to provinceArr: the name at index i is sent as the ID at the same index, so both
     * arrays must keep the same length and order.
     */
    String[] provinceID = new String[]{"0", "1", "2", "3", "4", "5", "6", "16", "154", "432", "600", "803", "959", "1085", "1459", "1591", "1745", "1870", "2037", "2174", "2309", "2392", "2551", "2680", "2808", "2922", "2983", "3015", "3058", "3284", "3391", "3556", "3741"};
    /**
     * School-type labels; index 0 stands for no filter and is sent as an empty yxtype, while every
     * other label is sent as its own text.
     */
    String[] typeArr = new String[]{"不限", "综合", "理工", "财经", "农业", "林业", "医药", "师范", "体育", "语言", "政法", "艺术", "军事", "民族"};

    /**
     * Built with no Looper, so it binds to the thread that creates the activity, the main thread,
     * and work posted from onModelChanged runs there, where the list view may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 214: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        // A new list rather than a clear, so the adapter built below is handed
                        // this list and later 216 replies append into it.
                        list = new ArrayList<>();
                        JSONObject obj = JSON.parseObject(result.getData());
                        // Expects the data string to be a JSON object holding a rows array; each
                        // element is parsed into one list row.
                        JSONArray array = JSON.parseArray(obj.get("rows").toString());
                        for (int i = 0; i < array.size(); i++) {
                            daxuepaiming_list_model model = JSON.parseObject(array.get(i).toString(), daxuepaiming_list_model.class);
                            list.add(model);
                        }
                        //刷新页面
                        pageOffset = pageOffset + 10;
                        // A new adapter is set on every first-page reply so the list view shows
                        // the list just built.
                        adaper = new daxuepaiming_detail_list_adaper(getApplicationContext(), (ArrayList<daxuepaiming_list_model>) list);
                        listView.setAdapter(adaper);
                    }
                    break;
                }
                case 216: {
                    Result1 result = (Result1) msg.obj;
                    if (result.getCode() == 200) {
                        JSONObject obj = JSON.parseObject(result.getData());
                        JSONArray array = JSON.parseArray(obj.get("rows").toString());
                        for (int i = 0; i < array.size(); i++) {
                            daxuepaiming_list_model model = JSON.parseObject(array.get(i).toString(), daxuepaiming_list_model.class);
                            list.add(model);
                        }
                        // Only a successful page moves the offset, so after a failed page the next
                        // onLoad asks again with the same offset.
                        pageOffset = pageOffset + 10;
                    }
                    // Both calls run whatever the reply code, so the list is told the load has
                    // finished even when the page failed.
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daxuepaihang_detail);
        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = findViewById(R.id.weiclass_title);
        Intent intent = getIntent();
        name.setText(intent.getStringExtra("name"));
        // VID picks the ranking and is sent with every request; DaxuepaimingActivity passes "1" to
        // "5".
        vid = intent.getStringExtra("VID");
        searchView = findViewById(R.id.search);
        searchView.setBackgroundColor(0xFFD9D9D9);
        searchView.setIconifiedByDefault(false);
        searchView.setBackgroundResource(R.drawable.searchview_line);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting starts a new first page with the typed text and records it in listkw
                // for later pages; returning false leaves the SearchView's own submit handling in
                // place.
                kw = query;
                pageOffset = 0;
                listkw = kw;
                mlogincontroller.sendAsynMessage(213, kw, vid, yxtype, provinceid, "10", String.valueOf(pageOffset));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only stores the text; no request is sent until submit or a filter pick, and a
                // page load keeps listkw.
                kw = newText;
                return false;
            }
        });
        shaixuan = findViewById(R.id.textView156);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and both grids are rebuilt on every tap, so the highlighted entries
                // match the current provinceid and yxtype.
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                //引入窗口配置文件
                View view = inflater.inflate(R.layout.daxuepaiming_shaixuan_layout, null, false);
                popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //设置弹窗大小
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                frame1 = view.findViewById(R.id.frame1);
                // Lays names out in a five-column grid of 200x140 cells: for i = 7 the column is
                // 7%5 = 2 and the row is 7/5 = 1, giving a left margin of 2*220+40 = 480 and a top
                // margin of 1*150+40 = 190.
                for (int i=0;i<provinceArr.length;i++){
                    TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(200,140);
                    params.leftMargin=(i%5)*220+40;
                    params.topMargin=(i/5)*150+40;
                    sete.setText(provinceArr[i]);
                    // The index is stored as the tag so the click handler can look up the matching
                    // ID in provinceID.
                    sete.setTag(String.valueOf(i));
                    frame1.addView(sete,params);
                    if (provinceid.equals(provinceID[i])){
                        sete.setTextColor(0xFF1E90FF);
                    }
                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking a province keeps the current keyword and type, closes the
                            // popup and asks for a new first page.
                            provinceid=provinceID[Integer.parseInt((String)sete.getTag())];
                            popupWindow.dismiss();
                            pageOffset = 0;
                            listkw = kw;
                            mlogincontroller.sendAsynMessage(213, kw, vid, yxtype, provinceid, "10", String.valueOf(pageOffset));
                        }
                    });
                }
                frame2 = view.findViewById(R.id.frame2);
                for (int i=0;i<typeArr.length;i++){
                    TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(200,140);
                    params.leftMargin=(i%5)*220+40;
                    params.topMargin=(i/5)*150+40;
                    sete.setText(typeArr[i]);
                    // With no type chosen the 不限 entry at index 0 is highlighted; otherwise the
                    // entry whose text equals yxtype is.
                    if (yxtype.equals("") && i==0){
                        sete.setTextColor(0xFF1E90FF);
                    }if (typeArr[i].equals(yxtype)){
                        sete.setTextColor(0xFF1E90FF);
                    }
                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 不限 clears the filter rather than sending its label.
                            if (sete.getText().equals("不限")){
                                yxtype="";
                            }else {
                                yxtype=sete.getText().toString();
                            }
                            popupWindow.dismiss();
                            pageOffset = 0;
                            listkw = kw;
                            mlogincontroller.sendAsynMessage(213, kw, vid, yxtype, provinceid, "10", String.valueOf(pageOffset));
                        }
                    });
                    frame2.addView(sete,params);
                }
                popupWindow.showAsDropDown(v);
            }
        });
        listView=findViewById(R.id.listmodel);
        // Registers this activity so the list calls onLoad when it wants another page.
        listView.setInteface(this);
        listView.setDividerHeight(0);

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // First page with the field defaults: no keyword, no type, province "0", offset 0, and the
        // count "10" that matches the step pageOffset advances by.
        mlogincontroller.sendAsynMessage(213, "", vid, "", "0", "10", "0");
    }

    @Override
    public void onModelChanged(int arg0, Object... args) {
        // Forwards only the first argument, as msg.obj, with arg0 as the message code; the handler
        // casts it to Result1 for codes 214 and 216 and ignores other codes.
        handler.obtainMessage(arg0, args[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Uses listkw rather than kw so text typed but not submitted does not change the query of
        // the list being extended, while type, province and offset come from the current fields.
        mlogincontroller.sendAsynMessage(215, listkw, vid, yxtype, provinceid, "10", String.valueOf(pageOffset));
    }
}
