/*
 * Lists the question bank's subjects: onCreate sends request 373 with "0", the 374 reply replaces
 * the list and binds each row's name, and a tapped subject opens ShitiyuwenActivity with its id.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Fragment.FragmentController;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;

import java.util.List;

/**
 * 试题库: the subjects of the question bank (tiku/type2); a subject opens its categories.
 */
public class ShitikuActivity extends BaseActivity implements ModelChangeListener {
    private ListView listView;
    private List<JSONObject> list;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Other replies and failures are ignored, which leaves the list empty.
            if (msg.what == 374 && result1.getCode() == 200) {
                // The list field is replaced, so the tap handler reads the rows now shown.
                list = JSON.parseArray(result1.getData()).toJavaList(JSONObject.class);
                listView.setAdapter(new SimpleAdapter(ShitikuActivity.this, list, R.layout.list_item,
                        new String[]{"name"}, new int[]{R.id.item_title}));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shitiku);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The subject's id goes in the extra "ID".
                startActivity(new Intent(getApplicationContext(), ShitiyuwenActivity.class).putExtra("ID", list.get(i).getString("id")));
            }
        });
        // The controller is held only in a local variable; this screen listens for its replies.
        FragmentController fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        // This is the only request, and nothing reloads the list later.
        fragmentController.sendAsynMessage(373, "0");
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Only the first value goes to the handler, so the view is set on the thread that made it.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
