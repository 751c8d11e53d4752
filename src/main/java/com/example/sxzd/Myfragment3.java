/*
 * Builds a home tab that gates a set of image and text shortcuts on the signed-in user's level and
 * fills two sideways-scrolling lists from replies to async requests. onCreateView reads the shared
 * login result from the application and wires each shortcut. It then creates a separate
 * FragmentController with this fragment as its model listener and sends three requests. Replies
 * come back through onModelChanged and are posted to the handler, which dispatches on msg.what:
 * types 97 and 109 rebuild a list and set a new adapter, and type 350 compares a returned code
 * with the stored one and may prompt a new login.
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
import com.example.sxzd.Active.DaxuepaimingActivity;
import com.example.sxzd.Active.FenshuchaxunActivity;
import com.example.sxzd.Active.GaokaobaikeActivity;
import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Active.Myzhiyuan_shoucangActivity;
import com.example.sxzd.Active.SchoolMassageActivity;
import com.example.sxzd.Active.ToutiaoActivity;
import com.example.sxzd.Active.XuekepaimingActivity;
import com.example.sxzd.Active.ZhuanyexinxiActivity;
import com.example.sxzd.Active.snadixiaoyuanActivity;
import com.example.sxzd.Active.zhiyexinxiActivity;
import com.example.sxzd.Active.zhiyuanjiangtangActivity;
import com.example.sxzd.Active.zhiyuantianbaoActivity;
import com.example.sxzd.Adapter.toutiaotuijianAdaper;
import com.example.sxzd.Adapter.zhiyuantuijianAdaper;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Fragment.FragmentController;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.ZhixunList;
import com.example.sxzd.Model.zhiyuanjinagtang_list_model;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends FragmentController but does its requests through a second controller instance created in
 * onCreateView; the list fields below are replaced, not appended to, on each successful reply.
 */
public class Myfragment3 extends FragmentController implements ModelChangeListener {
    float downX, downY, upX, upY;
    float downX2, downY2, upX2, upY2;

    private RecyclerView zhiyuan;
    private zhiyuantuijianAdaper adaper;
    private RecyclerView toutiaotuijian;

