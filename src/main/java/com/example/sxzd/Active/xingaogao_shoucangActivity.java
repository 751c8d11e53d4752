/*
 * Lists the user's saved items from the server in pages of ten and loads more when the list view
 * asks. onCreate sends request 255 with the user id, page size "10" and offset "0". Reply 256
 * parses the rows into models, appends them to list and sets a new adapter on the list view. When
 * MyListViewUtils calls onLoad, request 257 goes out with the current offset, and reply 258
 * appends the next rows to the same list before the adapter is refreshed. anInt carries the offset
 * between these calls.
 */
package com.example.sxzd.Active;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.xingaokao_shoucang_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xingaokao_shoucang_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class xingaogao_shoucangActivity extends BaseActivity implements ModelChangeListener,MyListViewUtils.LoadListener {

    private Button fanhui;
    private RLoginResult loginResult;
    private LoginController mlogincontroller;
    private MyListViewUtils listView;
    private xingaokao_shoucang_Adaper adaper;
    /**
     * Backing list shared with the adapter; paging appends to this same object so
     * notifyDataSetChanged shows the new rows.
     */
    private List<xingaokao_shoucang_model> list = new ArrayList<>();
    /**
     * Offset of the next page: 0 before the first reply, 10 after it, 20 after the first extra
     * page, and so on.
     */
    private   int anInt = 0  ;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaogao_shoucang);

        fanhui = findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SXZDApplication application = (SXZDApplication) getApplication();
        loginResult = application.mLoginResult;
        listView = findViewById(R.id.listmodel);
        // Registers this activity as the load listener, so the list view calls onLoad.
        listView.setInteface(this);

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        mlogincontroller.sendAsynMessage(255,String.valueOf(loginResult.getId()),"10","0");
    }

    @Override
    public void onModelChanged(int postFlag, Object... modelData) {
        handler.obtainMessage(postFlag, modelData[0]).sendToTarget();
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            if (msg.what == 256) {
                Result1 result = (Result1) msg.obj;
                if (result.getCode() == 200) {
                    String data = result.getData();
                    JSONObject jsonObject = JSON.parseObject(data);
                    // data is a JSON object whose "rows" value is an array of item objects; each
                    // one is serialised back to text and bound to the model class by fastjson.
                    Object details = jsonObject.get("rows");
                    JSONArray rows= JSON.parseArray(details.toString());
                    for (int j = 0; j < rows.size(); j++) {
                        xingaokao_shoucang_model model = JSON.parseObject(rows.get(j).toString(),xingaokao_shoucang_model.class);
                        list.add(model);

                    }
                    // The offset grows by the page size, not by the number of rows received, so a
                    // short last page still moves it by ten.
                    anInt = anInt+10;
                    // The adapter is built over list itself, so rows appended later by reply 258
                    // appear after notifyDataSetChanged.
                    adaper = new xingaokao_shoucang_Adaper( getApplicationContext(), (ArrayList<xingaokao_shoucang_model>) list);
                    adaper.setOnItemDeleteClickListener(new xingaokao_shoucang_Adaper.onItemDeleteListener() {

                        @Override

                        public void onDeleteClick(int i) {
                         // Deletion only drops the row from the local list and redraws; no request
                         // is sent from here.
                         list.remove(list.get(i));
                            adaper.notifyDataSetChanged();
                        }

                    });
                    listView.setAdapter(adaper);

                }
            }
            else  if (msg.what == 258) {
                Result1 result = (Result1) msg.obj;
                if (result.getCode() == 200) {
                    String data = result.getData();
                    JSONObject jsonObject = JSON.parseObject(data);
                    Object details = jsonObject.get("rows");
                    JSONArray rows= JSON.parseArray(details.toString());
                    for (int j = 0; j < rows.size(); j++) {
                        xingaokao_shoucang_model model = JSON.parseObject(rows.get(j).toString(),xingaokao_shoucang_model.class);
                        list.add(model);

                    }
                    anInt = anInt+10;
                }
                // Runs even when the code is not 200, and loadComplete follows, so the list view
                // leaves its loading state after a failed page too.
                adaper.notifyDataSetChanged();
                listView.loadComplete(); //刷新结束后请调用这个方法
            }
        }
    };

    @Override
    public void onLoad() {
        // Asks for ten rows starting at anInt, e.g. offset "10" for the second page and "20" for
        // the third.
        mlogincontroller.sendAsynMessage(257,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt));

    }
}
