/*
 * Shows a list of one-to-one items for the logged-in user. onCreate wires the back button and the
 * list, then asks the LoginController for data with request 331 and the user's id. The controller
 * reports back through onModelChanged, which passes the first payload to the handler so the list
 * is filled on the main thread. The handler parses the JSON "rows" array into one_to_onemodel
 * objects, appends them to the shared list and sets a new adapter. Tapping any row only shows a
 * notice dialog.
 */
package com.example.sxzd.Active;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.one_to_one_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.one_to_onemodel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class OnetoOneActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private ListView listView;
    private LoginController mlogincontroller;
    private List<one_to_onemodel> list = new ArrayList<>();
    private one_to_one_Adaper adaper;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                case 332:
                    Result1 result = (Result1) msg.obj;
                    if(result.getCode() == 200){
                        JSONObject data = JSON.parseObject(result.getData());
                        // data.rows is parsed again from its string form so each element can be
                        // bound to one_to_onemodel in the loop below.
                        JSONArray rows = JSON.parseArray(data.get("rows").toString());
                        for(int i= 0;i<rows.size();i++){
                            one_to_onemodel model = JSON.parseObject(rows.get(i).toString(), one_to_onemodel.class);
                            // Rows are appended to the existing list, so each handled response
                            // adds to what is already shown.
                            list.add(model);
                        }
                        // A fresh adapter over the same list is built for every response rather
                        // than notifying the old one.
                        adaper = new one_to_one_Adaper(getApplicationContext(), (ArrayList) list);
                        listView.setAdapter(adaper);
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneto_one);
        fanhui = (Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView = findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showalert("此功能暂未对本省开放");
            }
        });
        SXZDApplication app = (SXZDApplication) getApplication();
        // mLoginResult must be non-null here, since its id is read for the request.
        RLoginResult loginuser = app.mLoginResult;
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // The arguments are passed as strings in this order, with the user's id last.
        mlogincontroller.sendAsynMessage(331,"10","0","-1",String.valueOf(loginuser.getId()));
    }
    /**
     * Builds a dialog with a centered custom title and a centered message view. The OK button has
     * an empty listener, so pressing it only closes the dialog.
     */
    private void showalert(String string){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView tv2 = new TextView(getApplicationContext());
        tv2.setGravity(Gravity.CENTER);
        tv2.setText("温馨提示");
        tv2.setPadding(10, 40, 10, 10);
        tv2.setTextSize(16);
        tv2.setTextColor(Color.BLACK);
        builder.setCustomTitle(tv2);
        TextView tv = new TextView(getApplicationContext());
        tv.setText(string);
        tv.setPadding(10, 40, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        builder.setView(tv);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        builder.show();

    }
    @Override
    public void onModelChanged(int what, Object... data) {
        // Only data[0] is forwarded, so the controller must pass at least one value. Posting
        // through the handler moves the UI work onto the main thread.
        handler.obtainMessage(what, data[0]).sendToTarget();
    }
}