    /**
     * Taken from the application object once per onCreateView; every level check, the id in the
     * first request and the comparison in case 350 all read this same object.
     */
    private RLoginResult loginResult;
    private RelativeLayout layout, layout2;
    int page1 = 0;
    int page2 = 0;
    private ImageView  imageView,
            imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,imageView10;
    private TextView jiangtang;
    private TextView toutiao;
    private TextView gaokaotext;
    /**
     * Start empty, so the adapters are only created when a matching reply arrives.
     */
    private List<zhiyuanjinagtang_list_model> list = new ArrayList<>();
    private List<ZhixunList> list2 = new ArrayList<>();
    private FragmentController fragmentController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_three, container, false);
        // The cast assumes the application context is an SXZDApplication.
        loginResult=((SXZDApplication) getActivity().getApplicationContext()).mLoginResult;

        imageView = (ImageView) view.findViewById(R.id.imageView5);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only level 0 is refused; any other value, e.g. 1 or -1, opens the activity. The
                // same check guards every shortcut below except imageView10.
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else{
                    Intent intent = new Intent(getActivity().getApplicationContext(), SchoolMassageActivity.class);
                    startActivity(intent);

                }
            }
        });
        zhiyuan = (RecyclerView) view.findViewById(R.id.zhiyuanlayout);
        zhiyuan.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        zhiyuan.setItemAnimator(new DefaultItemAnimator());
        // This grid manager replaces the linear one set two lines above, so the list lays out as
        // two rows scrolling sideways; with span 2 and horizontal orientation, five items fill
        // columns of 2, 2 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        zhiyuan.setLayoutManager(layoutManager);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        toutiaotuijian = (RecyclerView) view.findViewById(R.id.toutiao);
        toutiaotuijian.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        toutiaotuijian.setItemAnimator(new DefaultItemAnimator());
        // Same two-row horizontal grid as the first list, again replacing the linear manager just
        // set.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2);
        toutiaotuijian.setLayoutManager(layoutManager1);
        layoutManager1.setOrientation(GridLayoutManager.HORIZONTAL);

        imageView2 = (ImageView) view.findViewById(R.id.imageView6);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else{
                    Intent intent = new Intent(getActivity().getApplicationContext(), XuekepaimingActivity.class);
                    startActivity(intent);

                }
            }
        });
        imageView3 = (ImageView) view.findViewById(R.id.imageView7);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), ZhuanyexinxiActivity.class);
                    startActivity(intent);
                }
            }
        });
        imageView4 = (ImageView) view.findViewById(R.id.imageView8);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), zhiyexinxiActivity.class);
                    startActivity(intent);
                }
            }
        });
        imageView5 = (ImageView) view.findViewById(R.id.imageView9);
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), DaxuepaimingActivity.class);
                    startActivity(intent);

                }
            }
        });
        imageView6 = (ImageView) view.findViewById(R.id.imageView10);
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), GaokaobaikeActivity.class);
                    startActivity(intent);

                }
            }
        });
        imageView7 = (ImageView) view.findViewById(R.id.imageView11);
        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), FenshuchaxunActivity.class);
                    startActivity(intent);
                }
            }
        });
        imageView8 = (ImageView) view.findViewById(R.id.imageView12);
        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), snadixiaoyuanActivity.class);
                    startActivity(intent);
                }
            }
        });
        imageView9 = (ImageView) view.findViewById(R.id.imageView4);
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel()==0){
                    showalert("您没有权限");
                }
                else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), zhiyuantianbaoActivity.class);
                    startActivity(intent);

                }
            }
        });
        imageView10 = (ImageView) view.findViewById(R.id.imageView13);
        imageView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other shortcuts, this one opens without a level check.
                Intent intent = new Intent(getActivity().getApplicationContext(), Myzhiyuan_shoucangActivity.class);
                startActivity(intent);

            }
        });


        // Requests go out through this new instance, not through this fragment's own controller
        // methods.
        fragmentController = new FragmentController();
        // Set before the sendAsynMessage calls below, so this fragment is already the listener
        // when any of their replies is delivered.
        fragmentController.setModelChangeListener(this);
        jiangtang = view.findViewById(R.id.textView3);
        // The two text shortcuts use the same level-0 rule as the image buttons.
        jiangtang.setOnClickListener((View v) ->{
            if(loginResult.getLevel()==0){
                showalert("您没有权限");
            }
            else {
                Intent intent = new Intent(getActivity().getApplicationContext(), zhiyuanjiangtangActivity.class);
                startActivity(intent);
            }
        });
        gaokaotext = view.findViewById(R.id.textView20);
        gaokaotext.setOnClickListener((View v) ->{
            if(loginResult.getLevel()==0){
                showalert("您没有权限");
            }
            else {
                Intent intent = new Intent(getActivity().getApplicationContext(), ToutiaoActivity.class);
                startActivity(intent);
            }
        });


        // The first request carries the user's id as a decimal string, e.g. id 42 becomes "42";
        // the next two pass only fixed string arguments.
        fragmentController.sendAsynMessage(349, String.valueOf(loginResult.getId()));
        fragmentController.sendAsynMessage(96, "6", "0", "5");
        fragmentController.sendAsynMessage(108, "345", "6", "0");
        return view;
    }



    @Override
    public void onModelChanged(int type, Object... params) {
        // Only params[0] travels on, as msg.obj, and every case in the handler casts it to
        // Result1; any further params are dropped.
        handler.obtainMessage(type, params[0]).sendToTarget();
    }

    /**
     * Handler() with no Looper binds to the thread that builds the fragment, so replies posted
     * from onModelChanged are handled there and can touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that comes after the tab was left has no screen to show on.
            if (getContext() == null) {
                return;
            }
            // Any type other than these three falls through and is ignored.
            switch (msg.what) {
                case 97:
                    Result1 zhiyuanResult = (Result1) msg.obj;
                    // A non-200 reply leaves the previous list and adapter in place.
                    if (zhiyuanResult.getCode() == 200) {
                        // A fresh list is built rather than clearing the old one, so an adapter
                        // already showing the old list keeps its own data until replaced below.
                        list = new ArrayList<>();
                        // Expects getData() to be a JSON string with a "rows" array of objects;
                        // each element is re-serialized and parsed into the model, so
                        // {"rows":[{…},{…}]} yields two items.
                        JSONArray jsonArray1 = (JSONArray) JSON.parseObject(zhiyuanResult.getData())
                                .get("rows");
                        for (int i = 0; i < jsonArray1.size(); i++) {
                            zhiyuanjinagtang_list_model item = JSON.parseObject((((JSONObject) jsonArray1.get(i)).toString()),
                                    zhiyuanjinagtang_list_model.class);
                            list.add(item);
                        }
                        initzhiyuan();
                        // A new adapter is made on every successful reply and replaces any earlier
                        // one on the view.
                        adaper = new zhiyuantuijianAdaper(getContext(),list);
                        zhiyuan.setAdapter(adaper);
                    }
                    break;
                case 350:
                    Result1 ssoResult = (Result1) msg.obj;

                    if (ssoResult.getCode() == 200) {
                        // Only a 200 reply is checked; if the returned data differs from the
                        // stored sso code, the login prompt is shown, and a match or any other
                        // code does nothing.
                        if (!ssoResult.getData().equals(loginResult.getSsocode())) {
                            showlogin();
                        }
                    }
                    break;
                case 109:
                    Result1 toutiaoResult = (Result1) msg.obj;
                    if (toutiaoResult.getCode() == 200) {
                        // Parsed the same way as case 97, but into ZhixunList items.
                        list2 = new ArrayList<>();
                        JSONArray jsonArray2 = (JSONArray) JSON.parseObject(toutiaoResult.getData())
                                .get("rows");
                        for (int i = 0; i < jsonArray2.size(); i++) {
                            ZhixunList item = JSON.parseObject((((JSONObject) jsonArray2.get(i)).toString()),
                                    ZhixunList.class);
                            list2.add(item);
                        }
                        // The adapter is set before inittoutiao here, while case 97 calls
                        // initzhiyuan before setting its adapter.
                        toutiaotuijian.setAdapter(new toutiaotuijianAdaper(getContext(), list2));
                        inittoutiao();

                    }
                    break;

            }
        }
    };

    private void initzhiyuan() {

    }

    private void inittoutiao() {
    }


    /**
     * Builds a dialog whose custom title and message are centered TextViews at 16sp with padding
     * 10, 40, 10, 10 px; the button's listener is empty, so pressing it only closes the dialog, as
     * AlertDialog does by default.
     */
    private void showalert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("温馨提示");
        textView.setPadding(10, 40, 10, 10);

        textView.setTextSize(16);
        textView.setTextColor(Color.BLACK);
        builder.setCustomTitle(textView);
        TextView message = new TextView(getContext());

        message.setText(msg);

        message.setPadding(10, 40, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        builder.setView(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Uses getContext(); calls from the handler only reach here after its null check.
        builder.show();
    }

    /**
     * Same dialog layout as showalert but with a fixed message; here the button starts
     * LoginActivity from the application context.
     */
    private void showlogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("温馨提示");
        textView.setPadding(10, 40, 10, 10);

        textView.setTextSize(16);
        textView.setTextColor(Color.BLACK);
        builder.setCustomTitle(textView);
        TextView message = new TextView(getContext());
        message.setText("您的账号在其他设备登录");

        message.setPadding(10, 40, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        builder.setView(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }


}
