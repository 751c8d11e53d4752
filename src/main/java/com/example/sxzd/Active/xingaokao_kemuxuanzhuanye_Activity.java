/*
 * Shows a paged list of rows for the subject and year passed in the intent, with two filters
 * (level and province) picked from a popup. Each request goes through LoginController with a page
 * size of "10" and the offset held in anInt: id 251 fetches a first page at start or after a
 * filter change, and id 253 fetches the next page from onLoad. Replies come back through
 * onModelChanged and are posted to handler. There, id 252 replaces the list and builds a new
 * adapter, and id 254 appends to the list. anInt is set to 0 whenever a filter changes and grows
 * by 10 after each reply with code 200.
 */
package com.example.sxzd.Active;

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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Adapter.xingaokao_kemuxuanzhuanye_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xingaokao_kemuxuanzhuanye_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class xingaokao_kemuxuanzhuanye_Activity extends BaseActivity  implements ModelChangeListener, MyListViewUtils.LoadListener{

    private Button fanhui;
    private TextView textView;
    private TextView textView2;
    private PopupWindow popupWindow;//筛选弹窗
    private RLoginResult loginResult;
    private RelativeLayout frame1;//本科/专科选项容器
    private RelativeLayout frame2;//省份选项容器
    /**
     * year and subject come from the intent extras and are sent unchanged (subject URL-encoded)
     * with every request.
     */
    private String year;
    private  String subject;
    private xingaokao_kemuxuanzhuanye_Adaper adaper;
    private MyListViewUtils listView;
    /**
     * Province filter; the empty string stands for the "不限" option, so no province is sent to the
     * server.
     */
    private String proStr = "";
    /**
     * Level filter from bzkeArr; the empty string stands for "不限", as with proStr.
     */
    private String bzk = "";
    private LoginController mlogincontroller;
    private TextView shaixuan;
    /**
     * subject URL-encoded as UTF-8, computed once in onCreate and reused by every request.
     */
    private String subStr;
    /**
     * Offset of the next page. It starts at 0, is reset to 0 on each filter pick and moves up by
     * 10 after every successful reply, matching the page size "10" sent with each request.
     */
    private int anInt = 0;
    private  List<xingaokao_kemuxuanzhuanye_model> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaokao_kemuxuanzhuanye_);
        fanhui = findViewById(R.id.Listdetail_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        subject = intent.getStringExtra("subject");
        year = intent.getStringExtra("year");
        loginResult = ((SXZDApplication)getApplication()).mLoginResult;
        textView = findViewById(R.id.textView209);
        // The title is the subject followed by the year in brackets, so subject "X" and year
        // "2020" give "X(2020年)".
        textView.setText(subject+"("+year+"年)");
        listView = findViewById(R.id.listmodel);
        // From here textView refers to textView218, which opens xingaogao_shoucangActivity; the
        // title view is not touched again.
        textView = findViewById(R.id.textView218);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), xingaogao_shoucangActivity.class);
                startActivity(intent);
            }
        });

        // Registers this activity as the list's LoadListener, so scrolling for more rows calls
        // onLoad.
        listView.setInteface(this);
        shaixuan = findViewById(R.id.textView219);
        shaixuan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                shaixuanclicked();
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        try {
            subStr = URLEncoder.encode(subject,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // First page: page size "10", offset 0, user id, year, province id, encoded subject,
        // province filter, province name and level filter; both filters are still empty here.
        mlogincontroller.sendAsynMessage(251,"10",String.valueOf(anInt),String.valueOf(loginResult.getId()),year,
                String.valueOf(loginResult.getProvinceid()),subStr,proStr,loginResult.getProvincename(),bzk);
    }
    //筛选函数
    private void shaixuanclicked(){

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.xingaokao_kemoxuanzhuanye_shaixuanlayout, null, false);
        // The popup is focusable, and both its width and height are then forced to MATCH_PARENT.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        frame1 = layout.findViewById(R.id.frame1);
        for (int i = 0; i < bzkeArr.length; i++) {
            final TextView sete = new TextView(getApplicationContext());
            // Options sit on a grid of 5 per row, each 200x140 px, stepped 220 px across and 150
            // px down from a 40 px margin. For example, i = 7 falls in column 2, row 1, giving
            // left 480 and top 190.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(200,140);
            layoutParams1.leftMargin = (i % 5) * 220+40;
            layoutParams1.topMargin = (i / 5) * 150+40;
            sete.setText(bzkeArr[i]);
            sete.setTag(String.valueOf(i));
            // With no filter set, "不限" at index 0 is highlighted; otherwise the option whose text
            // equals bzk is.
            if(bzk.equals("")&&i == 0){
                sete.setTextColor(0xff1e90ff);
            }
            if(bzkeArr[i].equals(bzk)){
                sete.setTextColor(0xff1e90ff);
            }
            sete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "不限" clears the filter instead of sending its text.
                    if (sete.getText().equals("不限")){
                        bzk = "";
                    } else {
                        bzk = sete.getText().toString();
                    }
                    popupWindow.dismiss();
                    // Offset goes back to 0 so the filtered query starts from its first page.
                    anInt = 0;
                    mlogincontroller.sendAsynMessage(251,"10",String.valueOf(anInt),String.valueOf(loginResult.getId()),year,
                            String.valueOf(loginResult.getProvinceid()),subStr,proStr,loginResult.getProvincename(),bzk);
                }
            });
            frame1.addView(sete,layoutParams1);
        }
        frame2 = layout.findViewById(R.id.frame2);
        // Same grid as the level options; the 33 provinces fill rows 0 to 6, and the last one (i =
        // 32) sits at top 940.
        for (int i = 0; i < provinceArr.length; i++) {
            final TextView sete = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(200,140);
            layoutParams1.leftMargin = (i % 5) * 220+40;
            layoutParams1.topMargin = (i / 5) * 150+40;
            sete.setText(provinceArr[i]);
            if(proStr.equals("")&&i == 0){
                sete.setTextColor(0xff1e90ff);
            }
            if(provinceArr[i].equals(proStr)){
                sete.setTextColor(0xff1e90ff);
            }
            sete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sete.getText().equals("不限")){
                        proStr = "";
                    } else {
                        proStr = sete.getText().toString();
                    }
                    popupWindow.dismiss();
                    anInt = 0;
                    mlogincontroller.sendAsynMessage(251,"10",String.valueOf(anInt),String.valueOf(loginResult.getId()),year,
                            String.valueOf(loginResult.getProvinceid()),subStr,proStr,loginResult.getProvincename(),bzk);
                }
            });
            frame2.addView(sete,layoutParams1);
        }
        popupWindow.showAsDropDown(shaixuan);
    }

    @Override
    public void onModelChanged(int modelId, Object... infos) {
        // Only infos[0] is passed on. Posting it to handler moves list and adapter updates onto
        // the thread handler was created on, the one that builds the activity.
        handler.obtainMessage(modelId,infos[0]).sendToTarget();
    }
    /**
     * Index 0 of each array is "不限", which is highlighted by default and maps to an empty filter.
     */
    String[] provinceArr = {"不限","浙江","天津","上海","福建","安徽","北京","河南",
            "江苏","江西","河北","山西","内蒙古","山东","湖北","湖南","海南","广东","广西","辽宁","吉林"
            ,"黑龙江","新疆","陕西","甘肃","青海","宁夏","重庆","四川","贵州","云南","西藏","香港"};
    String[] bzkeArr = {"不限","本科","专科"};
    private Handler handler = new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 252: {
                    Result1 result = (Result1)msg.obj;
                    // Earlier rows are dropped here. If the code is not 200, the list stays empty
                    // and anInt does not move.
                    list = new ArrayList<xingaokao_kemuxuanzhuanye_model>();
                    if(result.getCode() == 200){
                        // The reply data is a JSON object whose "rows" array holds the items; each
                        // one is parsed into the model class.
                        Map<String, Object> map = JSON.parseObject(result.getData());
                        JSONArray array = JSON.parseArray(map.get("rows").toString());
                        for(int i = 0;i < array.size();i++){
                            xingaokao_kemuxuanzhuanye_model item = JSON.parseObject(array.get(i).toString(),xingaokao_kemuxuanzhuanye_model.class);
                            list.add(item);
                        }
                        // The offset grows by 10 for every successful page, whatever the number of
                        // rows received.
                        anInt = anInt + 10;
                    }
                    // A fresh adapter is made for each first page, whatever its code. Later pages
                    // are appended to list and shown through notifyDataSetChanged.
                    adaper = new xingaokao_kemuxuanzhuanye_Adaper(getApplicationContext(),(ArrayList<xingaokao_kemuxuanzhuanye_model>) list);
                    // The delete callback only refreshes the view from the same list.
                    adaper.setOnItemDeleteClickListener(new xingaokao_kemuxuanzhuanye_Adaper.onItemDeleteListener() {
                        @Override
                        public void onDeleteClick(int i) {
                            adaper.notifyDataSetChanged();
                        }
                    });
                    listView.setAdapter(adaper);
                    break;
                }
                case 254:{
                    Result1 result = (Result1)msg.obj;
                    // Rows from a later page are appended to the list held by the current adapter.
                    if(result.getCode() == 200){
                        Map<String, Object> map = JSON.parseObject(result.getData());
                        JSONArray array = JSON.parseArray(map.get("rows").toString());
                        for(int i = 0;i < array.size();i++){
                            xingaokao_kemuxuanzhuanye_model item = JSON.parseObject(array.get(i).toString(),xingaokao_kemuxuanzhuanye_model.class);
                            list.add(item);
                        }
                        anInt = anInt + 10;
                    }
                    // The list is refreshed and loadComplete is called even when the code is not
                    // 200, so the list can ask for more again.
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
                    break;
                }
            }
        }
    };

    /**
     * Asks for the next page with id 253, using the current offset and the same filters and
     * encoded subject as the first page.
     */
    @Override
    public void onLoad() {mlogincontroller.sendAsynMessage(253,"10",String.valueOf(anInt),String.valueOf(loginResult.getId()),year,
            String.valueOf(loginResult.getProvinceid()),subStr,proStr,loginResult.getProvincename(),bzk);
    }
}
