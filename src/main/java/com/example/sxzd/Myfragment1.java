/*
 * Builds a home tab: a list view whose header holds an image carousel, entry buttons and a
 * membership prompt, with list rows and carousel images filled in from data. onCreateView inflates
 * the page and header, reads the logged-in user from the application object, wires the buttons,
 * and sends requests with ids 349, 7 (through getdata) and 9 through a FragmentController whose
 * listener is this fragment. onModelChanged reposts each reported value to the handler, whose
 * cases 350, 8 and 10 check the login code, fill the carousel, or build the list adapter. Buttons
 * gated on level show an alert instead of opening their screen when the level is 0.
 */
package com.example.sxzd;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Active.SchoolMassageActivity;
import com.example.sxzd.Active.ShitikuActivity;
import com.example.sxzd.Active.WeiclassActivity;
import com.example.sxzd.Active.ZixunActivity;
import com.example.sxzd.Active.ZixunDetailActivity;
import com.example.sxzd.Active.huiyuanActivity;
import com.example.sxzd.Adapter.zhixunlistAdapter;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Fragment.FragmentController;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.ZhixunList;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state: banner and list are created in onCreateView and initUI before any request is sent,
 * so handler cases 8 and 10 rely on them being non-null.
 */
public class Myfragment1 extends FragmentController implements ModelChangeListener {

