/*
 * Shows one school's detail page. onCreate wires the back, website and brochure-list controls and
 * the five tab titles, then sends request 153 with the logged-in user's id and the school id from
 * the launching intent's "ID" extra. Controller events come back through onModelChanged, which
 * posts them to the handler so each case runs on the main thread and may touch views. The 154 case
 * stores the parsed school in model, fills the header and introduction, and sends five follow-up
 * requests keyed by the school's name or id. The remaining cases fill the VR button, brochure
 * list, per-province score and plan panels and the subject page, and tapping a province row sends
 * request 159 or 163 with that row's index.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.sxzd.Adapter.jianzhang_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.jianzhang_list_model;
import com.example.sxzd.Model.school_detail_model;
import com.example.sxzd.Model.schoolmassage_fenshu_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the controller's ModelChangeListener. Fields such as model, fenshu, jihuali, jihuawen,
 * jihuayear and VRurl stay null until the handler case that sets them runs.
 */
public class Schoolmassage_detailActivity extends BaseActivity implements ModelChangeListener {

    /**
     * Score HTML taken from the "tdfen" key of the 158 and 160 replies and loaded into webView3.
     */
    private String fenshu;
    /**
     * Second half of the plan HTML; webView4 shows jihuali followed by this string.
     */
    private String jihuawen;
    private ConstraintLayout layout;
    private ConstraintLayout layout1;
    private ConstraintLayout layout2;
    private ConstraintLayout layout3;
    private ConstraintLayout layout4;
    private ConstraintLayout layout5;
    private Button fanhui;
    /**
     * Brochure entries from the 156 case. The row click listener indexes this list by position, so
     * it must keep the same order as the adapter built over it.
     */
    private List<jianzhang_list_model> list = new ArrayList<>();
    /**
     * Province entries for the score panel; the 158 case appends to it and initUI3 turns each
     * entry into a tappable row.
     */
    private List<schoolmassage_fenshu_model> list2 = new ArrayList<>();
    /**
     * Province entries for the plan panel; the 162 case appends to it and initUI4 turns each entry
     * into a tappable row.
     */
    private List<schoolmassage_fenshu_model> list3 = new ArrayList<>();
    private ImageView schoolmassage;
    private ImageView vrschool;
    /**
     * School id from the launching intent; sent with request 153 and passed on when the lecture
     * icon is tapped.
     */
    private String Vid;
    /**
     * Set by the 170 case and read only when the VR button is tapped.
     */
    private String VRurl;
    private ListView listView;
    private LoginController mlogincontroller;
    private ImageView icon;
    private TextView name;
    private TextView type;
    private TextView city;
    private TextView shijian;
    private TextView xingzhi;
    private TextView lishu;
    private TextView cengci;
    private TextView boshi;
    private TextView suoshi;
    private TextView title1;   //院校简介 选项标题
    private TextView title2;   //院校历史 选项标题
    private TextView title3;   //各省分数 选项标题
    private TextView title4;    //招生计划 选项标题
    private TextView title5;    //院校学科 选项标题
    private RelativeLayout frame3;   //各个省的 分数展示
    private TextView presentBtn3;   //当前各个省的button
    private RelativeLayout frame4;   //各个省的 招生计划展示
    private TextView presentBtn4;   //当前各个省的button
    private TextView presentBtn;   //当前选择的button
    /**
     * Session data from the application object; its id, province name and subject are sent with
     * several requests.
     */
    private RLoginResult loginResult;
    private school_detail_model model;   //院校详情
    private WebView webView1;   //院校简介
    private WebView webView3;   //各省分数
    private WebView webView5;   //院校学科
    private WebView webView4;     //招生计划
    private ImageView guanwang;

    /**
     * Plan HTML piece and year from the "jihua" object of the 162 and 164 replies; jihuayear also
     * builds the plan panel's heading.
     */
    private String jihuali;
    private String jihuayear;

