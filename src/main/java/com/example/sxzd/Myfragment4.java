/*
 * A home-tab fragment that gates its entry icons by the stored login level and fills two
 * horizontal two-row grids from server JSON. onCreateView reads the login result from the
 * application, registers itself with a new FragmentController and sends three asynchronous
 * requests (113, 349, 119). Replies come back through onModelChanged, which forwards the first
 * payload to a main-thread Handler. The Handler switches on reply codes 114, 350 and 120. Those
 * branches set grid adapters or compare session codes, and the lists are rebuilt on every
 * successful reply.
 */
package com.example.sxzd;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Active.OnetoOneActivity;
import com.example.sxzd.Active.XingaoxuankeActivity;
import com.example.sxzd.Active.Xueba_zhuanye_Activity;
import com.example.sxzd.Active.gaoxiaoxuanchuanActivity;
import com.example.sxzd.Active.gaozhongxuankecepingActivity;
import com.example.sxzd.Active.shengyajiangtangActivity;
import com.example.sxzd.Active.zhuanyecepingActivity;
import com.example.sxzd.Adapter.shengyajiangtangtuijianAdaper;
import com.example.sxzd.Adapter.xuebazhuanyetuijianAdaper;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Fragment.FragmentController;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.shengyajiangtang_list_model;
import com.example.sxzd.Model.xueba_fangfa_tuijian_model;

import java.util.ArrayList;
import java.util.List;

/**
 * Although it extends FragmentController, it makes its requests through a separate
 * FragmentController instance created in onCreateView and receives the replies as its
 * ModelChangeListener.
 */
