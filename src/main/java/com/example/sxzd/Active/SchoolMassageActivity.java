/*
 * Shows a searchable, filterable, paged list of schools and keeps a count label in step with
 * toggles made on single rows. Every query goes through LoginController.sendAsynMessage with the
 * same argument order: user id, page size "10", offset, keyword, mo, style, bzke, bxtype, yxtype,
 * lishu, province id and province name. Results come back through onModelChanged, which passes
 * them to the handler, and the handler rebuilds the list on event 146 or appends to it on event
 * 148. Event 145 requests always start from offset 0, while 147 requests from onLoad continue from
 * anInt. The filter popup writes each choice into the shared filter fields before sending, so a
 * request always carries the latest choices.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.schoolmassage_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.schoolMassage_list_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ModelChangeListener to receive controller results and MyListViewUtils.LoadListener so
 * the list view can call onLoad when it needs more rows.
 */
public class SchoolMassageActivity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener{
    private Button fanhui;
    /**
     * Current search text; "" means no keyword is applied. The filter fields below work the same
     * way: each holds the chosen option's text, and "" stands for the 不限 (no restriction) option.
     */
    private String keyword="";
    /**
     * Selects the active popup tab and the style fields that get sent. "0" is the first tab, which
     * sends style and yxtype. Any other value is the second tab, whose feature options set mo to
     * "1", "3", "4" or "5"; requests from that tab send style2 and yxtype2 in those two places
     * instead.
     */
    private String mo="0";
    private String style="";
    private String bzke="";
    private String bxtype="";
    private String yxtype="";
    private String lishu="";
    /**
     * "0" equals provinceID[0], the id paired with 不限, so that option starts out highlighted in
     * both province grids.
     */
    private String provinceid="0";
    private LoginController mlogincontroller;
    private RLoginResult loginResult;
    private TextView shoucangBtn;
    private SearchView searchView;
    private TextView shaixuan;
    private TextView motext1;
    private TextView motext2;
    private TextView guanzhu;
    private PopupWindow popupWindow;
    private RelativeLayout layout1;
    private ConstraintLayout layout;
    private RelativeLayout layout2;
    private MyListViewUtils listView;
    private schoolmassage_list_Adaper adaper;
    /**
     * Offset of the next page to request. Fresh queries reset it to 0, and each successful page
     * adds 10. For example, after the first page it is 10, so onLoad asks for offset "10"; once
     * that page is appended it becomes 20.
     */
    private int anInt =0;
    private String style2="";
    private String yxtype2="";

    /**
     * Parallel to tesestyle2: the second tab highlights option i when mo equals moArr[i]. For
     * example, mo "4" highlights index 2. The first-tab value "0" matches no entry, so none of
     * these options is highlighted then.
     */
    String [] moArr={"1","3","4","5"};
    String [] xueliStr = {"不限","本科","专科"};
    String [] yuanxiaostyle={"不限","公立","私立"};
    String [] tesestyle1={"不限","985","211","双一流"};
    String [] tesestyle2={"不限","九大美术学院","29所独立设置的本科艺术院校","参照独立设置本科艺术院校(13所)"};
    /**
     * Thirteen options laid out five per row, so the type grid takes three rows.
     */
    String [] stype1={"不限","综合","理工","财经","农林","医药","师范","体育","政法","艺术","民族","军事","语言"};

    /**
     * Parallel to provinceID: index i shows provinceArr[i] and sends provinceID[i]. Both arrays
     * hold 33 entries. The loops run to provinceArr.length, so provinceID must be at least that
     * long.
     */
    String [] provinceArr={"不限","浙江","天津","上海","福建","安徽","北京","河南","江苏","江西","河北","山西","内蒙古","山东","湖北","湖南","海南","广东","广西","辽宁","吉林","黑龙江","新疆","陕西","甘肃","青海","宁夏","重庆","四川","贵州","云南","西藏","香港"};
    String [] provinceID={"0","1","2","3","4","5","6","16","154","432","600","803","959","1085","1459","1591","1745","1870","2037","2174","2309","2392","2551","2680","2808","2922","2983","3015","3058","3284","3391","3556","3741"};