    /**
     * Finds views, installs the click listeners, detaches tabs 2 to 5, and only then sends request
     * 153, so the listeners already exist when replies arrive. loginResult is dereferenced for
     * that request, so the application's mLoginResult must be set before this activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolmassage_detail);
        SXZDApplication myApp=(SXZDApplication)getApplication();
        loginResult=myApp.mLoginResult;
        fanhui=this.findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens GuanwangActivity with the school's website URL, read from model at tap time.
        guanwang=this.findViewById(R.id.imageView39);
        guanwang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // model is set only once a 154 reply with code 200 arrives; until then the tap does
                // nothing.
                if(model==null){
                    return;
                }
                String url=model.getGuanwang();
                Intent intent = new Intent(getApplicationContext(), GuanwangActivity.class);
                intent.putExtra("ID", url);
                startActivity(intent);
            }
        });

        Intent intent =getIntent();
        Vid=intent.getStringExtra("ID");
        schoolmassage=this.findViewById(R.id.imageView40);
        icon=this.findViewById(R.id.imageView38);
        name=this.findViewById(R.id.textView77);
        type=this.findViewById(R.id.textView78);
        type.setTextColor(0xFFFFB90F);
        city=this.findViewById(R.id.textView79);
        // The listener is attached here, before the single sendAsynMessage call at the end of
        // onCreate.
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);

        webView1=this.findViewById(R.id.web1);
        webView3=this.findViewById(R.id.web3);
        webView4=this.findViewById(R.id.web4);
        webView5=this.findViewById(R.id.web5);
        listView=this.findViewById(R.id.listView);
        // Each brochure row opens Jianzhang_detailActivity with the id of the entry at the same
        // position in list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String Id=list.get(position).getId();
                Intent intent = new Intent(getApplicationContext(), Jianzhang_detailActivity.class);
                intent.putExtra("ID", Id);
                startActivity(intent);
            }
        });

        layout=this.findViewById(R.id.layout);
        layout1=this.findViewById(R.id.layout1);
        layout2=this.findViewById(R.id.layout2);
        layout3=this.findViewById(R.id.layout3);
        layout4=this.findViewById(R.id.layout4);
        layout5=this.findViewById(R.id.layout5);
        frame3=this.findViewById(R.id.frame3);
        frame4=this.findViewById(R.id.frame4);

        // Only layout1 stays attached at start. removeView on a view that is not a child leaves
        // the ViewGroup unchanged, and the tab handlers rely on that.
        layout.removeView(layout2);
        layout.removeView(layout3);   //默认开始只 展示 学校简介
        layout.removeView(layout4);
        layout.removeView(layout5);

        title1=this.findViewById(R.id.textView80);
        // presentBtn starts at title1 so the first tab tap has a previous title to grey out.
        presentBtn=title1;
        title1.setTextColor(0xFF1E90FF);
        title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Greys the previously selected title, highlights this one and records it, so
                // exactly one title stays highlighted.
                presentBtn.setTextColor(0xFF666666);
                title1.setTextColor(0xFF1E90FF);
                presentBtn=title1;

                // All five panels are removed before the chosen one is added, because addView
                // throws IllegalStateException for a view that still has a parent. Without this,
                // re-selecting the current tab would fail. The other four tab handlers follow the
                // same pattern.
                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.addView(layout1);
            }
        });

        title2=this.findViewById(R.id.textView81);
        title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentBtn.setTextColor(0xFF666666);
                title2.setTextColor(0xFF1E90FF);
                presentBtn=title2;

                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.addView(layout2);
            }
        });
        title3=this.findViewById(R.id.textView82);
        title3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentBtn.setTextColor(0xFF666666);
                title3.setTextColor(0xFF1E90FF);
                presentBtn=title3;

                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.addView(layout3);
            }
        });
        title4=this.findViewById(R.id.textView83);
        title4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentBtn.setTextColor(0xFF666666);
                title4.setTextColor(0xFF1E90FF);
                presentBtn=title4;

                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.addView(layout4);
            }
        });
        title5=this.findViewById(R.id.textView84);
        title5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentBtn.setTextColor(0xFF666666);
                title5.setTextColor(0xFF1E90FF);
                presentBtn=title5;

                layout.removeView(layout1);
                layout.removeView(layout2);
                layout.removeView(layout3);
                layout.removeView(layout4);
                layout.removeView(layout5);
                layout.addView(layout5);
            }
        });
        // The user id is sent as a string. The handler's 154 case is what sets model and starts
        // the rest of the loading.
        mlogincontroller.sendAsynMessage(153,String.valueOf(loginResult.getId()),Vid);
    }

    /**
     * Fills the header and introduction from model, so it may run only after case 154 has set
     * model. The logo path from the reply is appended to a fixed host before Glide loads it into
     * icon.
     */
    private void initUI() {    //展示院校简介
        Glide.with(getApplicationContext())
                .load("https://www.campus-info.example"+model.getLogo())
                .into(icon);
        name.setText(model.getSchool());
        type.setText(model.getStype());
        city.setText(model.getProvincename()+"    院校类型: "+ model.getBxtype());
        // These six detail TextViews are looked up here rather than in onCreate, so they stay null
        // until the first successful 154 reply.
        shijian=this.findViewById(R.id.textView93);
        shijian.setText(model.getCjtime());
        xingzhi=this.findViewById(R.id.textView94);
        xingzhi.setText(model.getBxtype());
        lishu=this.findViewById(R.id.textView95);
        lishu.setText(model.getLishu());
        cengci=this.findViewById(R.id.textView96);
        cengci.setText(model.getBzke());
        boshi=this.findViewById(R.id.textView97);
        boshi.setText(model.getBoshi());
        suoshi=this.findViewById(R.id.textView98);
        suoshi.setText(model.getShuoshi());

        String jianjie=model.getJieshao();    //学校简介
        // With a null base URL, WebView treats the HTML as loaded from about:blank, so relative
        // links or images in the text have no host to resolve against.
        webView1.loadDataWithBaseURL(null, jianjie, "text/html", "UTF-8",null);

        // The lecture icon only becomes tappable here. It opens shengyajiangtang_detail_Activity
        // with the school id, the school name, empty content and type "3".
        schoolmassage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), shengyajiangtang_detail_Activity.class);
                intent.putExtra("ID", Vid);
                intent.putExtra("name", model.getSchool());
                intent.putExtra("content", "");
                intent.putExtra("type","3");
                System.out.println(Vid+model.getSchool());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one tappable row per entry of list2 inside frame3, then loads the score HTML. Rows
     * are 1000 by 90 pixels and stacked 100 pixels apart, so row 2 has a top margin of 200. Row 0
     * starts highlighted, matching the index "0" that case 154 sends with request 157.
     */
    private void initUI3() { //展示各省分数
        for(int i=0;i<list2.size();i++){    //add text
            TextView tv3=new TextView(this);
            tv3.setText(list2.get(i).getSchool());

            RelativeLayout.LayoutParams rllp=new RelativeLayout.LayoutParams(1000,90);
            rllp.leftMargin=20;
            rllp.topMargin=100*i;
            frame3.addView(tv3,rllp);
            if (i==0){
                tv3.setTextColor(0xFF1E90FF);
                presentBtn3=tv3;
            }
            // The tag holds the row index as a string and is sent as the province selector with
            // request 159; for example, tapping the third row sends "2".
            tv3.setTag(String.valueOf(i));
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // presentBtn3 is non-null here, since a tap needs at least one row and row 0
                    // set it.
                    presentBtn3.setTextColor(0xFF666666);
                    tv3.setTextColor(0xFF1E90FF);
                    presentBtn3=tv3;

                   mlogincontroller.sendAsynMessage(159,model.getId(),tv3.getTag().toString(),loginResult.getProvincename(),loginResult.getSubject());
                }
            });
        }

        // Runs after the loop, so the fenshu from the same 158 reply is shown.
        webView3.loadDataWithBaseURL(null, fenshu, "text/html", "UTF-8",null);
    }

    /**
     * Adds a heading row (school name, plan year and a fixed suffix) at the top of frame4. It then
     * adds one row per entry of list3, shifted down by 100 pixels: entry 0 sits at 100 and entry 1
     * at 200. If jihuayear is null, Java string concatenation puts the text "null" into the
     * heading.
     */
    private void initUI4() { //展示招生计划 所有省份
        TextView tv4=new TextView(this);
        tv4.setText(model.getSchool()+jihuayear+"年招生计划");
        RelativeLayout.LayoutParams rllp=new RelativeLayout.LayoutParams(1000,90);
        rllp.leftMargin=20;
        rllp.topMargin=0;
        frame4.addView(tv4,rllp);

        for(int i=0;i<list3.size();i++){    //add text
            TextView tv3=new TextView(this);
            tv3.setText(list3.get(i).getSchool());

            RelativeLayout.LayoutParams rllp1=new RelativeLayout.LayoutParams(1000,90);
            rllp1.leftMargin=20;
            rllp1.topMargin=100*i+100;
            frame4.addView(tv3,rllp1);
            if (i==0){
                tv3.setTextColor(0xFF1E90FF);
                presentBtn4=tv3;
            }
            // As in initUI3, the index tag is the selector. Here it goes with request 163 together
            // with the user's province name, without the subject.
            tv3.setTag(String.valueOf(i));
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presentBtn4.setTextColor(0xFF666666);
                    tv3.setTextColor(0xFF1E90FF);
                    presentBtn4=tv3;

                    mlogincontroller.sendAsynMessage(163,model.getId(),tv3.getTag().toString(),loginResult.getProvincename());
                }
            });
        }

        // Uses the same li-then-wen concatenation as the 164 case, so both paths show the plan the
        // same way.
        webView4.loadDataWithBaseURL(null, jihuali+jihuawen, "text/html", "UTF-8",null);
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper and every case may update views. Each case casts
     * message.obj to Result1 and does nothing unless getCode() is 200.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Result1 result1;
            int code;
            switch (message.what) {
                case 154:     //点击院校成功
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        // The data is parsed to a JSONObject and re-serialised before binding to
                        // school_detail_model. model must be set before initUI and the follow-up
                        // requests, because both read it.
                        JSONObject object = JSON.parseObject(result1.getData());
                        model=JSON.parseObject(object.toString(),school_detail_model.class);
                        initUI();
                        // The follow-ups key by school name (169, 155 and 165) or by school id
                        // with start index "0" and the user's province (157 and 161); 157 also
                        // adds the subject.
                        mlogincontroller.sendAsynMessage(169, model.getSchool());   //VR校园
                        mlogincontroller.sendAsynMessage(155, model.getSchool());   //简章列表
                        mlogincontroller.sendAsynMessage(157, model.getId(),"0",loginResult.getProvincename(),loginResult.getSubject());  //获取各个省份
                        mlogincontroller.sendAsynMessage(161, model.getId(),"0",loginResult.getProvincename());
                        mlogincontroller.sendAsynMessage(165, model.getSchool());   //院校学科
                    }
                    break;
                case 170:     //VR校园
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        JSONObject object = JSON.parseObject(result1.getData());
                        // The VR URL is kept in a field and read when the button is tapped.
                        VRurl=(String)object.get("url");

                        // The VR button gets its image and a click listener from this class only
                        // after a successful reply.
                        vrschool=findViewById(R.id.imageView41);
                        vrschool.setImageResource(R.mipmap.vrxiaoyuan);
                        vrschool.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), VRschoolActivity.class);
                                intent.putExtra("ID", VRurl);
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                case 158:     //各省分数 所有省份
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        JSONObject object = JSON.parseObject(result1.getData());
                        // all_school is parsed as an array of province entries and tdfen as the
                        // score HTML. Both are set before initUI3 runs below.
                        JSONArray rows=JSON.parseArray(object.get("all_school").toString());
                        fenshu=(String)object.get("tdfen");

                        for (int i=0;i<rows.size();i++){
                            schoolmassage_fenshu_model province = JSON.parseObject(rows.get(i).toString(), schoolmassage_fenshu_model.class);
                            list2.add(province);
                        }

                        initUI3();
                    }
                    break;
                case 162:     //招生计划 所有省份
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        JSONObject object = JSON.parseObject(result1.getData());
                        JSONArray rows=JSON.parseArray(object.get("all_school").toString());
                        // The jihua object supplies li, wen and year. They are stored before
                        // initUI4, so its heading and WebView use this reply.
                        JSONObject object1 = JSON.parseObject(object.get("jihua").toString());
                        jihuali=(String)object1.get("li");
                        jihuawen=(String)object1.get("wen");
                        jihuayear=(String)object1.get("year");

                        for (int i=0;i<rows.size();i++){
                            schoolmassage_fenshu_model province = JSON.parseObject(rows.get(i).toString(), schoolmassage_fenshu_model.class);
                            list3.add(province);
                        }

                        initUI4();
                    }
                    break;
                case 164:     //招生计划
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        JSONObject object = JSON.parseObject(result1.getData());
                        // Only the plan fields and webView4 change; the province rows built by
                        // initUI4 and their highlight stay as they are.
                        JSONObject object1 = JSON.parseObject(object.get("jihua").toString());
                        jihuali=(String)object1.get("li");
                        jihuawen=(String)object1.get("wen");
                        jihuayear=(String)object1.get("year");
                        webView4.loadDataWithBaseURL(null, jihuali+jihuawen, "text/html", "UTF-8",null);
                    }
                    break;
                case 160:     //各省分数
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        JSONObject object = JSON.parseObject(result1.getData());
                        // Replaces fenshu and reloads webView3 without rebuilding the rows in
                        // frame3.
                        fenshu=(String)object.get("tdfen");
                        webView3.loadDataWithBaseURL(null, fenshu, "text/html", "UTF-8",null);
                    }
                    break;
                case 166:   //院校学科
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        // Here the data string is loaded directly as HTML instead of being parsed
                        // as JSON.
                        String jieshao=result1.getData();
                        webView5.loadDataWithBaseURL(null, jieshao, "text/html", "UTF-8",null);   //院校学科简介

                    }
                    break;
                case 156:    //简章列表
                    result1=(Result1)message.obj;
                    code=result1.getCode();
                    if (code==200){
                        // Entries are appended to list, and a new adapter is set over that same
                        // list. The field initializer makes list an ArrayList, so the cast holds.
                        JSONArray rows=JSON.parseArray(result1.getData());
                        for (int i=0;i<rows.size();i++){
                            jianzhang_list_model jianzhang = JSON.parseObject(rows.get(i).toString(), jianzhang_list_model.class);
                            list.add(jianzhang);
                        }
                        listView.setAdapter(new jianzhang_list_Adaper(getApplicationContext(),(ArrayList)list));
                    }
                    break;
            }
        }
    };

    @Override
    public void onModelChanged(int i, Object... objects) {
        // The event code becomes message.what, which selects the handler case, and only the first
        // extra object is forwarded as message.obj. An empty objects array would throw
        // ArrayIndexOutOfBoundsException. Posting through handler moves the handling onto the main
        // thread, whatever thread the controller calls from.
        handler.obtainMessage(i, objects[0]).sendToTarget();
    }
}