    ListView listView;
    Banner banner;
    private RLoginResult loginResult;
    private FragmentController fragmentController;
    private ImageView imageView;
    private List<String> list;
    /**
     * Starts empty and is replaced by a fresh list each time case 10 runs.
     */
    private ArrayList<ZhixunList> lists = new ArrayList<>();
                        /**
                         * 使用 handler 发送信息并更新 UI
                         */
    private Handler handler = new Handler() {
        // Bound to the looper of the thread that constructs the fragment; msg.what is the id
        // passed to onModelChanged and msg.obj is its first extra argument.
        @Override
        public void handleMessage(Message msg) {
            // 判断 msg ！信息

            switch (msg.what) {
                // A login code from the server that differs from the stored ssocode means the
                // session was taken over, so the user is asked to log in again; non-200 codes are
                // ignored.
                case 350:
                    Result1 ssoResult = (Result1) msg.obj;
                    if (ssoResult.getCode() == 200) {
                        if(!ssoResult.getData().equals(loginResult.getSsocode())){
                            showlogin();
                        }
                    }
                    break;
                // Expects data to be a JSON array of objects with an "img" field.
                case 8:
                    Result1 result1 = (Result1) msg.obj;
                    if(result1.getCode() == 200){
                        JSONArray jsonArray1 = JSON.parseArray(result1.getData());
                        for (int i = 0; i < jsonArray1.size(); i++) {
                            JSONObject object = (JSONObject) jsonArray1.get(i);
                            String imgUrl = object.getString("img");
                            // Entries are appended to the list made in initUI, so a second case-8
                            // message adds its URLs after the first set rather than replacing
                            // them.
                            list.add(imgUrl);
                        }
                        banner.setImages(list);
                        //指示器
                        banner.setIndicatorGravity(6);
                        //banner设置方法全部调用完毕时最后调用
                        banner.start();
                    }
                    break;
                // Expects data to be a JSON object whose "rows" array holds one object per list
                // item.
                case 10:
                    Result1 result = (Result1) msg.obj;
                    // Reset before the code check, so a non-200 result leaves an empty list, but
                    // the adapter is only rebuilt on 200.
                    lists = new ArrayList<>();
                    if(result.getCode() == 200){
                        JSONObject jsonObject = JSON.parseObject( result.getData());
                        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            // Each row is re-serialized and bound to ZhixunList by field name.
                            ZhixunList zhixunList = JSON.parseObject(object.toString(), ZhixunList.class);
                            lists.add(zhixunList);
                        }
                        // Must run after lists is filled, since the adapter is built from the
                        // current lists reference.
                        initUI2();
                    }
                    break;
            }
        }
    };

    public Myfragment1() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The page layout holds the list; the header view inflated next is attached to that list
        // rather than to this page directly.
        View view = inflater.inflate(R.layout.layout_first,
                container, false);
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.zhixunlistheadview, null);
        // Every level check and the request ids below read this shared login result, so it must be
        // set before the fragment is shown.
        loginResult = ((SXZDApplication) getActivity().getApplicationContext()).mLoginResult;
        banner = view1.findViewById(R.id.banner);

        Button btn = (Button)view1.findViewById(R.id.zixun_in);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), ZixunActivity.class);
                startActivity(intent);
            }
        });
        Button btn2 = (Button)view1.findViewById(R.id.weiclassin);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 0 is the only value that blocks this button; any other level opens the
                // class screen with TYPE "0".
                if(loginResult.getLevel() == 0){
                    showalert("您没有权限");
                }
                else{
                    Intent intent = new Intent(getActivity().getApplicationContext(), WeiclassActivity.class);
                    intent.putExtra("TYPE", String.valueOf(0));
                    startActivity(intent);
                }
            }
        });
        Button btn3 = (Button)view1.findViewById(R.id.button3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel() == 0){
                    showalert("您没有权限");
                }
                else{
                    Intent intent = new Intent(getActivity().getApplicationContext(), SchoolMassageActivity.class);
                    startActivity(intent);
                }
            }
        });
        Button btn4 = (Button)view1.findViewById(R.id.button4);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginResult.getLevel() == 0){
                    showalert("您没有权限");
                }
                else{
                    Intent intent = new Intent(getActivity().getApplicationContext(), ShitikuActivity.class);
                    startActivity(intent);
                }
            }
        });
        // A separate controller instance carries the requests, and setting this fragment as its
        // listener routes replies to onModelChanged.
        fragmentController = new FragmentController();
        fragmentController.setModelChangeListener(this);
        // Sends the user id so the handler's case 350 can compare the returned code with the
        // stored ssocode.
        fragmentController.sendAsynMessage(349, String.valueOf(loginResult.getId()));
        initUI();

        imageView = view1.findViewById(R.id.imageView101);
        // For non-zero levels the prompt image is collapsed to zero width; only level 0 users see
        // it and can tap through to the membership screen.
        if(loginResult.getLevel() != 0){
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width=0;
            params.height=100;
            imageView.setLayoutParams(params);
        }
        else {
            imageView.setImageResource(R.mipmap.jihuo);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), huiyuanActivity.class);
                    startActivity(intent);
                }
            });
        }

        // The header must be added before initUI2 sets the adapter, which is why row clicks are
        // shifted by one.
        listView = view.findViewById(R.id.zixunList);
        listView.addHeaderView(view1);
        listView.setDividerHeight(0);
        fragmentController.sendAsynMessage(9, "10");

        return view;
    }
    /**
     * Rebuilds the adapter on each case-10 message.
     */
    private void initUI2() {

        zhixunlistAdapter adapter = new zhixunlistAdapter(getActivity(), lists);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position < 1) {
                    return;
                }
                // Positions count the header as 0, so list item n is at position n+1; for example
                // tapping position 3 opens lists.get(2).
                String ID = lists.get(position-1).getId();
                Intent intent = new Intent(getActivity().getApplicationContext(), ZixunDetailActivity.class);
                intent.putExtra("ID", ID);
                startActivity(intent);
            }
        });

    }
    /**
     * Called once from onCreateView; it also creates the carousel URL list before getdata sends
     * request 7, so case 8 always has a list to fill.
     */
    private void initUI() {
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderInterface<View>() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {

            }

            @Override
            public View createImageView(Context context) {
                return null;
            }
        });

        banner.setImageLoader(new GlideImageLoader());
        // Each setImageLoader call replaces the earlier one, so the carousel loads images through
        // Glide with this loader.
        banner.setImageLoader(new ImageLoaderBanner());
        list = new ArrayList<>();
        banner.setDelayTime(2000);
        getdata();
    }
    /**
     * Casts each path to Integer and treats it as a drawable resource id, so it fits resource ids
     * but not the URL strings gathered in case 8.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageResource((Integer) path);
        }
        @Override
        public ImageView createImageView(Context context) {
            //定义自己的ImageView即可
            return new ImageView(context);
        }
    }
    /**
     * Hands each path, here a URL string from case 8, to Glide, which loads it into the carousel's
     * image view.
     */
    public class ImageLoaderBanner extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
    /**
     * Requests carousel data; the reply is handled in case 8.
     */
    public void getdata(){
        fragmentController.sendAsynMessage(7, "1");
    }

    /**
     * Forwards only obj[0], so callers must pass at least one extra argument or this throws; the
     * message id becomes the handler's switch value.
     */
    @Override
    public void onModelChanged(int id, Object... obj) {
        // 主线程中执行具体方法
        handler.obtainMessage(id, obj[0]).sendToTarget();
    }
    /**
     * Shows a dialog with a centred title and message; its OK button only dismisses it.
     */
    private void showalert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText("温馨提示");// 设置标题（居中）
        title.setPadding(10, 40, 10, 10);// 设置边距
        title.setTextSize(16);// 字体大小
        title.setTextColor(Color.BLACK);
        builder.setCustomTitle(title); // 自定义标题

        TextView message = new TextView(getContext());
        message.setText(msg); // 设置内容
        message.setPadding(10, 40, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        builder.setView(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show(); // 显示对话框
    }
    /**
     * Same dialog layout as showalert, but the message is fixed and OK opens the login screen.
     */
    private void showlogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText("温馨提示");// 设置标题（居中）
        title.setPadding(10, 40, 10, 10);// 设置边距
        title.setTextSize(16);// 字体大小
        title.setTextColor(Color.BLACK);
        builder.setCustomTitle(title); // 自定义标题

        TextView message = new TextView(getContext());
        message.setText("您的账号在其他设备登录"); // 设置内容
        message.setPadding(10, 40, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        builder.setView(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts LoginActivity on top of the current task without closing this screen.
                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.show(); // 显示对话框
    }

}