    private List<schoolMassage_list_model> list = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Because
     * of this, list and label updates run on that thread whichever thread calls onModelChanged.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                // first page: rebuild the list and the adapter, update followed count
                case 146:
                    // Both cases cast msg.obj to Result1, so the controller must deliver a Result1
                    // as the first argument for events 146 and 148.
                    Result1 result146 = (Result1) msg.obj;
                    // The list is replaced before the result code is checked. A failed first page
                    // therefore leaves an empty list, and the new adapter shows no rows.
                    list=new ArrayList<>();
                    if(result146.getCode()==200){
                        JSONObject data= JSON.parseObject(result146.getData());
                        // gztotal feeds both the label text and shoucangnum. If it is missing, get
                        // returns null and toString throws; a non-numeric value makes parseInt
                        // throw.
                        guanzhu.setText("已关注"+data.get("gztotal").toString()+"所 >");
                        shoucangnum=Integer.parseInt(data.get("gztotal").toString());
                        // Each row object is serialized back to a string and parsed again into
                        // schoolMassage_list_model.
                        JSONArray rows=(JSONArray)data.get("rows");
                        for(int i=0;i<rows.size();i++){
                            String row=((JSONObject)rows.get(i)).toString();
                            schoolMassage_list_model model=JSON.parseObject(row,schoolMassage_list_model.class);
                            list.add(model);
                        }
                        // The offset moves only on code 200. After a failure, the next onLoad asks
                        // for the same offset again.
                        anInt=anInt+10;
                    }
                    // The cast holds because list is only ever assigned new ArrayList instances,
                    // here and in the field initializer.
                    adaper=new schoolmassage_list_Adaper(SchoolMassageActivity.this.getApplicationContext(), (ArrayList<schoolMassage_list_model>) list);

                    adaper.setOnItemDeleteClickListener(new schoolmassage_list_Adaper.onItemDeleteListener() {
                        @Override
                        public void onDeleteClick(int id) {
                            // The change to the count depends on the row's hasfav at click time:
                            // "0" adds one, "1" subtracts one, and any other value leaves the
                            // label as it is.
                            if(list.get(id).getHasfav().equals("0")){
                                shoucangnum=shoucangnum+1;
                                guanzhu.setText("已关注"+String.valueOf(shoucangnum)+"所 >");
                            }
                            if(list.get(id).getHasfav().equals("1")){
                                shoucangnum=shoucangnum-1;
                                guanzhu.setText("已关注"+String.valueOf(shoucangnum)+"所 >");
                            }

                            adaper.notifyDataSetChanged();
                        }
                    });

                    // A new adapter is set on every first page, so rows from earlier queries
                    // disappear.
                    listView.setAdapter(adaper);
                    break;
                // next page: append to the existing list
                case 148:
                    // Appending relies on adaper having been built by an earlier 146 result; until
                    // then it is null.
                    Result1 result148=(Result1) msg.obj;
                    if (result148.getCode() == 200) {
                        JSONObject data= JSON.parseObject(result148.getData());
                        JSONArray rows=(JSONArray)data.get("rows");
                        for(int i=0;i<rows.size();i++){
                            String row=((JSONObject)rows.get(i)).toString();
                            schoolMassage_list_model model=JSON.parseObject(row,schoolMassage_list_model.class);
                            list.add(model);
                        }
                        anInt=anInt+10;
                    }

