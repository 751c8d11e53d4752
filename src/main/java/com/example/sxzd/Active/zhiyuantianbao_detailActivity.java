/*
 * Shows a paged list of query results chosen by the "type" extra, fetching rows ten at a time
 * through LoginController and opening a detail screen when a row is tapped. onCreate copies that
 * type's extras into fields and sends the first request at offset 0. The controller reports back
 * through onModelChanged, which posts the result to the handler on the main thread. The handler
 * appends parsed rows to the shared list, moves the offset anInt on by 10, and either builds the
 * adapter (codes 278 and 296) or refreshes it (codes 280 and 298). When the list view wants more,
 * onLoad repeats the same request at the current offset, so a first-page branch must have run
 * before a later page arrives, because only those branches create the adapter.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.zhiyuantianbao_chaxun_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.zhiyuantianbao_chaxun_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ModelChangeListener so the controller can deliver results, and LoadListener so the
 * list view can call onLoad when it needs more rows; onCreate registers this activity as both.
 */
public class zhiyuantianbao_detailActivity  extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    /**
     * Taken from the application object in onCreate; its id, province id and subject go into every
     * request, so it must already be set when this screen opens.
     */
    private RLoginResult loginResult;
    private LoginController mlogincontroller;
    /**
     * Filled only for types "5" and "7", and sent in the third of the three filter slots.
     */
    private  String schoolid;
    private Button fanhui;
    /**
     * Offset of the next page. It starts at 0 and grows by 10 after each response with code 200,
     * so the first request sends 0, the first onLoad sends 10 and the next sends 20. It does not
     * move after a failed page, so the same offset is asked for again.
     */
    private  int anInt =0;
    private MyListViewUtils listView;
    private zhiyuantianbao_chaxun_Adaper adaper;
    /**
     * Holds every row loaded so far across pages. The adapter wraps this same list, so rows
     * appended later appear after notifyDataSetChanged, and the positions passed to the click
     * handler index into it.
     */
    private List<zhiyuantianbao_chaxun_model> list = new ArrayList<>();
    /**
     * Query parameters copied from the intent in onCreate and reused by onLoad and the row click
     * handlers; which of them are set depends on type, and the rest stay null.
     */
    private String type,year,benzhuan,pici,yuanxiaofen,score,num,high,low,chaofen,yearids,tdfwc,provincecode,cityid,proid;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views. msg.what is the code given to onModelChanged and msg.obj is the Result1 sent
     * with it; any code not listed in the switch is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // First page for types "1" to "5" and "7". The data string is parsed as an object,
                // its "rows" value is turned back into text and parsed as an array, and each
                // element is mapped to a model and appended.
                case 278:
                    Result1  result=(Result1) msg.obj;
                    if(result.getCode()==200){
                        JSONObject object=JSON.parseObject(result.getData());
                        JSONArray keydataJsonArray = JSON.parseArray(object.get("rows").toString());
                        for (int j = 0; j < keydataJsonArray.size(); j++) {
                            zhiyuantianbao_chaxun_model m=JSON.parseObject(keydataJsonArray.get(j).toString(), zhiyuantianbao_chaxun_model.class);
                            list.add(m);
                        }
                        // The offset only moves after a successful page, so 0 becomes 10 and the
                        // next onLoad asks for rows from 10 on.
                        anInt=anInt+10;
                        // A new adapter over the shared list; the raw ArrayList cast holds because
                        // list was created as an ArrayList.
                        adaper = new zhiyuantianbao_chaxun_Adaper(getApplicationContext(), (ArrayList) list);
                        // The adapter reports a tap with the row position i. Each branch below
                        // copies that row's year, cid and name, plus the query's benzhuan and
                        // pici, into the intent. Only the branch whose value equals type runs,
                        // because the compared values are all different.
                        adaper.setOnItemDeleteClickListener(new zhiyuantianbao_chaxun_Adaper.onItemDeleteListener() {
                            @Override
                            public void onDeleteClick(int i) {
//                                通过type的值判断是那个类型查询用户的参数

                                if(type.equals("1")){
                                    // Type "1" also forwards yuanxiaofen and marks the detail
                                    // request as type "1".
                                    Intent intent=new Intent(getApplicationContext(), zhiyuantianbao_chaxun_prossActivity.class);
                                    zhiyuantianbao_chaxun_model m= list.get(i);
                                    intent.putExtra("year",m.getYear());
                                    intent.putExtra("benzhuan",benzhuan);
                                    intent.putExtra("pici",pici);
                                    intent.putExtra("yuanxiaofen",yuanxiaofen);
                                    intent.putExtra("type","1");
                                    intent.putExtra("cid",m.getCid());
                                    intent.putExtra("schoolname",m.getCname());
                                    startActivity(intent);
                                }

                                // Type "2" forwards tdfwc in place of yuanxiaofen.
                                if(type.equals("2")){
                                    Intent intent=new Intent(getApplicationContext(), zhiyuantianbao_chaxun_prossActivity.class);
                                    zhiyuantianbao_chaxun_model m= list.get(i);
                                    intent.putExtra("year",m.getYear());
                                    intent.putExtra("benzhuan",benzhuan);
                                    intent.putExtra("pici",pici);
                                    intent.putExtra("tdfwc",tdfwc);
                                    intent.putExtra("type","2");
                                    intent.putExtra("cid",m.getCid());
                                    intent.putExtra("schoolname",m.getCname());
                                    startActivity(intent);
                                }

                                // Type "4" forwards both proid and cityid, matching the two slots
                                // it filled in its list request.
                                if(type.equals("4")){
                                    Intent intent=new Intent(getApplicationContext(), zhiyuantianbao_chaxun_prossActivity.class);
                                    zhiyuantianbao_chaxun_model m= list.get(i);
                                    intent.putExtra("year",m.getYear());
                                    intent.putExtra("benzhuan",benzhuan);
                                    intent.putExtra("pici",pici);
                                    intent.putExtra("proid",proid);
                                    intent.putExtra("cityid",cityid);
                                    intent.putExtra("type","4");
                                    intent.putExtra("cid",m.getCid());
                                    intent.putExtra("schoolname",m.getCname());
                                    startActivity(intent);
                                }
                                // Type "5" forwards proid only; the schoolid used for the list is
                                // not passed on.
                                if(type.equals("5")){
                                    Intent intent=new Intent(getApplicationContext(), zhiyuantianbao_chaxun_prossActivity.class);
                                    zhiyuantianbao_chaxun_model m= list.get(i);
                                    intent.putExtra("year",m.getYear());
                                    intent.putExtra("benzhuan",benzhuan);
                                    intent.putExtra("pici",pici);
                                    intent.putExtra("proid",proid);
                                    intent.putExtra("type","5");
                                    intent.putExtra("cid",m.getCid());
                                    intent.putExtra("schoolname",m.getCname());
                                    startActivity(intent);
                                }
                                // Type "7" forwards proid like type "5"; the year comes from the
                                // tapped row, not from yearids.
                                if(type.equals("7")){
                                    Intent intent=new Intent(getApplicationContext(), zhiyuantianbao_chaxun_prossActivity.class);
                                    zhiyuantianbao_chaxun_model m= list.get(i);
                                    intent.putExtra("year",m.getYear());
                                    intent.putExtra("benzhuan",benzhuan);
                                    intent.putExtra("pici",pici);
                                    intent.putExtra("proid",proid);
                                    intent.putExtra("type","7");
                                    intent.putExtra("cid",m.getCid());
                                    intent.putExtra("schoolname",m.getCname());
                                    startActivity(intent);
                                }
                                // Type "3" forwards chaofen.
                                if(type.equals("3")){
                                    Intent intent=new Intent(getApplicationContext(), zhiyuantianbao_chaxun_prossActivity.class);
                                    zhiyuantianbao_chaxun_model m= list.get(i);
                                    intent.putExtra("year",m.getYear());
                                    intent.putExtra("benzhuan",benzhuan);
                                    intent.putExtra("pici",pici);
                                    intent.putExtra("chaofen",chaofen);
                                    intent.putExtra("type","3");
                                    intent.putExtra("cid",m.getCid());
                                    intent.putExtra("schoolname",m.getCname());
                                    startActivity(intent);
                                }
                            }
                        });
                        // Setting a new adapter replaces any earlier one on the list view.
                        listView.setAdapter(adaper);
                    }
                    break;
                // Later page for the same types. Rows are appended in the same way, but the
                // existing adapter is refreshed instead of replaced.
                case 280:
                    Result1  result280=(Result1) msg.obj;
                    if(result280.getCode()==200){
                        JSONObject object280=JSON.parseObject(result280.getData());
                        JSONArray keydataJsonArray280 = JSON.parseArray(object280.get("rows").toString());
                        for (int j = 0; j < keydataJsonArray280.size(); j++) {
                            zhiyuantianbao_chaxun_model m=JSON.parseObject(keydataJsonArray280.get(j).toString(), zhiyuantianbao_chaxun_model.class);
                            list.add(m);
                        }
                        anInt=anInt+10;
                    }
                    // These two calls run whether or not the code is 200, so the list view leaves
                    // its loading state and can call onLoad again. After a failure anInt is
                    // unchanged, so that retry asks for the same offset.
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
                    break;


                // First page for type "11". Parsing is the same as under code 278, but every row
                // gets the single click action below.
                case 296:
                    Result1  result296=(Result1) msg.obj;
                    if(result296.getCode()==200){
                        JSONObject object296=JSON.parseObject(result296.getData());
                        JSONArray keydataJsonArray296 = JSON.parseArray(object296.get("rows").toString());
                        for (int j = 0; j < keydataJsonArray296.size(); j++) {
                            zhiyuantianbao_chaxun_model m=JSON.parseObject(keydataJsonArray296.get(j).toString(), zhiyuantianbao_chaxun_model.class);
                            list.add(m);
                        }
                        anInt=anInt+10;
                        adaper = new zhiyuantianbao_chaxun_Adaper(getApplicationContext(), (ArrayList) list);
                        adaper.setOnItemDeleteClickListener(new zhiyuantianbao_chaxun_Adaper.onItemDeleteListener() {
                            @Override
                            public void onDeleteClick(int i) {
                                // Type "11" rows forward only year, benzhuan, pici, cid and name;
                                // score, num, high and low are not passed on.
                                Intent intent=new Intent(getApplicationContext(), zhiyuantianbao_chaxun_prossActivity.class);
                                zhiyuantianbao_chaxun_model m= list.get(i);
                                intent.putExtra("year",m.getYear());
                                intent.putExtra("benzhuan",benzhuan);
                                intent.putExtra("pici",pici);
                                intent.putExtra("type","11");
                                intent.putExtra("cid",m.getCid());
                                intent.putExtra("schoolname",m.getCname());
                                startActivity(intent);
                            }
                        });
                        listView.setAdapter(adaper);
                    }
                    break;
                // Later pages for type "11", handled the same way as code 280.
                case 298:
                    Result1  result298=(Result1) msg.obj;
                    if(result298.getCode()==200){
                        JSONObject object298=JSON.parseObject(result298.getData());
                        JSONArray keydataJsonArray298 = JSON.parseArray(object298.get("rows").toString());
                        for (int j = 0; j < keydataJsonArray298.size(); j++) {
                            zhiyuantianbao_chaxun_model m=JSON.parseObject(keydataJsonArray298.get(j).toString(), zhiyuantianbao_chaxun_model.class);
                            list.add(m);
                        }
                        anInt=anInt+10;
                    }
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
                    break;

            }
        }
    };

    //onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiyuantianbao_detail);

        // The back button only closes this screen.
        fanhui=findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each request below reads fields from this login result.
        loginResult = ((SXZDApplication)getApplication()).mLoginResult;
        Intent intent=getIntent();