public class Myfragment4 extends FragmentController implements ModelChangeListener{
    private TextView xuebazhuanye;
    int page1=0;
    int page2=0;
    float downX,downY,upX,upY;
    float downX2,downY2,upX2,upY2;
    /**
     * Captured once in onCreateView, so later clicks and the session check use that snapshot:
     * getLevel gates navigation, getId is sent in request 349 and getSsocode is compared in reply
     * 350.
     */
    private RLoginResult loginResult;
    private ImageView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6;
    private TextView shengya;
    private RecyclerView xueba;
    private RecyclerView shengyajiangtang;
    private RelativeLayout layout;
    private RelativeLayout layout2;
    private FragmentController fragmentController;
    /**
     * Both lists are replaced, not appended to, when a reply succeeds, so each grid shows only the
     * latest result.
     */
    private List<xueba_fangfa_tuijian_model> list=new ArrayList<>();
    private List<shengyajiangtang_list_model> list2=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.layout_four,container,false);

        // The application must already hold a login result, because the request below and every
        // gated click listener dereference it without a null check.
        loginResult= ((SXZDApplication)getActivity().getApplicationContext()).mLoginResult;

        // Registering before sending ensures a reply that arrives quickly still reaches
        // onModelChanged.
        fragmentController=new FragmentController();
        fragmentController.setModelChangeListener(this);
        fragmentController.sendAsynMessage(113,"1","6");



        xuebazhuanye=(TextView)view.findViewById(R.id.textView21);
        xuebazhuanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 0 only shows the no-permission alert; any other level, including negative
                // values, opens the screen.
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }else{
                    Intent intent=new Intent(getActivity().getApplicationContext(), Xueba_zhuanye_Activity.class);
                    startActivity(intent);
                }

            }
        });
        // The user id is sent so the reply under code 350 can be checked against the session code
        // stored at login.
        fragmentController.sendAsynMessage(349,String.valueOf(loginResult.getId()));
        fragmentController.sendAsynMessage(119,"6","0");
        shengya=(TextView)view.findViewById(R.id.shengya);
        shengya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }else{
                    Intent intent=new Intent(getActivity().getApplicationContext(), shengyajiangtangActivity.class);
                    startActivity(intent);
                }

            }
        });

        imageView1=(ImageView)view.findViewById(R.id.imageView14);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }else{
                    Intent intent=new Intent(getActivity().getApplicationContext(), XingaoxuankeActivity.class);
                    startActivity(intent);
                }

            }
        });
        imageView2=(ImageView)view.findViewById(R.id.imageView18);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }else{
                    Intent intent=new Intent(getActivity().getApplicationContext(), gaozhongxuankecepingActivity.class);
                    startActivity(intent);
                }

            }
        });
        imageView3=(ImageView)view.findViewById(R.id.imageView19);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }else{
                    Intent intent=new Intent(getActivity().getApplicationContext(), zhuanyecepingActivity.class);
                    startActivity(intent);
                }

            }
        });
        imageView4=(ImageView)view.findViewById(R.id.imageView15);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }else{
                    Intent intent=new Intent(getActivity().getApplicationContext(), Xueba_zhuanye_Activity.class);
                    startActivity(intent);
                }

            }
        });
        imageView5=(ImageView)view.findViewById(R.id.imageView16);
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }else{
                    Intent intent=new Intent(getActivity().getApplicationContext(), gaoxiaoxuanchuanActivity.class);
                    startActivity(intent);
                }

            }
        });
        // This is the only entry icon with no level check, so level-0 users can open it too.
        imageView6=(ImageView)view.findViewById(R.id.imageView17);
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity().getApplicationContext(), OnetoOneActivity.class);
                startActivity(intent);

            }
        });
        shengyajiangtang=(RecyclerView)view.findViewById(R.id.shengyajiangtang);
        // The LinearLayoutManager set here is replaced two lines later, so the grid manager
        // decides the layout.
        shengyajiangtang.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shengyajiangtang.setItemAnimator(new DefaultItemAnimator());
        // With span count 2 and horizontal orientation the grid has two rows and grows sideways,
        // column by column: items 0 and 1 fill the first column, and items 2 and 3 fill the
        // second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        shengyajiangtang.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);



        xueba=(RecyclerView)view.findViewById(R.id.xuebazhuanye);
        xueba.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        xueba.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2);
        xueba.setLayoutManager(gridLayoutManager2);
        gridLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        return view;
    }
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, normally the
     * main thread, so adapter changes below run on the UI thread whichever thread delivered the
     * reply.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 114:
                    // msg.obj is the first payload passed to onModelChanged and must be a Result1,
                    // or this cast throws.
                    Result1 result = (Result1) msg.obj;

                    if (result.getCode() == 200) {
                        // A fresh list is handed to a fresh adapter. The old adapter keeps its own
                        // list, so nothing is mutated under a visible grid.
                        list=new ArrayList<>();
                        // This reply's data is a bare JSON array, unlike the object-with-rows
                        // shape expected under code 120.
                        JSONArray array= JSON.parseArray(result.getData());
                        for (int i = 0; i < array.size(); i++) {

                            // Each element is serialized back to a string and parsed again into
                            // the model class. Fields missing from the JSON keep their defaults.
                            xueba_fangfa_tuijian_model model= JSON.parseObject(((JSONObject) array.get(i)).toString(),xueba_fangfa_tuijian_model.class);
                            list.add(model);
                        }
                        // A non-200 code skips this block entirely, so the grid keeps whatever
                        // adapter it had, or none.
                        xueba.setAdapter(new xuebazhuanyetuijianAdaper(getContext(),list));
                        initxuebazhuanye();
                    }



                    break;
                case 350:

                    Result1 ssoResult = (Result1) msg.obj;

                    if (ssoResult.getCode() == 200) {

                        // A non-200 reply skips the comparison, so a failed check never logs the
                        // user out.
                        String ssocode=ssoResult.getData();
                        // a different session code means the account logged in elsewhere
                        if(!ssocode.equals(loginResult.getSsocode()))
                        {
                            showlogin();
                        }
                    }
                    break;
                case 120:
                    Result1 shengyaResult = (Result1) msg.obj;

                    if (shengyaResult.getCode() == 200) {
                        list2=new ArrayList<>();
                        JSONObject json=JSON.parseObject(shengyaResult.getData());

                        // The array comes from the "rows" key of a JSON object, so data without
                        // that key leaves array null before the loop.
                        JSONArray array= (JSONArray)json.get("rows");
                        for (int i = 0; i < array.size(); i++) {

                            JSONObject object= (JSONObject) array.get(i);
                            shengyajiangtang_list_model model= JSON.parseObject(object.toString(),shengyajiangtang_list_model.class);
                            list2.add(model);
                        }
                        shengyajiangtang.setAdapter(new shengyajiangtangtuijianAdaper(getContext(),list2));
                        initshengya();
                    }
                    break;

            }
        }
    };
    @Override
    public void onModelChanged(int what,Object...obj){
        // Only obj[0] is forwarded and further arguments are dropped. A call with no extra
        // arguments throws ArrayIndexOutOfBoundsException here.
        handler.obtainMessage(what,obj[0]).sendToTarget();

    }

    private void initshengya(){
    }
    private void initxuebazhuanye(){
    }
    /**
     * Shows a dialog with a centered custom title and the given message. The OK listener is empty,
     * so pressing it only dismisses the dialog, which the dialog does by default.
     */
    private void showalert(String str)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        TextView stitle=new TextView(getContext());
        stitle.setGravity(Gravity.CENTER);
        stitle.setText("温馨提示");
        stitle.setPadding(10,40,10,10);
        stitle.setTextSize(16);
        stitle.setTextColor(Color.BLACK);
        builder.setCustomTitle(stitle);
        TextView message = new TextView(getContext());
        message.setText(str);
        message.setPadding(10,40,10,10);//(int left, int top, int right, int bottom)
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        builder.setView(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {



            }
        });

        builder.show();
    }
    /**
     * Uses the same dialog layout as showalert with a fixed message. Only pressing OK starts
     * LoginActivity, and this screen and the stored login result are left as they are.
     */
    private void showlogin()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        TextView stitle=new TextView(getContext());
        stitle.setGravity(Gravity.CENTER);
        stitle.setText("温馨提示");
        stitle.setPadding(10,40,10,10);
        stitle.setTextSize(16);
        stitle.setTextColor(Color.BLACK);
        builder.setCustomTitle(stitle);
        TextView message = new TextView(getContext());
        message.setText("您的账号在其他设备登录");
        message.setPadding(10,40,10,10);//(int left, int top, int right, int bottom)
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        builder.setView(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent=new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);

            }
        });

        builder.show();
    }

}
