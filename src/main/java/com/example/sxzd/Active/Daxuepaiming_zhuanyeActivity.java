/*
 * Shows a list of rows fetched in pages through LoginController, with keyword search, a subject
 * filter, and more pages appended as the list asks for them. Requests go out through
 * sendAsynMessage: what 217 asks for a fresh list (on start, on search submit, on a subject pick)
 * and 219 asks for the next page. Each request carries a keyword, the subject filter onetype and
 * the offset anInt. Results come back through onModelChanged, which posts them to the handler:
 * what 218 replaces the list and its adapter, and 220 appends to the same list. The fields kw,
 * listkw, onetype and anInt are shared by all these paths, and each fresh request resets anInt to
 * 0 before sending.
 */
package com.example.sxzd.Active;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.sxzd.Adapter.daxuepaiming_zhuanye_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.daxuepaiming_zhuanye_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class Daxuepaiming_zhuanyeActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private TextView name,shaixuan;
    private SearchView searchView;
    private Button fanhui;
    private String              kw;//模糊搜索内容
    private String              listkw = "";//当前列表的搜索内容
    private MyListViewUtils listView;
    private PopupWindow popupWindow;
    private RelativeLayout frame1;
    private String onetype;
    /**
     * Offset of the next page to request. It is reset to 0 for a fresh list and grows by 10 after
     * each successful result, matching the "10" sent with every request.
     */
    private int anInt;
    private LoginController mlogincontroller;
    private daxuepaiming_zhuanye_list_Adaper adaper;
    /**
     * Rows shown by the list. The adapter is built on this same object, so rows appended in case
     * 220 appear after notifyDataSetChanged.
     */
    private List<daxuepaiming_zhuanye_model> list;
    /**
     * Subject labels offered in the filter popup. The first entry, 不限, stands for no filter and is
     * sent as an empty onetype.
     */
    private String[]            typeArr ;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it binds to the
     * main looper and handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A fresh result: the old list is dropped and a new adapter is set, which also
                // shows the rows from the top.
                case 218:
                    Result1 result218 = (Result1) msg.obj;
                    if (result218.getCode() == 200) {
                        list=new ArrayList<>();
                        JSONObject data = JSON.parseObject(result218.getData());
                        // The data string is parsed as an object whose "rows" field holds the row
                        // array; each element becomes one model.
                        JSONArray rows = JSON.parseArray(data.get("rows").toString());
                        for (int i = 0; i < rows.size(); i++) {
                            daxuepaiming_zhuanye_model model =
                                    JSON.parseObject(rows.get(i).toString(), daxuepaiming_zhuanye_model.class);
                            list.add(model);
                        }
                        // The offset moves by 10 even if fewer rows came back, e.g. 7 rows on the
                        // first page still gives anInt = 10.
                        anInt = anInt +10;
                    adaper=new daxuepaiming_zhuanye_list_Adaper(getApplicationContext(),
                            (ArrayList<daxuepaiming_zhuanye_model>) list);
                        listView.setAdapter(adaper);

                    }
                    break;
                // A next-page result: rows are appended to the existing list instead of replacing
                // it.
                case 220:
                    Result1 result220 = (Result1) msg.obj;
                    if (result220.getCode() == 200) {
                        JSONObject data = JSON.parseObject(result220.getData());
                        JSONArray rows = JSON.parseArray(data.get("rows").toString());
                        for (int i = 0; i < rows.size(); i++) {
                            daxuepaiming_zhuanye_model  model = JSON.parseObject(rows.get(i).toString(),
                                    daxuepaiming_zhuanye_model.class);
                            list.add(model);
                        }
                        anInt=anInt+10;
                    }
                    // Runs outside the code check, so the list's loading state is ended even when
                    // the page request failed.
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daxuepaiming_zhuanye);
        // Start with no keyword, no filter and offset 0, the same values the first request below
        // sends.
        kw="";
        onetype="";
        anInt=0;
        list=new ArrayList<>();
        typeArr=new String[]{"不限","工学","农学","哲学","经济学","法学","教育学","文学","历史学","理学","管理学","艺术学"};
        fanhui = (Button)findViewById(R.id.Listdetail_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Daxuepaiming_zhuanyeActivity.this.finish();
            }
        });
        name =(TextView) findViewById(R.id.textView5);
        Intent intent = getIntent();
        // The title comes from the "name" extra of the starting intent.
        name.setText(intent.getStringExtra("name"));
        searchView = (SearchView)findViewById(R.id.search);
        searchView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        searchView.setIconifiedByDefault(false);
        searchView.setBackgroundResource(R.drawable.searchview_line);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit starts a new list: the keyword is also copied to listkw so later page
                // loads keep using it, and the offset goes back to 0.
                kw=query;listkw=kw;anInt=0;
                mlogincontroller.sendAsynMessage(217, kw, "7", "",
                        "0", onetype, "10",String.valueOf(anInt));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The typed text is only stored. It is used by the next submit or filter pick; a
                // page load keeps listkw.
                kw=newText;
                return false;
            }
        });
        shaixuan=(TextView)findViewById(R.id.textView156);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater mLayoutInflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout=mLayoutInflater.inflate(R.layout.daxuepaiming_zhuanye_shaixuanlayout,
                        null,false);
                popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,true);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                frame1=(RelativeLayout) layout.findViewById(R.id.frame1);
                //添加学科
                for(int i=0;i<typeArr.length;i++) {
                    final TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(200,140);
                    params.leftMargin = (i%5)*220+40;
                    params.topMargin = (i/5)*150+40;
                    sete.setText(typeArr[i]);
                    sete.setTag(String.valueOf(i));
                    frame1.addView(sete, params);
                    // The current filter is shown in blue: 不限 when onetype is empty, or the label
                    // equal to onetype.
                    if(onetype.equals("")&&i==0)
                    {sete.setTextColor(Color.parseColor("#1e90ff"));}
                    if(onetype.equals(typeArr[i]))
                    {sete.setTextColor(Color.parseColor("#1e90ff"));}
                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking 不限 clears the filter, and any other label becomes the filter
                            // text.
                            if (sete.getText().toString().equals("不限")) {
                                onetype = "";
                            }
                            else {onetype = sete.getText().toString();}
                            // Uses the currently typed kw even if it was never submitted, and
                            // stores it as listkw so page loads match this fresh list.
                            anInt=0;listkw=kw;popupWindow.dismiss();
                            mlogincontroller.sendAsynMessage(217, kw, "7", "",
                                    "0", onetype, "10",String.valueOf(anInt));

                        }

                    });
                }
                // Opens the popup below the tapped filter label. The popup is rebuilt on every
                // tap, so the highlight reflects the current onetype.
                popupWindow.showAsDropDown(v);
            }
        });
        listView =(MyListViewUtils) findViewById(R.id.listmodel);
        listView.setInteface((MyListViewUtils.LoadListener) this);
        listView.setDividerHeight(0);
        // The controller is created and its listener set before the first request, so the first
        // result can reach onModelChanged.
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(217, "", "7", "",
                "0", "", "10","0");
    }
    @Override
    public void onModelChanged(int what, Object... o) {
        // Only the first argument is forwarded; it is posted as msg.obj with the same what code,
        // and the handler casts it to Result1.
        handler.obtainMessage(what, o[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Next page with the list's keyword and the current filter, starting at offset anInt.
        mlogincontroller.sendAsynMessage(219,listkw, "7", "",
                "0", onetype, "10",String.valueOf(anInt));
    }
}
