/*
 * Plays one entry of a video series in a WebView, lists the series below a header showing the name
 * and description, and reports viewing time and favourite toggles through a LoginController.
 * onCreate reads the intent extras and, depending on type "1", "2" or "3", sends one request; each
 * result comes back through onModelChanged into the Handler. The list-result cases fill the shared
 * list, pick the entry to play, load its page, install a full-screen video client and attach the
 * adapter and header. The field tongjiID holds the playing entry's id and is read by the
 * statistics, favourite and back-button paths.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.shnegyajiangtang_detail_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.shengyajiangtang_detail_model;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class shengyajiangtang_detail_Activity extends BaseActivity implements ModelChangeListener {
    /**
     * Value of the "ID" extra, passed as the first argument of the type "1" and type "2" list
     * requests.
     */
    private String Vid;
    private String type;
    private String cid;
    private String name;
    private String content;
    WebChromeClient.CustomViewCallback mCallBack;//课程全屏播放是退出全屏的回掉
    private FrameLayout layout;//全屏播放时的视频容器
    private WebView webView;
    private RLoginResult loginResult;
    private ListView listView;
    /**
     * Entries of the series, shared by the Handler cases and the item click listener; parsed
     * entries are appended and never cleared.
     */
    private List<shengyajiangtang_detail_model> list=new ArrayList<>();
    private shnegyajiangtang_detail_Adaper adaper;
    private Button fanhui;
    /**
     * Start of viewing in whole seconds since the epoch, set in onCreate and subtracted from
     * endtime when the back button is pressed.
     */
    private Long starttime;
    private Long endtime;
    /**
     * Id of the entry currently playing; stays null until a list result has been handled, so
     * favourite or statistics messages sent before then carry null.
     */
    private String tongjiID;
    private TextView textView;
    private TextView textView2;
    /**
     * Header row inflated in onCreate with the name and content text, added to the ListView as
     * position 0 once a list result arrives.
     */
    private View headView;
    private ImageView imageView;
    private String themeid;
    private LoginController mlogincontroller;
    /**
     * Created on the thread that constructs the activity, so every case below runs on the main
     * thread and may touch views directly; msg.what is the controller's result tag and msg.obj its
     * first result object.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage( Message msg) {
            switch (msg.what){
                // Favourite state of the current entry: 0 shows the not-favourite icon, 1 the
                // favourite icon, any other value leaves the icon as it was.
                case 356:
                    Result1 result356=(Result1) msg.obj;
                    if (result356.getCode()==200){
                        // Integer.parseInt throws NumberFormatException when the data is not a
                        // plain integer string.
                        int state=Integer.parseInt(result356.getData());
                        System.out.println(state);
                        if (state==0){
                            imageView.setImageResource(R.mipmap.shoucangno);
                        }if (state==1){
                            imageView.setImageResource(R.mipmap.shoucangyes);
                        }
                    }
                    break;
                // Outcome of a favourite toggle: 2 means removed and 1 means added, each updating
                // the icon and showing a long toast; other values change nothing.
                case 358:
                    Result1 result358=(Result1)msg.obj;
                    if (result358.getCode()==200){
                        int state=Integer.parseInt(result358.getData());
                        if (state==2){
                            imageView.setImageResource(R.mipmap.shoucangno);
                            Toast.makeText(getApplicationContext(),"已取消",Toast.LENGTH_LONG).show();
                        }if (state==1) {
                            imageView.setImageResource(R.mipmap.shoucangyes);
                            Toast.makeText(getApplicationContext(),"已收藏",Toast.LENGTH_LONG).show();
                        }
                    }

                    break;
                // List result keyed "volist", whose entry is always the first one, because no cid
                // is read for this path.
                case 352:
                    Result1 result352=(Result1)msg.obj;
                    if (result352.getCode()==200){
                        JSONObject jsonObject= JSON.parseObject(result352.getData());
                        // The array is read from the "volist" key of the data object; an empty
                        // array makes list.get(0) below throw IndexOutOfBoundsException.
                        JSONArray jsonArray=JSON.parseArray(jsonObject.get("volist").toString());
                        for (int i=0;i<jsonArray.size();i++){
                            shengyajiangtang_detail_model shmodel=JSON.parseObject(jsonArray.get(i).toString(), shengyajiangtang_detail_model.class);
                            list.add(shmodel);
                        }
                        String vid=list.get(0).getVid();
                        tongjiID=list.get(0).getId();
                        // Reports the opened entry with category code "5", the same code that type
                        // "2" and "3" use elsewhere.
                        mlogincontroller.sendAsynMessage(355,String.valueOf(loginResult.getId()),"5",tongjiID);
                        webView.loadUrl("https://www.learning.example/api.php/xueba/vo/"+vid);
                        // Moves the WebView's full-screen video view into the separate container
                        // while it plays, and puts the WebView back when playback leaves full
                        // screen.
                        WebChromeClient wvcc = new WebChromeClient() {
                            // Video视频播放状态监听
                            @Override
                            public View getVideoLoadingProgressView() {
                                return super.getVideoLoadingProgressView();
                            }
                            @Override
                            public void onShowCustomView(View view, CustomViewCallback callback) {
                                // fullScreen flips the orientation from whatever it is now, so
                                // showing and then hiding the video flips it and restores it.
                                fullScreen();
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                webView.setVisibility(View.GONE);

                                layout.setVisibility(View.VISIBLE);
                                layout.addView(view);
                                // Kept so that onHideCustomView can tell the WebView its custom
                                // view has been dismissed.
                                mCallBack = callback;
                                super.onShowCustomView(view, callback);
                            }



                            @Override
                            public void onHideCustomView() {
                                fullScreen();
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                                // mCallBack is null only if hide arrives before any show; the
                                // check skips the notification in that case.
                                if (mCallBack != null) {
                                    mCallBack.onCustomViewHidden();
                                }

                                webView.setVisibility(View.VISIBLE);
                                // Removing the video view empties the container, so the next
                                // onShowCustomView starts from a bare container.
                                layout.removeAllViews();
                                layout.setVisibility(View.GONE);
                                super.onHideCustomView();
                            }


                        };
                        webView.setWebChromeClient(wvcc);
                        adaper=new shnegyajiangtang_detail_Adaper(getApplicationContext(),(ArrayList)list);
                        listView.setAdapter(adaper);
                        // The header becomes adapter position 0, which is why the item click
                        // listener subtracts one to index list.
                        listView.addHeaderView(headView);


                    }


                    break;
                // List result keyed "vlist" that plays the entry whose id equals cid, falling back
                // to the first entry when none matches.
                case 328:
                    Result1 result328=(Result1)msg.obj;
                    if (result328.getCode()==200){
                        JSONObject jsonObject= JSON.parseObject(result328.getData());
                        JSONArray jsonArray=JSON.parseArray(jsonObject.get("vlist").toString());
                        String vid="";
                        boolean flag=false;
                        for (int i=0;i<jsonArray.size();i++){
                            shengyajiangtang_detail_model shmodel=JSON.parseObject(jsonArray.get(i).toString(), shengyajiangtang_detail_model.class);
                            list.add(shmodel);
                            // When several entries share the cid, the last match wins, because the
                            // loop keeps overwriting vid and tongjiID.
                            if (shmodel.getId().equals(cid)){
                                vid=list.get(i).getVid();
                                tongjiID=list.get(i).getId();
                                flag=true;
                            }
                        }
                        // No entry matched cid (for example, cid was not passed): play the first
                        // entry. Example: ids "7", "9" with cid "9" plays the second entry; with
                        // cid "4" it plays the first.
                        if (flag==false){
                            vid=list.get(0).getVid();
                            tongjiID=list.get(0).getId();
                        }
                        // Category code "2" here matches type "1" in the click and back-button
                        // handlers.
                        mlogincontroller.sendAsynMessage(355,String.valueOf(loginResult.getId()),"2",tongjiID);
                        webView.loadUrl("https://www.learning.example/api.php/xueba/vo/"+vid);
                        WebChromeClient wvcc = new WebChromeClient() {
                            // Video视频播放状态监听
                            @Override
                            public View getVideoLoadingProgressView() {
                                return super.getVideoLoadingProgressView();
                            }
                            @Override
                            public void onShowCustomView(View view, CustomViewCallback callback) {
                                fullScreen();
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                webView.setVisibility(View.GONE);

                                layout.setVisibility(View.VISIBLE);
                                layout.addView(view);
                                mCallBack = callback;
                                super.onShowCustomView(view, callback);
                            }



                            @Override
                            public void onHideCustomView() {
                                fullScreen();
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                                if (mCallBack != null) {
                                    mCallBack.onCustomViewHidden();
                                }

                                webView.setVisibility(View.VISIBLE);
                                layout.removeAllViews();
                                layout.setVisibility(View.GONE);
                                super.onHideCustomView();
                            }


                        };
                        webView.setWebChromeClient(wvcc);
                        adaper=new shnegyajiangtang_detail_Adaper(getApplicationContext(),(ArrayList)list);
                        listView.setAdapter(adaper);
                        listView.addHeaderView(headView);
                    }
                    break;
                // List result whose data is the array itself rather than an object holding one; it
                // uses the same cid matching and first-entry fallback as the "vlist" case.
                case 330:
                    Result1 result330=(Result1)msg.obj;
                    if (result330.getCode()==200){
                        JSONArray jsonArray=JSON.parseArray(result330.getData());
                        boolean flag=false;
                        String vid="";
                        for (int i=0;i<jsonArray.size();i++){
                            shengyajiangtang_detail_model sy=JSON.parseObject(jsonArray.get(i).toString(),shengyajiangtang_detail_model.class);
                            list.add(sy);
                            if (sy.getId().equals(cid)){
                                vid=list.get(i).getVid();
                                tongjiID=list.get(i).getId();
                                flag=true;
                            }

                        }
                        if (flag==false){
                            vid=list.get(0).getVid();
                            tongjiID=list.get(0).getId();
                        }
                        // Category code "5", as used for type "2" and "3" in the other handlers.
                        mlogincontroller.sendAsynMessage(355,String.valueOf(loginResult.getId()),"5",tongjiID);
                        webView.loadUrl("https://www.learning.example/api.php/xueba/vo/"+vid);
                        WebChromeClient wvcc = new WebChromeClient() {
                            // Video视频播放状态监听
                            @Override
                            public View getVideoLoadingProgressView() {
                                return super.getVideoLoadingProgressView();
                            }
                            @Override
                            public void onShowCustomView(View view, CustomViewCallback callback) {
                                fullScreen();
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                webView.setVisibility(View.GONE);

                                layout.setVisibility(View.VISIBLE);
                                layout.addView(view);
                                mCallBack = callback;
                                super.onShowCustomView(view, callback);
                            }



                            @Override
                            public void onHideCustomView() {
                                fullScreen();
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                                if (mCallBack != null) {
                                    mCallBack.onCustomViewHidden();
                                }

                                webView.setVisibility(View.VISIBLE);
                                layout.removeAllViews();
                                layout.setVisibility(View.GONE);
                                super.onHideCustomView();
                            }


                        };
                        webView.setWebChromeClient(wvcc);
                        adaper = new shnegyajiangtang_detail_Adaper(getApplicationContext(), (ArrayList) list);
                        listView.setAdapter(adaper);
                        listView.addHeaderView(headView);
                    }
                    break;
            }
        }
    };


    /**
     * Views, WebView settings and start time are set up before the controller is created and the
     * single list request is sent, so results find every field they use already assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login data shared through the application object, supplying the user id, subject and
        // real name sent with the statistics messages.
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        setContentView(R.layout.activity_shengyajiangtang_detail_);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Duration is whole seconds, since both times are truncated by the division.
                // Example: start 1000, end 1025 gives 25 and is reported; 8 seconds is not.
                long now=System.currentTimeMillis();
                endtime=now/1000;
                long time=endtime-starttime;
                if (time>10){
                    // type null throws NullPointerException here, and in onCreate before it; a
                    // type outside "1" to "3" sends nothing.
                    if (type.equals("1")){
                        mlogincontroller.sendAsynMessage(347,
                                loginResult.getSubject(), "2",themeid
,tongjiID,String.valueOf(time),String.valueOf(loginResult.getId()),loginResult.getRealname());
                    }
                    if (type.equals("2")||type.equals("3")){
                        mlogincontroller.sendAsynMessage(347,
                                loginResult.getSubject(), "5",themeid
                                ,tongjiID,String.valueOf(time),String.valueOf(loginResult.getId()),loginResult.getRealname());
                    }
                }


                // Runs whether or not a duration was reported, so short visits close without a
                // statistics message.
                finish();
            }
        });


        layout=(FrameLayout)findViewById(R.id.videoContainer);

        // Extras read here: "ID", "type", "name", "content" and "themeid"; "cid" is read later,
        // only for type "1" and "2".
        Intent intent = getIntent();
        Vid=intent.getStringExtra("ID");
        type=intent.getStringExtra("type");
        name=intent.getStringExtra("name");
        content=intent.getStringExtra("content");
        themeid=intent.getStringExtra("themeid");
        webView = (WebView) findViewById(R.id.weiclassVideoweb);
        // These named JavaScript interfaces are removed before JavaScript is turned on for the
        // loaded pages; saved passwords are also switched off.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // Seconds since the epoch, matching the unit of endtime in the back-button listener.
        long now= System.currentTimeMillis();
        starttime=now/1000;
        listView=(ListView)findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header view, so it is ignored; a tap on position 3 selects and
                // plays list index 2.
                if (i!=0){
                    adaper.setSelectedPosition(i-1);
                    // Redraws every row so the adapter can show the new selected position.
                    adaper.notifyDataSetInvalidated();
                    shengyajiangtang_detail_model sy=list.get(i-1);
                    webView.loadUrl("https://www.learning.example/api.php/xueba/vo/"+sy.getVid());
                    // Only type "1" to "3" update tongjiID and report the new entry; for other
                    // types the page changes but tongjiID keeps its old value.
                    if (type.equals("1")){
                        tongjiID=sy.getId();
                        mlogincontroller.sendAsynMessage(355,String.valueOf(loginResult.getId()),"2",tongjiID);
                    }
                    if (type.equals("2")||type.equals("3")){
                        tongjiID=sy.getId();

                        mlogincontroller.sendAsynMessage(355,String.valueOf(loginResult.getId()),"5",tongjiID);
                    }
                }




            }
        });
        headView=LayoutInflater.from(this).inflate(R.layout.shengyajiangtang_headlayout,null);
        textView=(TextView)headView.findViewById(R.id.textView321);
        textView2=(TextView)headView.findViewById(R.id.textView322);
        textView.setText(name);
        textView2.setText(content);
        // The listener is registered before any request is sent, so each result reaches
        // onModelChanged.
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Each type sends one list request: type "1" and "2" use the ID extra with "0" and also
        // read cid, while type "3" sends the name extra.
        if (type.equals("1")){
            cid=intent.getStringExtra("cid");
            mlogincontroller.sendAsynMessage(327,Vid,"0");
        }
        if (type.equals("2")){
            cid=intent.getStringExtra("cid");
            mlogincontroller.sendAsynMessage(329,Vid,"0");
        }
        if (type.equals("3")){
            mlogincontroller.sendAsynMessage(351,name);
        }
        imageView=(ImageView)findViewById(R.id.imageView103);
        // Toggles the favourite state of the entry held in tongjiID, with category "2" for type
        // "1" and "5" for type "2" or "3".
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("1")){
                    mlogincontroller.sendAsynMessage(357,String.valueOf(loginResult.getId()),"2",tongjiID);
                }
                if (type.equals("2")||(type.equals("3"))){
                    mlogincontroller.sendAsynMessage(357,String.valueOf(loginResult.getId()),"5",tongjiID);
                }

            }
        });


    }
    /**
     * Depth-first, pre-order list of every descendant of view, excluding view itself; a
     * non-ViewGroup yields an empty list. Example: a group holding A (which holds C) and B gives
     * [A, C, B].
     */
    public List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<View>();//保存所有子view
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                allchildren.add(child);
                allchildren.addAll(getAllChildViews(child));//获取所有的子view
                //递归,层次越多,消耗性能越大,所以要限制view的层次，同时尽量limit嵌套层次
            }
        }
        return allchildren;
    }

    /**
     * Only the first result object is forwarded; an empty result array throws
     * ArrayIndexOutOfBoundsException. The message is handled later on the Handler's thread, not
     * inside this call.
     */
    @Override
    public void onModelChanged(int dateTag, Object... result) {
        handler.obtainMessage(dateTag,result[0]).sendToTarget();
    }
    /**
     * Requests landscape when the current configuration is portrait and portrait otherwise, so two
     * calls in a row return to portrait.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 切换横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