                    adaper.notifyDataSetChanged();
                    // loadComplete runs whatever the result code, so the list view leaves its
                    // loading state even when the page failed.
                    listView.loadComplete();
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Mirrors the number shown in guanzhu. It is reset from gztotal on each first page and moved
     * by one for each row toggle.
     */
    private int shoucangnum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_massage);
        fanhui=findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every request reads getId and getProvincename from this object, so the application must
        // already hold a non-null login result here.
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;

        searchView = findViewById(R.id.search);
        searchView.setBackgroundColor(0xffd9d9d9);
        searchView.setIconifiedByDefault(false);
        searchView.setBackgroundResource(R.drawable.searchview_line);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only submitted text changes the keyword; typing alone sends nothing. SearchView
                // does not pass on a blank submit: clearing the box sets the keyword back to "".
                keyword=query;
                // A new keyword restarts paging at offset 0.
                anInt=0;
                if(mo.equals("0")){
                    mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style,bzke,bxtype,yxtype,lishu,provinceid,loginResult.getProvincename());
                }else {
                    mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style2,bzke,bxtype,yxtype2,lishu,provinceid,loginResult.getProvincename());
                }
                // Returning false lets SearchView carry out its own default submit handling after
                // the request is sent.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box goes back to the list without a keyword.
                if(newText.equals("")&&!keyword.equals("")){
                    onQueryTextSubmit(newText);
                }
                return false;
            }
        });
        // 更改搜索控件字体大小
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        textView.setTextSize(12);

        // guanzhu and shoucangBtn are the same view, textView68, so the count label is also what
        // opens schoolMassage_shoucangActivity.
        guanzhu=findViewById(R.id.textView68);
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);

        shoucangBtn=findViewById(R.id.textView68);
        shoucangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), schoolMassage_shoucangActivity.class);
                startActivity(intent);
            }
        });

        listView=findViewById(R.id.listmodel);
        // Registers this activity so that onLoad is called when the list wants the next page.
        listView.setInteface(this);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes list directly, and the row's id is passed to the
                // detail screen as the "ID" extra.
                schoolMassage_list_model bean=list.get(i);
                Intent intent=new Intent(getApplicationContext(), Schoolmassage_detailActivity.class);
                intent.putExtra("ID",bean.getId());
                System.out.println(bean);
                startActivity(intent);
            }
        });

        shaixuan=findViewById(R.id.textView67);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole popup is rebuilt on every open. Highlights are recomputed from the
                // current filter fields, so the popup reflects the last choices made.
                LayoutInflater inflater=(LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
                View shaixuanview = inflater.inflate(R.layout.school_massage_shaixuan_layout,null,false);
                // The popup is created focusable, then both dimensions are forced to MATCH_PARENT.
                popupWindow=new PopupWindow(shaixuanview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                motext1=shaixuanview.findViewById(R.id.textView75);
                motext2=shaixuanview.findViewById(R.id.textView76);
                layout1=shaixuanview.findViewById(R.id.layout1);
                // Sizes and margins are in pixels, and each entry is placed absolutely by its
                // margins. The header sits at top 50 and the options at top 200, spaced 240 apart;
                // for example, i = 2 gives a left margin of 520.
                RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(300,140);
                params1.leftMargin=40;
                params1.topMargin=50;
                TextView t=new TextView(getApplicationContext());
                t.setText("学历层次");
                t.setTextSize(16);
                t.setTextColor(0xff000000);
                layout1.addView(t,params1);
                for (int i=0;i<3;i++){
                    TextView xueli=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 140);
                    params.leftMargin = i*240 + 40;
                    params.topMargin = 200 ;
                    xueli.setText(xueliStr[i]);
                    layout1.addView(xueli,params);
                    // With no choice stored, the first option (不限) is highlighted; otherwise the
                    // option whose text equals the stored value is highlighted.
                    if(bzke.equals("")){
                        if(i==0){
                            xueli.setTextColor(0xff1E90FF);
                        }

                    }else {
                        if(bzke.equals(xueli.getText().toString())){
                            xueli.setTextColor(0xff1E90FF);
                        }
                    }

                    xueli.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Picking 不限 clears the field to "", so the request carries no
                            // restriction for this group.
                            if(xueli.getText().toString().equals("不限")){
                                bzke="";
                            }else {
                                bzke=xueli.getText().toString();
                            }
                            anInt=0;
                            // First-tab options always send style and yxtype, whatever mo holds at
                            // that moment.
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style,bzke,bxtype,yxtype,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });
                }
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(300,140);
                params.leftMargin=40;
                params.topMargin=350;
                TextView t1=new TextView(getApplicationContext());
                t1.setText("院校性质");
                t1.setTextSize(16);
                t1.setTextColor(0xff000000);
                layout1.addView(t1,params);
                for (int i=0;i<3;i++){

                    TextView yuanxiao=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(200, 140);
                    params2.leftMargin = i*240 + 40;
                    params2.topMargin =500 ;
                    yuanxiao.setText(yuanxiaostyle[i]);
                    layout1.addView(yuanxiao,params2);

                    if(bxtype.equals("")){
                        if (i==0){
                            yuanxiao.setTextColor(0xff1E90FF);
                        }
                    }else {
                        if(bxtype.equals(yuanxiao.getText().toString())){
                            yuanxiao.setTextColor(0xff1E90FF);
                        }
                    }

                    yuanxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(yuanxiao.getText().toString().equals("不限")){
                                bxtype="";
                            }else {
                                bxtype=yuanxiao.getText().toString();
                            }
                            anInt=0;
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style,bzke,bxtype,yxtype,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });

                }

                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(300, 140);
                params3.leftMargin = 40;
                params3.topMargin = 650 ;
                TextView t2=new TextView(getApplicationContext());
                t2.setText("院校特色");
                t2.setTextSize(16);
                t2.setTextColor(0xff000000);
                layout=shaixuanview.findViewById(R.id.layout);
                layout1.addView(t2,params3);
                // Four feature options in one row, 200 px apart: left margins are 40, 240, 440 and
                // 640.
                for (int i=0;i<4;i++){
                    TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(180, 140);
                    params4.leftMargin = i*200 + 40;
                    params4.topMargin = 800 ;
                    sete.setText(tesestyle1[i]);
                    layout1.addView(sete,params4);

                    if(style.equals("")){
                        if (i==0){
                            sete.setTextColor(0xff1E90FF);
                        }
                    }else {
                        if(style.equals(sete.getText().toString())){
                            sete.setTextColor(0xff1E90FF);
                        }
                    }

                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(sete.getText().toString().equals("不限")){
                                style="";
                            }else {
                                style = sete.getText().toString();
                            }
                            anInt=0;
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style,bzke,bxtype,yxtype,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });
                }

                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(300, 140);
                params5.leftMargin = 40;
                params5.topMargin = 950;
                TextView t3 = new TextView(getApplicationContext());
                t3.setText("院校类型");
                t3.setTextSize(16);
                t3.setTextColor(0xff000000);
                layout1.addView(t3,params5);
                for (int i=0;i<stype1.length;i++){
                    TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(155, 140);
                    // Grid of five per row. For example, i = 7 gives a left margin of 2*165+40 =
                    // 370 and a top margin of 1*150+1100 = 1250. The last row, for i = 10 to 12,
                    // sits at 1400, just above the province header at 1500.
                    params6.leftMargin = (i%5) * 165 + 40;
                    params6.topMargin = (i/5)*150 + 1100 ;
                    sete.setText(stype1[i]);
                    layout1.addView(sete,params6);

                    if(yxtype.equals("")){
                        if (i==0){
                            sete.setTextColor(0xff1E90FF);
                        }
                    }else {
                        if(yxtype.equals(sete.getText().toString())){
                            sete.setTextColor(0xff1E90FF);
                        }
                    }
                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(sete.getText().toString().equals("不限")){
                                yxtype="";
                            }else {
                                yxtype=sete.getText().toString();
                            }
                            anInt=0;
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style,bzke,bxtype,yxtype,lishu,provinceid,loginResult.getProvincename());

                            popupWindow.dismiss();
                        }
                    });

                }
                RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(300, 140);
                params7.leftMargin = 40;
                params7.topMargin = 1500 ;
                TextView t4 = new TextView(getApplicationContext());
                t4.setText("所在省份");
                t4.setTextSize(16);
                t4.setTextColor(0xff000000);
                layout1.addView(t4,params7);
                // With 33 entries the grid takes seven rows, at tops 1650 through 2550; the last
                // entry, i = 32, lands at left 370, top 2550.
                for (int i=0;i<provinceArr.length;i++){
                    TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(155, 140);
                    params11.leftMargin = (i%5) * 165 + 40;
                    // The province id travels in the view's tag so the click handler can send it
                    // without looking up the array again.
                    sete.setTag(provinceID[i]);
                    params11.topMargin = (i/5)*150 + 1650;
                    sete.setText(provinceArr[i]);
                    layout1.addView(sete,params11);

                    // Highlighting compares ids, not labels, so the default "0" highlights 不限.
                    if(provinceID[i].equals(provinceid)){
                        sete.setTextColor(0xff1E90FF);
                    }
                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            provinceid=(String)sete.getTag();
                            anInt=0;
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style,bzke,bxtype,yxtype,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });

                }

                // The second tab repeats the level, nature and province groups, but its requests
                // send style2 and yxtype2. Its feature group sets mo instead of style.
                layout2 = shaixuanview.findViewById(R.id.layout2);
                RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(300, 140);
                params15.leftMargin = 40;
                params15.topMargin = 50;
                TextView t5 = new TextView(getApplicationContext());
                t5.setText("学历层次");
                t5.setTextSize(16);
                t5.setTextColor(0xff000000);
                layout2.addView(t5,params15);
                for (int i=0;i<3;i++){
                    TextView xueli=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(200, 140);
                    params16.leftMargin = i*240 + 40;
                    params16.topMargin = 200 ;
                    xueli.setText(xueliStr[i]);
                    layout2.addView(xueli,params16);
                    if(bzke.equals("")){
                        if(i==0){
                            xueli.setTextColor(0xff1E90FF);
                        }
                    }else {
                        if(bzke.equals(xueli.getText().toString())){
                            xueli.setTextColor(0xff1E90FF);
                        }
                    }
                    xueli.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(xueli.getText().toString().equals("不限")){
                                bzke="";
                            }else {
                                bzke=xueli.getText().toString();
                            }
                            anInt=0;
                            // Second-tab requests differ from first-tab ones only in passing
                            // style2 and yxtype2.
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style2,bzke,bxtype,yxtype2,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });
                }
                RelativeLayout.LayoutParams params17=new RelativeLayout.LayoutParams(300,140);
                params17.leftMargin=40;
                params17.topMargin=350;
                TextView t6=new TextView(getApplicationContext());
                t6.setText("院校性质");
                t6.setTextSize(16);
                t6.setTextColor(0xff000000);
                layout2.addView(t6,params17);
                for (int i=0;i<3;i++){
                    TextView yuanxiao=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(200, 140);
                    params2.leftMargin = i*240 + 40;
                    params2.topMargin =500 ;
                    yuanxiao.setText(yuanxiaostyle[i]);
                    layout2.addView(yuanxiao,params2);
                    if (bxtype.equals("")){
                        if(i==0){
                            yuanxiao.setTextColor(0xff1E90FF);
                        }
                    }else {
                        if (bxtype.equals(yuanxiao.getText().toString())){
                            yuanxiao.setTextColor(0xff1E90FF);
                        }
                    }
                    yuanxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (yuanxiao.getText().toString().equals("不限")){
                                bxtype="";
                            }else {
                                bxtype=yuanxiao.getText().toString();
                            }
                            anInt=0;
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style2,bzke,bxtype,yxtype2,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });
                }
                RelativeLayout.LayoutParams params18 = new RelativeLayout.LayoutParams(300, 140);
                params18.leftMargin = 40;
                params18.topMargin = 650 ;
                TextView t8=new TextView(getApplicationContext());
                t8.setText("院校特色");
                t8.setTextSize(16);
                t8.setTextColor(0xff000000);
                layout2.addView(t8,params18);
                // These labels are long, so they are stacked one per row, 800 px wide, at tops
                // 800, 920, 1040 and 1160.
                for (int i=0;i<4;i++){
                    TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(800, 100);
                    params9.leftMargin = 40;
                    params9.topMargin = i*120+800 ;
                    sete.setText(tesestyle2[i]);
                    layout2.addView(sete,params9);

                    if(mo.equals(moArr[i])){
                        sete.setTextColor(0xff1E90FF);
                    }

                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The option text is mapped to mo: 不限 becomes "1", and the next three
                            // become "3", "4" and "5" in order. For example, picking the third
                            // option sends mo "4". The labels must match tesestyle2 exactly, or mo
                            // keeps its old value.
                            if(sete.getText().toString().equals("不限")){
                                mo="1";
                            }
                            if(sete.getText().toString().equals("九大美术学院")){
                                mo="3";
                            }
                            if(sete.getText().toString().equals("29所独立设置的本科艺术院校")){
                                mo="4";
                            }
                            if(sete.getText().toString().equals("参照独立设置本科艺术院校(13所)")){
                                mo="5";
                            }
                            anInt=0;
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style2,bzke,bxtype,yxtype2,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });
                }

                RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(300, 140);
                params10.leftMargin = 40;
                params10.topMargin = 1300 ;
                TextView t9 = new TextView(getApplicationContext());
                t9.setText("所在省份");
                t9.setTextSize(16);
                t9.setTextColor(0xff000000);
                layout2.addView(t9,params10);
                for (int i=0;i<provinceArr.length;i++){
                    TextView sete=new TextView(getApplicationContext());
                    RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(155, 140);
                    params8.leftMargin = (i%5) * 165 + 40;
                    sete.setTag(provinceID[i]);
                    // The province grid starts at 1450 on this tab because the feature list above
                    // it is shorter than the first tab's groups.
                    params8.topMargin = (i/5)*150 + 1450;
                    sete.setText(provinceArr[i]);
                    layout2.addView(sete,params8);

                    if(provinceID[i].equals(provinceid)){
                        sete.setTextColor(0xff1E90FF);
                    }
                    sete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            provinceid=(String)sete.getTag();
                            anInt=0;
                            mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style2,bzke,bxtype,yxtype2,lishu,provinceid,loginResult.getProvincename());
                            popupWindow.dismiss();
                        }
                    });
                }

                motext1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both layouts are removed before one is added back. removeView ignores a
                        // view that is not a child, and addView throws if the view still has a
                        // parent.
                        layout.removeView(layout1);
                        layout.removeView(layout2);
                        layout.addView(layout1);
                        motext1.setBackgroundColor(0xffffffff);
                        motext2.setBackgroundColor(0xffefefef);
                        // Switching tabs only changes mo. No request is sent until an option on
                        // the new tab is chosen.
                        mo="0";
                    }
                });

                motext2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout.removeView(layout1);
                        layout.removeView(layout2);
                        layout.addView(layout2);
                        motext2.setBackgroundColor(0xffffffff);
                        motext1.setBackgroundColor(0xffefefef);
                        mo="1";
                    }
                });

                // On open, the layout of the inactive tab is removed, so only the tab matching mo
                // is shown.
                if(mo.equals("0")){
                    motext1.setBackgroundColor(0xffffffff);
                    layout.removeView(layout2);
                }else {
                    motext2.setBackgroundColor(0xffffffff);
                    layout.removeView(layout1);
                }

                // The popup is anchored below the view that was clicked, the shaixuan label.
                popupWindow.showAsDropDown(view);

            }
        });

        // The first request uses the same values the fields start with: offset "0", mo "0",
        // province "0" and all other filters empty.
        mlogincontroller.sendAsynMessage(145,String.valueOf(loginResult.getId()),"10","0","","0","","","","","","0",loginResult.getProvincename());

    }

    @Override
    public void onModelChanged(int event, @NonNull Object... args) {
        // The first argument becomes msg.obj and event becomes msg.what; calling with no arguments
        // throws ArrayIndexOutOfBoundsException.
        handler.obtainMessage(event,args[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Requests the next page from offset anInt with the active tab's filter set. Results are
        // handled by the handler's 148 case, which appends them and advances anInt by 10.
        if(mo.equals("0")){
            mlogincontroller.sendAsynMessage(147,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style,bzke,bxtype,yxtype,lishu,provinceid,loginResult.getProvincename());
        }else {
            mlogincontroller.sendAsynMessage(147,String.valueOf(loginResult.getId()),"10",String.valueOf(anInt),keyword,mo,style2,bzke,bxtype,yxtype2,lishu,provinceid,loginResult.getProvincename());
        }
    }
}
