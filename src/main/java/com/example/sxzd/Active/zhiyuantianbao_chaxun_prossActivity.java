/*
 * Shows a paged list of admission records for the query kind given by the intent's "type" extra,
 * and lets the user toggle a saved mark on each row. onCreate reads the extras for that type and
 * sends the first request through LoginController; onLoad sends the same request again with the
 * current counter to get more rows. Results come back through onModelChanged, which forwards them
 * to the handler on the main thread. The handler parses the rows into the shared list and builds,
 * refreshes or toasts through one of two adapters, chosen by whether type is "6".
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.zhiyuantianbao_detail_pro_Adaper;
import com.example.sxzd.Adapter.zhiyuantianbao_zhuanye_chaxun_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhiyuntianbao_detail_proModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class zhiyuantianbao_chaxun_prossActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private TextView name;
    private Button fanhui;
    /**
     * Custom list view that calls back into onLoad, since onCreate registers this activity as its
     * LoadListener.
     */
    private MyListViewUtils listView;
    /**
     * Backing data for whichever adapter is in use. Both adapters receive this same object cast to
     * ArrayList, so rows appended here appear after notifyDataSetChanged. The cast holds only
     * because the field starts as an ArrayList.
     */
    private List<zhiyuntianbao_detail_proModel>list=new ArrayList<>();
    private LoginController mlogincontroller;
    /**
     * Counter sent as the fourth request argument, after the fixed "10". It starts at 0 and grows
     * by 10 per successful page, so the second request sends "10", the third "20".
     */
    private int anInt=0;
    private RLoginResult loginResult;
    /**
     * Filled from intent extras in onCreate; which ones are set depends on type. The rest stay
     * null and are never put into that type's request.
     */
    private String type,proid,benzhuan,year,pici,yuanxiaofen,cid,chaofen,tdfwc,cityid,schoolname,zhuanye;
    private zhiyuantianbao_detail_pro_Adaper adaper;
    private zhiyuantianbao_zhuanye_chaxun_Adaper adaper2;
    /**
     * Created on the activity's construction thread, so handleMessage runs there. That lets it
     * touch views and adapters even though results arrive through the controller's callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

          switch (msg.what){
            //批次列表查询
                case 278:
                    // Handles the message that builds the adapter. Every row under data.rows is
                    // parsed into a model and appended. The adapter is made new each time this id
                    // arrives, over the same list.
                    Result1 result1=(Result1) msg.obj;
                    if (result1.getCode()==200){
                        JSONObject data = JSON.parseObject(result1.getData());
                        JSONArray rows = JSON.parseArray(data.get("rows").toString());
                        for (int i = 0; i <rows.size() ; i++) {
                            zhiyuntianbao_detail_proModel model = JSON.parseObject(rows.get(i).toString(), zhiyuntianbao_detail_proModel.class);
                            list.add(model);
                        }
                        // Moves the counter forward only after a 200 response, so a failed first
                        // page leaves the next request at offset 0.
                        anInt=anInt+10;
                        // Type "6" shows results through a different adapter class; every later
                        // step picks the same one by this test, so the two must stay in step.
                        if (type.equals("6")){
                            adaper2=new zhiyuantianbao_zhuanye_chaxun_Adaper(getApplicationContext(), (ArrayList<zhiyuntianbao_detail_proModel>) list);
                            adaper2.setOnItemDeleteClickListener(new zhiyuantianbao_zhuanye_chaxun_Adaper.onItemDeleteListener() {
                                @Override
                                public void onDeleteClick(int i) {
                                    // i is the row position from the adapter, taken as an index
                                    // into list. This holds because the adapter was given this
                                    // very list. The message sends the row id, user id and
                                    // province id.
                                    final zhiyuntianbao_detail_proModel pro = list.get(i);
                                    mlogincontroller.sendAsynMessage(281,pro.getId(),String.valueOf(loginResult.getId()),String.valueOf(loginResult.getProvinceid()));

                                }
                            });
                            listView.setAdapter(adaper2);
                        }else{
                            adaper=new zhiyuantianbao_detail_pro_Adaper(getApplicationContext(), (ArrayList<zhiyuntianbao_detail_proModel>) list);
                            adaper.setOnItemDeleteClickListener(new zhiyuantianbao_detail_pro_Adaper.onItemDeleteListener() {
                                @Override
                                public void onDeleteClick(int i) {
                                    final zhiyuntianbao_detail_proModel pro = list.get(i);
                                    mlogincontroller.sendAsynMessage(281,pro.getId(),String.valueOf(loginResult.getId()),String.valueOf(loginResult.getProvinceid()));

                                }
                            });
                            listView.setAdapter(adaper);
                        }
                    }
                    break;
                case 280:
                    // Handles a further page: appends the new rows to the existing list instead of
                    // replacing them.
                    Result1 result2=(Result1) msg.obj;
                    if (result2.getCode()==200){
                        JSONObject data = JSON.parseObject(result2.getData());
                        JSONArray rows = JSON.parseArray(data.get("rows").toString());
                        for (int i = 0; i <rows.size() ; i++) {
                            zhiyuntianbao_detail_proModel model = JSON.parseObject(rows.get(i).toString(), zhiyuntianbao_detail_proModel.class);
                            list.add(model);
                        }
                        anInt=anInt+10;

                    }
                    // This refresh and loadComplete run whatever the response code, so the list's
                    // loading state ends even when no rows were added. It relies on case 278
                    // having built the matching adapter first.
                    if (type.equals("6")){
                        adaper2.notifyDataSetChanged();
                        listView.loadComplete();
                    }else{
                        adaper.notifyDataSetChanged();
                        listView.loadComplete();
                    }

                    break;
                case 282:
                   Result1 result3=(Result1) msg.obj;
                   if (result3.getCode()==200){
                       // A 200 response whose data is "1" means the mark was added and "2" that it
                       // was removed; any other value shows no toast but still refreshes the list.
                       String data=result3.getData();
                       if (data.equals("1")){
                           Toast.makeText(getApplicationContext(),"收藏成功",Toast.LENGTH_LONG).show();
                       }else if(data.equals("2")){
                           Toast.makeText(getApplicationContext(),"取消收藏",Toast.LENGTH_LONG).show();
                       }
                       if (type.equals("6")){
                           adaper2.notifyDataSetChanged();
                       }else{
                           adaper.notifyDataSetChanged();
                       }
                   }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiyuantianbao_chaxun_pross);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Logged-in user shared through the application object; every request reads its id,
        // province id and subject, so it must be set before this screen opens.
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        //获取传递过来的数据
        Intent intent=getIntent();
        // Every branch below and in onLoad calls equals on this value, so the intent must carry a
        // "type" extra. A value matching no branch sends no request and leaves the list empty.
        type=intent.getStringExtra("type");
        name=(TextView)findViewById(R.id.weiclass_title);
        listView=findViewById(R.id.listmodel);
        // Registers onLoad as the callback for loading more rows. The controller's result listener
        // is this activity too, so both flows end in the handler.
        listView.setInteface(this);
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Each branch reads only the extras its query needs, sets the title to school name plus
        // year plus a fixed suffix, and sends id 277 with 19 strings. The page size "10" and the
        // counter (0 here) sit in positions 2 and 3. The positions after pici carry the
        // type-specific filter; unused ones get "" or "0".
        if (type.equals("1")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            yuanxiaofen=intent.getStringExtra("yuanxiaofen");
            cid=intent.getStringExtra("cid");
            schoolname=intent.getStringExtra("schoolname");
            name.setText(schoolname+year+"年录取");
            //院校录取线--院校批次
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0",cid,yuanxiaofen,"","","",
                    "","9");
        }

        // Type "2" puts tdfwc two places after cid, where type "1" puts yuanxiaofen right after
        // cid.
        if (type.equals("2")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            tdfwc=intent.getStringExtra("tdfwc");
            cid=intent.getStringExtra("cid");
            schoolname=intent.getStringExtra("schoolname");
            name.setText(schoolname+year+"年录取");
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0",cid,"",tdfwc,"",
                    "","","9");
        }
        // The only type that sends a real cityid, in the slot the other types fill with "0",
        // followed by proid.
        if (type.equals("4")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            proid=intent.getStringExtra("proid");
            cityid=intent.getStringExtra("cityid");
            cid=intent.getStringExtra("cid");
            schoolname=intent.getStringExtra("schoolname");
            name.setText(schoolname+year+"年录取");
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"",cityid,
                    proid, cid, "", "",
                    "", "","","9");
        }
        // Types "5" and "7" read the same extras and send identical argument lists.
        if (type.equals("5")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            proid=intent.getStringExtra("proid");
            cid=intent.getStringExtra("cid");
            schoolname=intent.getStringExtra("schoolname");
            name.setText(schoolname+year+"年录取");
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    proid, cid, "", "",
                    "", "","","9");
        }
        // The title is a fixed string, with no school name. Cid and proid go out as "0", zhuanye
        // sits third from the end, and the last argument is "6" where every other type sends "9".
        // The extra key is read exactly as spelled here.
        if (type.equals("6")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            zhuanye=intent.getStringExtra("zhunaye");
            name.setText("查询结果");
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0", "0", "", "",
                    "", zhuanye,"","6");
        }
        if (type.equals("7")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            proid=intent.getStringExtra("proid");
            cid=intent.getStringExtra("cid");
            schoolname=intent.getStringExtra("schoolname");
            name.setText(schoolname+year+"年录取");
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    proid, cid, "", "",
                    "", "","","9");
        }
        // chaofen goes in the fifth place after cid; proid is sent as "0".
        if (type.equals("3")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            chaofen=intent.getStringExtra("chaofen");
            cid=intent.getStringExtra("cid");
            schoolname=intent.getStringExtra("schoolname");
            name.setText(schoolname+year+"年录取");
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0", cid, "", "",
                    chaofen, "","","9");
        }
        // Same as type "1" but with no score filter: every slot after cid is empty except the
        // closing "9".
        if (type.equals("11")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            cid=intent.getStringExtra("cid");
            schoolname=intent.getStringExtra("schoolname");
            name.setText(schoolname+year+"年录取");
            //院校录取线--院校批次
            mlogincontroller.sendAsynMessage(277, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0",cid,"","","",
                    "","","9");
        }

    }

    @Override
    public void onModelChanged(int modelId, Object... params) {
        // Only the first parameter reaches the handler, as msg.obj, which every case casts to
        // Result1. The model id becomes msg.what, which picks the case.
        handler.obtainMessage(modelId, params[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Repeats the onCreate request for the same type with id 279 in place of 277. The counter
        // has by now advanced by 10 per loaded page, so the request carries the next position.
        // Each argument list here must match its onCreate branch, or later pages will follow a
        // different filter than the first.
        if (type.equals("1")){
            //院校录取线--院校批次
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0",cid,yuanxiaofen,"","","",
                    "","9");
        }
        // Same slots as type "2" in onCreate, with tdfwc two places after cid.
        if (type.equals("2")){
            //院校录取线--院校批次
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0",cid,"",tdfwc,"","","","9");
        }
        // Carries cityid and proid, as in onCreate for type "4".
        if (type.equals("4")){
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"",cityid,
                    proid, cid, "", "",
                    "", "","","9");
        }
        if (type.equals("5")){
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    proid, cid, "", "",
                    "", "","","9");
        }
        // Keeps the "6" ending and zhuanye slot from the first type "6" request.
        if (type.equals("6")){
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0", "0", "", "",
                    "", zhuanye,"","6");
        }
        if (type.equals("7")){
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    proid, cid, "", "",
                    "", "","","9");
        }
        // chaofen stays in the fifth place after cid, matching onCreate.
        if (type.equals("3")){
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0", cid, "", "",
                    chaofen, "","","9");
        }
        // No type-specific filter, like the first type "11" request; an unmatched type sends
        // nothing here either.
        if (type.equals("11")){
            //院校录取线--院校批次
            mlogincontroller.sendAsynMessage(279, String.valueOf(loginResult.getId()),
                    "10",String.valueOf(anInt),year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),benzhuan,pici,"","0",
                    "0",cid,"","","",
                    "","","9");
        }
    }
}