//        获取到用户想要用哪种查询方式
        type=intent.getStringExtra("type");

        // Through setInteface the list view calls onLoad here when it needs another page.
        listView=findViewById(R.id.listmodel);
        listView.setInteface(this);
        // The listener is set before any request is sent so that every result reaches
        // onModelChanged.
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
//        通过院校分查询
        if (type.equals("1")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            yuanxiaofen=intent.getStringExtra("yuanxiaofen");
            // Code 277 with page size "10" and offset anInt, still 0 here. For type "1",
            // yuanxiaofen fills its own slot, the three filter slots before it are "0", and the
            // last argument repeats the type.
            mlogincontroller.sendAsynMessage(277,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    "0",
                    "0",
                    "0",
                    yuanxiaofen,
                    "",
                    "",
                    "",
                    "",
                    "1");
        }
//        通过投档位次查询
        if (type.equals("2")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            tdfwc=intent.getStringExtra("tdfwc");
            // Same layout as type "1", except tdfwc takes the slot after yuanxiaofen's and
            // yuanxiaofen's slot is left empty.
            mlogincontroller.sendAsynMessage(277,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    "0",
                    "0",
                    "0",
                    "",
                    tdfwc,
                    "",
                    "",
                    "",
                    "2");
        }
//        通过所在省份和城市查询
        if (type.equals("4")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            cityid=intent.getStringExtra("cityid");
            proid=intent.getStringExtra("proid");
            // Type "4" puts cityid and proid in the first two of the three slots that types "1" to
            // "3" set to "0".
            mlogincontroller.sendAsynMessage(277,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    cityid,
                    proid,
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "4");
        }
        if (type.equals("5")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            schoolid=intent.getStringExtra("schoolid");
            proid=intent.getStringExtra("proid");
            // Type "5" sends proid and schoolid in the second and third filter slots and leaves
            // the first as "0".
            mlogincontroller.sendAsynMessage(277,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),
                    benzhuan,
                    pici,"",
                    "0",
                    proid,
                    schoolid,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "5");
        }
        if (type.equals("7")){
            benzhuan=intent.getStringExtra("benzhuan");
            pici=intent.getStringExtra("pici");
            schoolid=intent.getStringExtra("schoolid");
            proid=intent.getStringExtra("proid");
            yearids=intent.getStringExtra("yearids");
            // Type "7" reads no year: it sends "0" where the year goes and passes yearids in the
            // second-to-last slot instead.
            mlogincontroller.sendAsynMessage(277,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    "0",
                    String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),
                    benzhuan,
                    pici,
                    "","0",
                    proid,
                    schoolid,
                    "",
                    "",
                    "",
                    "",
                    yearids,
                    "7");
        }

        if (type.equals("3")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            chaofen=intent.getStringExtra("chaofen");
            // Type "3" puts chaofen in the slot after tdfwc's; the filter slots stay "0".
            mlogincontroller.sendAsynMessage(277,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    "0",
                    "0",
                    "0",
                    "",
                    "",
                    chaofen,
                    "",
                    "",
                    "3");
        }

        if (type.equals("11")){
            benzhuan=intent.getStringExtra("benzhuan");
            year=intent.getStringExtra("year");
            pici=intent.getStringExtra("pici");
            score=intent.getStringExtra("score");
            num=intent.getStringExtra("num");
            high=intent.getStringExtra("high");
            low=intent.getStringExtra("low");
            // Type "11" uses its own request, code 295, with a shorter argument list that ends in
            // score, num, high and low. Its rows go through the handler's 296 and 298 branches,
            // which give them the type "11" click action.
            mlogincontroller.sendAsynMessage(295,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    score,
                    num,
                    high,
                    low);
        }
    }

    //模型改变回调方法
    @Override
    public void onModelChanged(int i, Object... objects){
        //把结果交给handler在主线程处理
        handler.obtainMessage(i, objects[0]).sendToTarget();
    }
    /**
     * Called by the list view for the next page. Each branch resends its type's request from
     * onCreate with the same arguments, only switching code 277 to 279 (or 295 to 297) and using
     * the current anInt. Keeping the arguments identical keeps every page under the same filters;
     * after one loaded page anInt is 10, so "10" is sent.
     */
    @Override
    public void onLoad() {
        if (type.equals("1")){
            // Type "1" page: same arguments as in onCreate, with yuanxiaofen in its slot.
            mlogincontroller.sendAsynMessage(279,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                     String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    "0",
                    "0",
                    "0",
                    yuanxiaofen,
                    "",
                    "",
                    "",
                    "",
                    "1");
        }

        if (type.equals("2")){
            // Type "2" page: tdfwc again fills the slot after yuanxiaofen's.
            mlogincontroller.sendAsynMessage(279,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    "0",
                    "0",
                    "0",
                    "",
                    tdfwc,
                    "",
                    "",
                    "",
                    "2");
        }

        if (type.equals("4")){
            // Type "4" page: cityid and proid again fill the first two filter slots.
            mlogincontroller.sendAsynMessage(279,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    cityid,
                    proid,
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "4");
        }
        if (type.equals("5")){
            // Type "5" page: proid and schoolid again fill the last two filter slots.
            mlogincontroller.sendAsynMessage(279,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),
                    benzhuan,
                    pici,"",
                    "0",
                    proid,
                    schoolid,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "5");
        }
        if (type.equals("7")){
            // Type "7" page: the year position stays "0" and yearids is sent again, as in
            // onCreate.
            mlogincontroller.sendAsynMessage(279,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    "0",
                    String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),
                    benzhuan,
                    pici,
                    "","0",
                    proid,
                    schoolid,
                    "",
                    "",
                    "",
                    "",
                    yearids,
                    "7");
        }

        if (type.equals("3")){
            // Type "3" page: chaofen again fills its slot.
            mlogincontroller.sendAsynMessage(279,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),loginResult.getSubject(),
                    benzhuan,pici,
                    "",
                    "0",
                    "0",
                    "0",
                    "",
                    "",
                    chaofen,
                    "",
                    "",
                    "3");
        }

        if (type.equals("11")) {
            // Type "11" pages use code 297 with the same score, num, high and low, and are handled
            // by the handler's 298 branch.
            mlogincontroller.sendAsynMessage(297,
                    String.valueOf(loginResult.getId()),
                    "10",
                    String.valueOf(anInt),
                    year,
                    String.valueOf(loginResult.getProvinceid()),
                    loginResult.getSubject(),
                    benzhuan,
                    pici,
                    score,
                    num,
                    high,
                    low);
        }
    }
}
