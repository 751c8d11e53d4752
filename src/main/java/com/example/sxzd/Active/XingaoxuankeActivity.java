/*
 * Hosts six switchable panels inside one ConstraintLayout, chosen by six tab images, for subject
 * combinations, school and major lookups, province-based school search, keyword search and a
 * simulated subject choice. Each panel either collects choices and opens another activity with
 * them as extras, or sends a numbered request through LoginController with values from the
 * logged-in user. Results come back through onModelChanged, which posts the first value to the
 * handler; its switch on the message code parses the JSON in Result1 into lists, fills ListViews
 * or pickers, or starts the next activity, but only when the code is 200. A province name of 山东
 * decides which subject panel stays attached and presets the year fields to 2020. subjectArr1 is
 * shared by two subject panels, of which only one is ever attached, and subjectArr6 backs the
 * simulated-choice panel.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.gaokaobaike_one_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ModelChangeListener so the controller created in onCreate can hand results back to
 * onModelChanged.
 */
public class XingaoxuankeActivity extends BaseActivity implements ModelChangeListener {

    private Button fanhui;
    /**
     * Read from the application object in onCreate and used by every request and every province
     * check, so onCreate and the init methods need it, and its province name, to be non-null.
     */
    private RLoginResult loginResult;
    private int width;
    /**
     * Requests go out through sendAsynMessage with a numeric code and string arguments;
     * setModelChangeListener(this) routes the controller's callbacks into onModelChanged.
     */
    private LoginController mlogincontroller;
    //首页选科测评
    private ConstraintLayout layout;
    private ConstraintLayout layout1;
    private ConstraintLayout layout2;
    private ConstraintLayout layout3;
    private ConstraintLayout layout4;
    private ConstraintLayout layout5;
    private ConstraintLayout layout6;
    /**
     * Two alternative subject-choice panels inside layout1: layout11 is wired by initUI11 and
     * layout12 by initUI12, and onCreate detaches one of them depending on the user's province.
     */
    private ConstraintLayout layout11,layout12;
    //11
    private Button return1,return2;
    private TextView textView1,textView2,textView3,textView4,textView5,textView6;
    private TextView textView7,textView8,textView9,textView10,textView11,textView12;
    /**
     * Names of the subjects picked on layout11 or layout12, in click order. Both panels write to
     * this one list, which is safe only because just one of them stays attached. The return
     * buttons rebuild a fixed order from it.
     */
    private List<String> subjectArr1=new ArrayList<>();
    /**
     * Selected subjects for the simulated-choice panel (layout6), kept apart from subjectArr1 so
     * choices on the two panels do not affect each other.
     */
    private List<String> subjectArr6=new ArrayList<>();
    /**
     * Replaced with a new list each time a 238 or 244 result arrives. The listView2 item listener
     * indexes whatever list this field holds, which matches the adapter built from that same list.
     */
    private List<String> schoollist=new ArrayList<>();
    /**
     * Replaced with a new list on each 240 result. The listView3 item listener reads position i
     * from this field, so it lines up with the adapter most recently set.
     */
    private List<String> zhuanyelist=new ArrayList<>();
    //22
    private TextView textView13,textView14,textView15;
    private Button return22;
    /**
     * Holds the most recently created popup. Each item listener dismisses whatever popup this
     * field holds, which is the one just shown, because opening a popup overwrites the field.
     */
    private PopupWindow popupWindow;
    /**
     * Built as a field on the thread that creates the activity, so handleMessage runs on that
     * thread's looper and may touch views. Each case casts msg.obj to Result1 and does nothing
     * unless getCode() is 200; codes not listed here are ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 238:
                    Result1 result238=(Result1) msg.obj;
                    if(result238.getCode()==200){
                        // getData() is expected to be a JSON array of objects; each element is
                        // turned back into a string and re-parsed as an object to read its
                        // schoolname value.
                        JSONArray jsonArray=JSON.parseArray(result238.getData());
                        schoollist =new ArrayList<>();
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject object=JSON.parseObject(jsonArray.get(i).toString());
                            schoollist.add(object.get("schoolname").toString());
                        }
                        // The cast holds because schoollist was just created as an ArrayList
                        // above.
                        gaokaobaike_one_Adaper adaper=new gaokaobaike_one_Adaper(getApplicationContext(),(ArrayList<String>)schoollist);
                        // listView2 is assigned when the school popup opens, and that happens
                        // before the popup's 237 request is sent, so the list view exists by the
                        // time these results are bound.
                        listView2.setAdapter(adaper);
                    }
                    break;
                case 240:
                    Result1 result240=(Result1) msg.obj;
                    if(result240.getCode()==200){
                        // Same parsing as case 238, but reads professionname and feeds the major
                        // popup's listView3.
                        JSONArray jsonArray1=JSON.parseArray(result240.getData());
                        zhuanyelist =new ArrayList<>();
                        for(int i=0;i<jsonArray1.size();i++){
                            JSONObject object=JSON.parseObject(jsonArray1.get(i).toString());
                            zhuanyelist.add(object.get("professionname").toString());
                        }
                        gaokaobaike_one_Adaper adaper=new gaokaobaike_one_Adaper(getApplicationContext(),(ArrayList<String>) zhuanyelist);
                        listView3.setAdapter(adaper);
                    }
                    break;
                case 242:
                    Result1 result242=(Result1)msg.obj;
                    if(result242.getCode()==200){
                        // Opens the result screen for the year shown in textView13, the same year
                        // that was sent with the 241 request.
                        Intent intent=new Intent(getApplicationContext(),xingaokao_zhuanyexuankemuActivity.class);
                        intent.putExtra("year",textView13.getText().toString());
                        startActivity(intent);
                    }
                    break;
                case 244:
                    Result1 result244=(Result1)msg.obj;
                    if(result244.getCode()==200){
                        // Same school-name parsing as case 238, but the names go into schoolArr
                        // for a wheel picker instead of into a list view.
                        JSONArray jsonArray=JSON.parseArray(result244.getData());
                        schoollist =new ArrayList<>();
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject object=JSON.parseObject(jsonArray.get(i).toString());
                            schoollist.add(object.get("schoolname").toString());
                        }
                        // popschool reads schoolArr rather than schoollist, so the array has to be
                        // filled before it is called.
                        schoolArr=new String[schoollist.size()];
                        for (int i=0;i< schoollist.size();i++){
                            schoolArr[i]= schoollist.get(i);
                        }
                        popschool();
                    }
                    break;
                case 246:
                    Result1 result246=(Result1)msg.obj;
                    if(result246.getCode()==200){
                        // Cases 246 and 250 both open the same activity when their result code is
                        // 200.
                        Intent intent=new Intent(getApplicationContext(),Xingaokao_moniActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 250:
                    Result1 result250=(Result1)msg.obj;
                    if(result250.getCode()==200){
                        Intent intent=new Intent(getApplicationContext(),Xingaokao_moniActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };
    /**
     * Fresh instances are looked up inside each popup every time one is opened; the handler cases
     * bind adapters to whichever instances are current.
     */
    private ListView listView1,listView2,listView3;
    private TextView textView16;
    //3
    private Button return3;
    private TextView textView17;
    private TextView textView18;
    private EditText editText;
    //4
    private Button return4;
    private TextView textView19,textView20,textView21;
    //5
    private Button return5;
    private TextView textView22,textView23;
    private EditText editText2;
    //6
    private Button return6;
    private TextView textView24,textView25,textView26,textView27,textView28,textView29,textView30;
    //切换界面
    int[] seletArr={R.mipmap.xingaokaoselet1,R.mipmap.xingaokaoselet2,R.mipmap.xingaokaoselet3,
            R.mipmap.xingaokaoselet4,R.mipmap.xingaokaoselet5,R.mipmap.xingaokaoselet6};
    int[] imageArr={R.mipmap.xingaokao1,R.mipmap.xingaokao2,R.mipmap.xingaokao3,
            R.mipmap.xingaokao4,R.mipmap.xingaokao5,R.mipmap.xingaokao6};
    /**
     * The currently highlighted tab. It starts as imageView1 with index 0, matching the layout1
     * panel that onCreate leaves attached.
     */
    private ImageView presentimg;
    /**
     * Position of the highlighted tab in seletArr and imageArr. It is read before it is
     * overwritten so the old tab can get back its plain image.
     */
    private int index=0;
    private ImageView imageView,imageView1,imageView2,imageView3,imageView4,imageView5,imageView6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingaoxuanke);
        // The screen width in pixels is stored in width when the activity is created.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // The back button closes this activity and returns to the previous screen.
        fanhui = (Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loginResult=((SXZDApplication)getApplication()).mLoginResult;
        //选择界面
        layout = findViewById(R.id.layout);
        layout1 = findViewById(R.id.layout1);
        layout11=findViewById(R.id.layout11);
        layout12=findViewById(R.id.layout12);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        layout5 = findViewById(R.id.layout5);
        layout6 = findViewById(R.id.layout6);
        // Created and given its listener before the init methods attach any click handlers that
        // send requests through it.
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        imageView=findViewById(R.id.imageView52);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),xingaokao_tixingActivity.class);
                startActivity(intent);
            }
        });
        // The init methods must run before layout2 to layout6 are detached below. findViewById
        // only searches the attached view tree, so lookups made after detaching would not find
        // those panels' children.
        initimageView();
        initUI11();
        initUI12();
        initUI2();
        initUI3();
        initUI4();
        initUI5();
        initUI6();
        //初始化界面
        if(loginResult.getProvincename().equals("山东")){
            layout1.removeView(layout11);
        }else{
            layout1.removeView(layout12);
        }
        // Leaves only layout1 attached at start, which matches index 0 and the highlighted
        // imageView1.
        layout.removeView(layout2);
        layout.removeView(layout3);
        layout.removeView(layout4);
        layout.removeView(layout5);
        layout.removeView(layout6);
    }
    private void initimageView(){
        imageView1=findViewById(R.id.imageView56);
        presentimg=imageView1;
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the previously highlighted tab before changing index. Example: going from
                // tab 3 (index 2) to tab 1, imageView3 gets imageArr[2], index becomes 0, and
                // imageView1 gets seletArr[0].
                presentimg.setImageResource(imageArr[index]);
                index=0;
                imageView1.setImageResource(seletArr[index]);
                presentimg=imageView1;
                //删除原有界面，添加新界面
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.removeView(layout6);
                layout.addView(layout1);
            }
        });
        imageView2=findViewById(R.id.imageView57);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentimg.setImageResource(imageArr[index]);
                index=1;
                imageView2.setImageResource(seletArr[index]);
                presentimg=imageView2;
                //删除原有界面，添加新界面
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.removeView(layout6);
                layout.addView(layout2);
            }
        });
        imageView3=findViewById(R.id.imageView58);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentimg.setImageResource(imageArr[index]);
                index=2;
                imageView3.setImageResource(seletArr[index]);
                presentimg=imageView3;
                //删除原有界面，添加新界面
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.removeView(layout6);
                layout.addView(layout3);
            }
        });
        imageView4=findViewById(R.id.imageView59);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentimg.setImageResource(imageArr[index]);
                index=3;
                imageView4.setImageResource(seletArr[index]);
                presentimg=imageView4;
                //删除原有界面，添加新界面
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.removeView(layout6);
                layout.addView(layout4);
            }
        });
        imageView5=findViewById(R.id.imageView60);
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentimg.setImageResource(imageArr[index]);
                index=4;
                imageView5.setImageResource(seletArr[index]);
                presentimg=imageView5;
                //删除原有界面，添加新界面
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.removeView(layout6);
                layout.addView(layout5);
            }
        });
        imageView6=findViewById(R.id.imageView61);
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentimg.setImageResource(imageArr[index]);
                index=5;
                imageView6.setImageResource(seletArr[index]);
                presentimg=imageView6;
                //删除原有界面，添加新界面
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.removeView(layout6);
                layout.addView(layout6);
                // Opening tab 6 also sends request 249 with the user id, each time the tab is
                // clicked.
                mlogincontroller.sendAsynMessage(249,String.valueOf(loginResult.getId()));
            }
        });
    }
    private void initUI11(){
        return1=findViewById(R.id.button12);
        // Stays disabled and grey until exactly three subjects are selected.
        return1.setEnabled(false);
        textView1=findViewById(R.id.textView193);
        textView2=findViewById(R.id.textView194);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Physics and history exclude each other: toggling one always removes the other.
                // Example: with {history, chemistry, biology}, clicking physics adds it (4 items)
                // and then drops history, leaving three, so the button stays enabled.
                if(subjectArr1.contains("物理")){
                    subjectArr1.remove("物理");
                    textView1.setTextColor(Color.rgb(56,56,56));
                }else {
                    subjectArr1.add("物理");
                    textView1.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.contains("历史")){
                    subjectArr1.remove("历史");
                    textView2.setTextColor(Color.rgb(56,56,56));
                }
                // Orange 0xffffa500 means ready and grey 0xffc9c9c9 means not ready; the enabled
                // state and the color are always set together.
                if(subjectArr1.size()==3){
                    return1.setEnabled(true);
                    return1.setBackgroundColor(0xffffa500);
                }else{
                    return1.setEnabled(false);
                    return1.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("历史")){
                    subjectArr1.remove("历史");
                    textView2.setTextColor(Color.rgb(56,56,56));
                }else {
                    subjectArr1.add("历史");
                    textView2.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.contains("物理")){
                    subjectArr1.remove("物理");
                    textView1.setTextColor(Color.rgb(56,56,56));
                }
                if(subjectArr1.size()==3){
                    return1.setEnabled(true);
                    return1.setBackgroundColor(0xffffa500);
                }else{
                    return1.setEnabled(false);
                    return1.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView3=findViewById(R.id.textView196);
        textView4=findViewById(R.id.textView197);
        textView5=findViewById(R.id.textView198);
        textView6=findViewById(R.id.textView199);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("化学")){
                    subjectArr1.remove("化学");
                    textView3.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    if(subjectArr1.size()!=2||subjectArr1.contains("物理")||subjectArr1.contains("历史")){
                        subjectArr1.add("化学");
                        textView3.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr1.size()==3){
                    return1.setEnabled(true);
                    return1.setBackgroundColor(0xffffa500);
                }else{
                    return1.setEnabled(false);
                    return1.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("生物")){
                    subjectArr1.remove("生物");
                    textView4.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    if(subjectArr1.size()!=2||subjectArr1.contains("物理")||subjectArr1.contains("历史")){
                        subjectArr1.add("生物");
                        textView4.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr1.size()==3){
                    return1.setEnabled(true);
                    return1.setBackgroundColor(0xffffa500);
                }else{
                    return1.setEnabled(false);
                    return1.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("思想政治")){
                    subjectArr1.remove("思想政治");
                    textView5.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    if(subjectArr1.size()!=2||subjectArr1.contains("物理")||subjectArr1.contains("历史")){
                        subjectArr1.add("思想政治");
                        textView5.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr1.size()==3){
                    return1.setEnabled(true);
                    return1.setBackgroundColor(0xffffa500);
                }else{
                    return1.setEnabled(false);
                    return1.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("地理")){
                    subjectArr1.remove("地理");
                    textView6.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    if(subjectArr1.size()!=2||subjectArr1.contains("物理")||subjectArr1.contains("历史")){
                        subjectArr1.add("地理");
                        textView6.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr1.size()==3){
                    return1.setEnabled(true);
                    return1.setBackgroundColor(0xffffa500);
                }else{
                    return1.setEnabled(false);
                    return1.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        return1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),xingaokao_kemuxuanzhuanye_Activity.class);
                // Joins the picks in a fixed order (physics, chemistry, biology, politics,
                // history, geography), each with a leading slash. For example {history, geography,
                // chemistry} becomes /化学/历史/地理.
                String string="";
                if(subjectArr1.contains("物理")){
                    string=string+"/物理";
                }
                if(subjectArr1.contains("化学")){
                    string=string+"/化学";
                }
                if(subjectArr1.contains("生物")){
                    string=string+"/生物";
                }
                if(subjectArr1.contains("思想政治")){
                    string=string+"/思想政治";
                }
                if(subjectArr1.contains("历史")){
                    string=string+"/历史";
                }
                if(subjectArr1.contains("地理")){
                    string=string+"/地理";
                }
                // Drops the leading slash. The string is never empty here, because the button can
                // only be pressed with three picks.
                string=string.substring(1);
                intent.putExtra("subject",string);
                // Layout11 panel results are always requested for 2021.
                intent.putExtra("year","2021");
                startActivity(intent);
            }
        });
    }
    private void initUI12(){
        return2=findViewById(R.id.button13);
        return2.setEnabled(false);
        textView7=findViewById(R.id.textView304);
        textView8=findViewById(R.id.textView305);
        textView9=findViewById(R.id.textView306);
        textView10=findViewById(R.id.textView307);
        textView11=findViewById(R.id.textView308);
        textView12=findViewById(R.id.textView309);
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike layout11, any three of the six subjects may be chosen, with no
                // physics-or-history pairing rule; a fourth pick is refused while three are held.
                if(subjectArr1.contains("物理")){
                    subjectArr1.remove("物理");
                    textView7.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    subjectArr1.add("物理");
                    textView7.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.size()==3){
                    return2.setEnabled(true);
                    return2.setBackgroundColor(0xffffa500);
                }else{
                    return2.setEnabled(false);
                    return2.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("历史")){
                    subjectArr1.remove("历史");
                    textView8.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    subjectArr1.add("历史");
                    textView8.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.size()==3){
                    return2.setEnabled(true);
                    return2.setBackgroundColor(0xffffa500);
                }else{
                    return2.setEnabled(false);
                    return2.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("化学")){
                    subjectArr1.remove("化学");
                    textView9.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    subjectArr1.add("化学");
                    textView9.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.size()==3){
                    return2.setEnabled(true);
                    return2.setBackgroundColor(0xffffa500);
                }else{
                    return2.setEnabled(false);
                    return2.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("生物")){
                    subjectArr1.remove("生物");
                    textView10.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    subjectArr1.add("生物");
                    textView10.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.size()==3){
                    return2.setEnabled(true);
                    return2.setBackgroundColor(0xffffa500);
                }else{
                    return2.setEnabled(false);
                    return2.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("思想政治")){
                    subjectArr1.remove("思想政治");
                    textView11.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    subjectArr1.add("思想政治");
                    textView11.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.size()==3){
                    return2.setEnabled(true);
                    return2.setBackgroundColor(0xffffa500);
                }else{
                    return2.setEnabled(false);
                    return2.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr1.contains("地理")){
                    subjectArr1.remove("地理");
                    textView12.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr1.size()!=3){
                    subjectArr1.add("地理");
                    textView12.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr1.size()==3){
                    return2.setEnabled(true);
                    return2.setBackgroundColor(0xffffa500);
                }else{
                    return2.setEnabled(false);
                    return2.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        return2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),xingaokao_kemuxuanzhuanye_Activity.class);
                String string="";
                if(subjectArr1.contains("物理")){
                    string=string+"/物理";
                }
                if(subjectArr1.contains("化学")){
                    string=string+"/化学";
                }
                if(subjectArr1.contains("生物")){
                    string=string+"/生物";
                }
                if(subjectArr1.contains("思想政治")){
                    string=string+"/思想政治";
                }
                if(subjectArr1.contains("历史")){
                    string=string+"/历史";
                }
                if(subjectArr1.contains("地理")){
                    string=string+"/地理";
                }
                string=string.substring(1);
                intent.putExtra("subject",string);
                // Layout12, the 山东 panel, always asks for 2020.
                intent.putExtra("year","2020");
                startActivity(intent);
            }
        });
    }
    private void initUI2(){
        return22=findViewById(R.id.button14);
        return22.setEnabled(false);
        textView13=findViewById(R.id.textView202);
         // For 山东 the year is forced to 2020; other provinces keep whatever textView13 already
         // shows. Panels 3, 4 and 5 use the same preset.
         if(loginResult.getProvincename().equals("山东")){
            textView13.setText("2020");
        }
        textView14=findViewById(R.id.textView205);
        textView15=findViewById(R.id.textView207);
        textView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The major popup opens only after a school has replaced the 请选择 placeholder,
                // since the 239 request needs the school name.
                if(!textView14.getText().toString().equals("请选择")){
                    LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
                    View view1=inflater.inflate(R.layout.xingaokao_zhuanye_shaixuanlayout,null,false);
                    // The popup is focusable, so it takes touch and back-key events, and its size
                    // is then widened to fill the screen.
                    popupWindow=new PopupWindow(view1,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    textView16=view1.findViewById(R.id.textView208);
                    textView16.setText(textView14.getText().toString());
                    listView3=view1.findViewById(R.id.listView3);
                    listView3.setDividerHeight(0);
                    // Picking a major fills textView15 and is the only step that enables return22.
                    listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            textView15.setText(zhuanyelist.get(i));
                            return22.setEnabled(true);
                            return22.setBackgroundColor(0xffffa500);
                            popupWindow.dismiss();
                        }
                    });
                    // Request 239 carries school, year and the user's province id; a 240 result
                    // refills listView3, which is assigned just above.
                    mlogincontroller.sendAsynMessage(239 , textView14.getText().toString(),
                            textView13.getText().toString(),String.valueOf(loginResult.getProvinceid()));
                    popupWindow.showAsDropDown(view);
                }
            }
        });
        textView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The school popup has two lists: listView1 holds provinces and listView2 holds
                // the schools of the selected province.
                LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
                View view1=inflater.inflate(R.layout.xingaokao_school_shaixuanlayout,null,false);
                popupWindow=new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                listView1=view1.findViewById(R.id.listView1);
                listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Each province tap sends request 237 with that province, the year and the
                        // user's province id; 238 results replace listView2.
                        mlogincontroller.sendAsynMessage(237,provinceArr[i],
                                textView13.getText().toString(),String.valueOf(loginResult.getProvinceid()));
                    }
                });
                listView2=view1.findViewById(R.id.listView2);
                listView2.setDividerHeight(0);
                listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        textView14.setText( schoollist.get(i));
                        popupWindow.dismiss();
                    }
                });
                // Built in provinceArr order, so position i in listView1 maps back to
                // provinceArr[i] in the item listener above.
                List<String> list=new ArrayList<>();
                for (int i=0;i<provinceArr.length;i++){
                    list.add(provinceArr[i]);
                }
                gaokaobaike_one_Adaper adaper=new gaokaobaike_one_Adaper(getApplicationContext(),(ArrayList<String>) list);
                listView1.setAdapter(adaper);
                // Loads schools for the first province in the list (浙江) right away, so listView2
                // is not empty when the popup opens.
                mlogincontroller.sendAsynMessage(237,list.get(0),
                        textView13.getText().toString(),String.valueOf(loginResult.getProvinceid()));
                popupWindow.showAsDropDown(view);
            }
        });
        return22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request 241 sends year, school, major, province id and user id; a 242 result
                // with code 200 opens the major-subject screen.
                mlogincontroller.sendAsynMessage(241,textView13.getText().toString(),textView14.getText().toString(),
                        textView15.getText().toString(),String.valueOf(loginResult.getProvinceid()),String.valueOf(loginResult.getId()));
            }
        });
    }
    private void initUI3(){
         textView17=findViewById(R.id.textView351);
         textView18=findViewById(R.id.textView354);
         editText=findViewById(R.id.editText);
         return3=findViewById(R.id.button15);
         return3.setEnabled(false);
         if(loginResult.getProvincename().equals("山东")){
             textView17.setText("2020");
         }
         textView18.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 popbenzhuanke();
             }
         });
         editText.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

             }

             @Override
             public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

             }

             @Override
             public void afterTextChanged(Editable editable) {
                // Clearing the text always disables the button. Non-empty text enables it only
                // once a school level has been picked; otherwise the state is left as it was. The
                // picker callback in popbenzhuanke covers the opposite order of input.
                if(editable.toString().equals("")){
                    return3.setEnabled(false);
                    return3.setBackgroundColor(0xffc9c9c9);
                }else if(!textView18.getText().toString().equals("请选择院校层次")){
                    return3.setEnabled(true);
                    return3.setBackgroundColor(0xffffa500);
                }
             }
         });
         return3.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Passes the year, the level (本科 or 专科) and the typed major name to the major
                 // search screen.
                 Intent intent=new Intent(getApplicationContext(),xingaokao_zhuanyemingcheng_Activity.class);
                 intent.putExtra("year",textView17.getText().toString());
                 intent.putExtra("benzhuan",textView18.getText().toString());
                 intent.putExtra("zhuanye",editText.getText().toString());
                 startActivity(intent);
             }
         });
    }
    private void initUI4(){
        return4=findViewById(R.id.button16);
        return4.setEnabled(false);
        textView19=findViewById(R.id.textView401);
        textView20=findViewById(R.id.textView404);
        textView21=findViewById(R.id.textView406);
        if(loginResult.getProvincename().equals("山东")){
            textView19.setText("2020");
        }
        textView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popprovince only sets textView20; return4 stays disabled until a school is
                // picked in popschool.
                popprovince();
            }
        });
        textView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until a province replaces the placeholder. Request 243 then
                // fetches that province's schools, and case 244 shows them in a picker.
                if(!textView20.getText().toString().equals("请选择院校省份")){
                    mlogincontroller.sendAsynMessage(243,textView20.getText().toString(),
                            textView19.getText().toString(),String.valueOf(loginResult.getProvinceid()));
                }
            }
        });
        return4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the school query screen with the year and the school chosen in popschool.
                Intent intent=new Intent(getApplicationContext(),xingaokao_gaoxiaocahxunActivity.class);
                intent.putExtra("year",textView19.getText().toString());
                intent.putExtra("school",textView21.getText().toString());
                startActivity(intent);
            }
        });
    }
    private void initUI5(){
        textView23=findViewById(R.id.textView501);
        if(loginResult.getProvincename().equals("山东")){
            textView23.setText("2020");
        }
        textView22=findViewById(R.id.textView504);
        editText2=findViewById(R.id.textView506);
        return5=findViewById(R.id.button17);
        return5.setEnabled(false);
        textView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popjiansuo();
            }
        });
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same gating as panel 3: text must be non-empty and a search type must have
                // replaced 选择, whichever is entered first.
                if(editable.toString().equals("")){
                    return5.setEnabled(false);
                    return5.setBackgroundColor(0xffc9c9c9);
                }else if(!textView22.getText().toString().equals("选择")){
                    return5.setEnabled(true);
                    return5.setBackgroundColor(0xffffa500);
                }
            }
        });
        return5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),xingaokao_zhinengjiansuoActivity.class);
                intent.putExtra("year",textView23.getText().toString());
                intent.putExtra("keyword",editText2.getText().toString());
                // Maps the chosen type to a code: 高校名称 is 1, 高校代码 is 2, 专业名称 is 3. Any other text
                // leaves searchtype out, but the button can only be enabled after one of these
                // three is picked.
                if(textView22.getText().toString().equals("高校名称")) {
                    intent.putExtra("searchtype","1");
                }
                if(textView22.getText().toString().equals("高校代码")){
                    intent.putExtra("searchtype","2");
                }
                if(textView22.getText().toString().equals("专业名称")){
                    intent.putExtra("searchtype","3");
                }
                startActivity(intent);
            }
        });
    };
    private void initUI6(){
        textView24=findViewById(R.id.textView600);
        // Html.fromHtml renders the font tag, so the closing hint is shown in orange.
        textView24.setText(Html.fromHtml("模拟选科用于学校了解本校学生的真实情况，对学校排课走班具有参考价值，同学们选科需要重点考虑两个维度：一是自身的兴趣爱好和学科特长，这是选科的主要依据；二是确定自己可能就读的专业大学，使自己的选科精准匹配专业的选科要求。<font color=\"#FFA500\">(提示:物理历史必须且只能选择一个，其余选且只能选择两个)</font>"));
        textView25=findViewById(R.id.textView602);
        textView26=findViewById(R.id.textView603);
        textView27=findViewById(R.id.textView604);
        textView28=findViewById(R.id.textView6);
        textView29=findViewById(R.id.textView7);
        textView30=findViewById(R.id.textView8);
        return6=findViewById(R.id.button18);
        return6.setEnabled(false);
        textView25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same physics-and-history exclusion as on layout11, applied to subjectArr6.
                if(subjectArr6.contains("物理")){
                    subjectArr6.remove("物理");
                    textView25.setTextColor(Color.rgb(56,56,56));
                }else {
                    subjectArr6.add("物理");
                    textView25.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr6.contains("历史")){
                    subjectArr6.remove("历史");
                    textView26.setTextColor(Color.rgb(56,56,56));
                }
                if(subjectArr6.size()==3){
                    return6.setEnabled(true);
                    return6.setBackgroundColor(0xffffa500);
                }else{
                    return6.setEnabled(false);
                    return6.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr6.contains("历史")){
                    subjectArr6.remove("历史");
                    textView26.setTextColor(Color.rgb(56,56,56));
                }else {
                    subjectArr6.add("历史");
                    textView26.setTextColor(Color.rgb(30,144,255));
                }
                if(subjectArr6.contains("物理")){
                    subjectArr6.remove("物理");
                    textView25.setTextColor(Color.rgb(56,56,56));
                }
                if(subjectArr6.size()==3){
                    return6.setEnabled(true);
                    return6.setBackgroundColor(0xffffa500);
                }else{
                    return6.setEnabled(false);
                    return6.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr6.contains("化学")){
                    subjectArr6.remove("化学");
                    textView27.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr6.size()!=3){
                    if(subjectArr6.size()!=2||subjectArr6.contains("物理")||subjectArr6.contains("历史")){
                        subjectArr6.add("化学");
                        textView27.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr6.size()==3){
                    return6.setEnabled(true);
                    return6.setBackgroundColor(0xffffa500);
                }else{
                    return6.setEnabled(false);
                    return6.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr6.contains("生物")){
                    subjectArr6.remove("生物");
                    textView28.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr6.size()!=3){
                    if(subjectArr6.size()!=2||subjectArr6.contains("物理")||subjectArr6.contains("历史")){
                        subjectArr6.add("生物");
                        textView28.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr6.size()==3){
                    return6.setEnabled(true);
                    return6.setBackgroundColor(0xffffa500);
                }else{
                    return6.setEnabled(false);
                    return6.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr6.contains("思想政治")){
                    subjectArr6.remove("思想政治");
                    textView29.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr6.size()!=3){
                    if(subjectArr6.size()!=2||subjectArr6.contains("物理")||subjectArr6.contains("历史")){
                        subjectArr6.add("思想政治");
                        textView29.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr6.size()==3){
                    return6.setEnabled(true);
                    return6.setBackgroundColor(0xffffa500);
                }else{
                    return6.setEnabled(false);
                    return6.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        textView30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subjectArr6.contains("地理")){
                    subjectArr6.remove("地理");
                    textView30.setTextColor(Color.rgb(56,56,56));
                }else if(subjectArr6.size()!=3){
                    if(subjectArr6.size()!=2||subjectArr6.contains("物理")||subjectArr6.contains("历史")){
                        subjectArr6.add("地理");
                        textView30.setTextColor(Color.rgb(30,144,255));
                    }
                }
                if(subjectArr6.size()==3){
                    return6.setEnabled(true);
                    return6.setBackgroundColor(0xffffa500);
                }else{
                    return6.setEnabled(false);
                    return6.setBackgroundColor(0xffc9c9c9);
                }
            }
        });
        return6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the picks with plus signs in the same fixed subject order used by the
                // other panels. For example {physics, chemistry, geography} becomes +物理+化学+地理.
                String string="";
                if(subjectArr6.contains("物理")){
                    string=string+"+物理";
                }
                if(subjectArr6.contains("化学")){
                    string=string+"+化学";
                }
                if(subjectArr6.contains("生物")){
                    string=string+"+生物";
                }
                if(subjectArr6.contains("思想政治")){
                    string=string+"+思想政治";
                }
                if(subjectArr6.contains("历史")){
                    string=string+"+历史";
                }
                if(subjectArr6.contains("地理")){
                    string=string+"+地理";
                }
                // Drops the leading plus sign; the button is only enabled with three picks, so the
                // string is not empty.
                string=string.substring(1);
                try {
                    // Percent-encodes the Chinese names and turns each plus into %2B. UTF-8 is
                    // always supported in Java, so the catch branch, which would leave the string
                    // unencoded, is not expected to run.
                    string= URLEncoder.encode(string,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Request 245 sends user id, school id, school name, level name, totime and the
                // encoded subjects; a 246 result with code 200 opens the simulation screen.
                mlogincontroller.sendAsynMessage(245, String.valueOf(loginResult.getId()), loginResult.getSchoolid(), loginResult.getSchoolname(),
                        loginResult.getLevelname(),loginResult.getTotime(), string);
            }
        });
    }
    @Override
    public void onModelChanged(int what, Object... value) {
        // Only value[0] is forwarded as msg.obj, so every callback must pass at least one value,
        // and the handler expects it to be a Result1. Posting moves the work onto the handler's
        // looper even when the controller calls back from another thread.
        handler.obtainMessage(what, value[0]).sendToTarget();
    }
    /**
     * The two school levels offered by popbenzhuanke; the chosen text is sent as the benzhuan
     * extra.
     */
    String[] benzhuanke={"本科", "专科"};
    private void popbenzhuanke(){
        final ArrayList<String> list = new ArrayList<>();
         for(int i=0;i<benzhuanke.length;i++){
             list.add(benzhuanke[i]);
         }
        // A one-level wheel picker from the pickerview library; only options1 is used, as the
        // index into list.
        OptionsPickerView<String> optionsPickerView = new OptionsPickerView<String>(this);
        optionsPickerView.setPicker(list);
        //监听确定选择按钮
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView18.setText(tx);
                // Enables return3 only when a major name is already typed, so either order of
                // input ends with the button ready.
                if(!editText.getText().toString().equals("")){
                    return3.setEnabled(true);
                    return3.setBackgroundColor(0xffffa500);
                }
            }

        });
        optionsPickerView.show();
    }
    /**
     * Null until a 244 result fills it, and popschool is only called from that case.
     */
    String[] schoolArr;
     /**
      * The labels shown by popjiansuo; return5 turns the selected label into a searchtype code.
      */
     String[] jiansuoArr={"高校名称", "高校代码", "专业名称"};
    private void popjiansuo(){
        final ArrayList<String> list = new ArrayList<>();
        for(int i=0;i<jiansuoArr.length;i++){
            list.add(jiansuoArr[i]);
        }
        OptionsPickerView<String> optionsPickerView = new OptionsPickerView<String>(this);

        optionsPickerView.setPicker(list);

        //监听确定选择按钮
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView22.setText(tx);
                // Mirrors the text watcher on editText2, so picking the type last also enables
                // return5.
                if(!editText2.getText().toString().equals("")){
                    return5.setEnabled(true);
                    return5.setBackgroundColor(0xffffa500);
                }
            }

        });
        optionsPickerView.show();
    }
    private void popschool(){
        final ArrayList<String> list = new ArrayList<>();
        // Copies the names from the latest 244 result into the picker's list.
        for(int i=0;i<schoolArr.length;i++){
            list.add(schoolArr[i]);
        }
        OptionsPickerView<String> optionsPickerView = new OptionsPickerView<String>(this);

        optionsPickerView.setPicker(list);

        //监听确定选择按钮
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView21.setText(tx);
                // Choosing a school is the only step that enables return4.
                return4.setEnabled(true);
                return4.setBackgroundColor(0xffffa500);
            }

        });
        optionsPickerView.show();
    }
    /**
     * The province names offered by popprovince and shown in the school popup's listView1. The
     * first entry is what that popup loads on opening.
     */
    String[] provinceArr={"浙江", "天津", "上海", "福建", "安徽", "北京", "河南", "江苏", "江西", "河北", "山西", "内蒙古", "山东",
            "湖北", "湖南", "海南", "广东", "广西", "辽宁", "吉林", "黑龙江", "新疆", "陕西", "甘肃", "青海", "宁夏", "重庆",
            "四川", "贵州", "云南", "西藏", "香港"};
    String[] provinceID={"1", "2", "3", "4", "5", "6", "16", "154", "432", "600", "803", "959", "1085", "1459", "1591",
            "1745", "1870", "2037", "2174", "2309", "2392", "2551", "2680", "2808", "2922", "2983", "3015", "3058",
            "3284", "3391", "3556", "3741"};
    private void popprovince(){
        final ArrayList<String> list = new ArrayList<>();
        for(int i=0;i<provinceArr.length;i++){
            list.add(provinceArr[i]);
        }
        OptionsPickerView<String> optionsPickerView = new OptionsPickerView<String>(this);

        optionsPickerView.setPicker(list);

        //监听确定选择按钮
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                // Only the label changes; textView21 keeps any school picked earlier until the
                // school picker is used again.
                textView20.setText(tx);
            }

        });
        optionsPickerView.show();
    }
};
