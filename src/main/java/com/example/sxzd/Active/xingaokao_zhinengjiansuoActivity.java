/*
 * Shows paged search results for the keyword, year and search type passed in the intent, using the
 * same row model and adapter as the subject list screen. The first page is requested with id 267
 * and each later page with id 269 from onLoad. Replies pass through onModelChanged to handler,
 * where id 268 builds a new list and adapter and id 270 appends to the list. anInt holds the
 * offset sent with each request and grows by 10 after each reply with code 200.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class xingaokao_zhinengjiansuoActivity extends BaseActivity  implements ModelChangeListener, MyListViewUtils.LoadListener{
    private Button fanhui;
    private String keyword;
    private String year;
    private String searchtype;
    private TextView textView;
    private RLoginResult loginResult;
    private LoginController mlogincontroller;
    private xingaokao_kemuxuanzhuanye_Adaper adaper;
    private MyListViewUtils listView;
    /**
     * Offset of the next page: 0 for the first request, then raised by 10 after each successful
     * reply.
     */
    private int anInt = 0;
    private List<xingaokao_kemuxuanzhuanye_model> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaokao_zhinengjiansuo);
        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        year = intent.getStringExtra("year");
        searchtype = intent.getStringExtra("searchtype");
        textView = findViewById(R.id.textView230);
        // textView230 opens xingaogao_shoucangActivity.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), xingaogao_shoucangActivity.class);
                startActivity(intent);
            }
        });
        listView = findViewById(R.id.listmodel);
        listView.setInteface(this);
        loginResult = ((SXZDApplication)getApplication()).mLoginResult;
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The argument order differs from the subject list screen: user id, page size "10",
        // offset, year, province id, search type, keyword, province name. The keyword is sent as
        // given, without URL encoding.
        mlogincontroller.sendAsynMessage(267,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),year,
                String.valueOf(loginResult.getProvinceid()),searchtype,keyword,loginResult.getProvincename());
    }

    @Override
    public void onModelChanged(int modelId, Object... infos) {
        handler.obtainMessage(modelId,infos[0]).sendToTarget();
    }
    private Handler handler = new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 268:{
                    Result1 result = (Result1)msg.obj;
                    // The list is replaced on every 268 reply, but the adapter is built only when
                    // the code is 200; on other codes the list view keeps whatever adapter it
                    // already had.
                    list = new ArrayList<xingaokao_kemuxuanzhuanye_model>();
                    if(result.getCode() == 200){
                        Map<String, Object> map = JSON.parseObject(result.getData());
                        JSONArray array = JSON.parseArray(map.get("rows").toString());
                        for(int i = 0;i < array.size();i++){
                            xingaokao_kemuxuanzhuanye_model item = JSON.parseObject(array.get(i).toString(),xingaokao_kemuxuanzhuanye_model.class);
                            list.add(item);
                        }
                        // Advances the offset by one page of 10, so the next onLoad asks from
                        // offset 10.
                        anInt = anInt + 10;
                        adaper = new xingaokao_kemuxuanzhuanye_Adaper(getApplicationContext(),(ArrayList<xingaokao_kemuxuanzhuanye_model>) list);

                        // The delete callback only refreshes the view from the same list.
                        adaper.setOnItemDeleteClickListener(new xingaokao_kemuxuanzhuanye_Adaper.onItemDeleteListener() {
                            @Override
                            public void onDeleteClick(int i) {
                                adaper.notifyDataSetChanged();
                            }
                        });
                        listView.setAdapter(adaper);
                    }
                    break;
                }
                case 270:{
                    Result1 result = (Result1)msg.obj;
                    // Rows from a later page are appended to the list held by the adapter built
                    // for the first page.
                    if(result.getCode() == 200){
                        Map<String, Object> map = JSON.parseObject(result.getData());
                        JSONArray array = JSON.parseArray(map.get("rows").toString());
                        for(int i = 0;i < array.size();i++){
                            xingaokao_kemuxuanzhuanye_model item = JSON.parseObject(array.get(i).toString(),xingaokao_kemuxuanzhuanye_model.class);
                            list.add(item);
                        }
                        anInt = anInt + 10;
                    }
                    // The list is refreshed and loadComplete is called whatever the code, so the
                    // list can request more again.
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
                    break;
                }
            }
        }
    };

    @Override
    public void onLoad() {
        mlogincontroller.sendAsynMessage(269,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),year,
                String.valueOf(loginResult.getProvinceid()),searchtype,keyword,loginResult.getProvincename());
    }
}
