/*
 * An account tab that fills a profile header from the login result held by the application and
 * wires each row to an activity or to the phone dialer. Everything is set up once in onCreateView,
 * so the displayed name, privilege, province, expiry and avatar reflect the login result at that
 * moment. The header reads the stored result directly. That result must be set and must have
 * non-null fields, including an expiry string of at least ten characters.
 */
package com.example.sxzd;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.sxzd.Active.HelpcenterActivity;
import com.example.sxzd.Active.KefuActivity;
import com.example.sxzd.Active.LoginActivity;
import com.example.sxzd.Active.ReloginActivity;
import com.example.sxzd.Active.StudycenterActivity;
import com.example.sxzd.Active.ZhengceActivity;
import com.example.sxzd.Active.userdataActivity;
import com.example.sxzd.Model.RLoginResult;

public class Myfragment5 extends Fragment {
    private ImageView imageView;
    private ConstraintLayout layout;
    private ConstraintLayout layout2;
    private ConstraintLayout layout3;
    private ConstraintLayout layout4;
    private ConstraintLayout layout5;
    private ConstraintLayout layout7;
    private TextView content;
    private ImageView icon;
    private TextView name;
    private TextView ban;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.layout_five,container,false);
        name=(TextView)view.findViewById(R.id.textView22);
        // Read through getApplication(), so this fragment needs an attached activity and a login
        // result stored before the view is created.
        RLoginResult loginResult = ((SXZDApplication) getActivity().getApplication()).mLoginResult;
        name.setText(loginResult.getRealname());
        content=(TextView)view.findViewById(R.id.textView23);
        // substring(0,10) keeps the first ten characters of the expiry, turning a "yyyy-MM-dd
        // HH:mm:ss" value into "yyyy-MM-dd". A shorter string throws
        // StringIndexOutOfBoundsException.
        content.setText("特权:"+loginResult.getLevelname()+"                    "+"省份:"+loginResult.getProvincename()+"                    "+"到期:"+loginResult.getTotime().substring(0,10));
        imageView=(ImageView)view.findViewById(R.id.imageView22);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ReloginActivity.class);
                startActivity(intent);
            }
        });
        icon=(ImageView)view.findViewById(R.id.imageView20);
        // FIT_XY stretches the avatar to the view's bounds, ignoring its aspect ratio.
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        // An empty avatar path skips loading and leaves the layout's default image. The path is
        // appended directly to the host prefix, so it needs to begin with "/" to form a valid URL.
        if(!loginResult.getAvater().equals("")){
            Glide.with(getContext()).load("https://www.campus-guide.example"+loginResult.getAvater()).into(icon);
        }
        layout=(ConstraintLayout)view.findViewById(R.id.constraintLayout2);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), userdataActivity.class);
                startActivity(intent);
            }
        });
        layout7=(ConstraintLayout)view.findViewById(R.id.constraintLayout7);
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), StudycenterActivity.class);
                startActivity(intent);
            }
        });
        layout2=(ConstraintLayout)view.findViewById(R.id.constraintLayout3);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), HelpcenterActivity.class);
                startActivity(intent);
            }
        });
        layout3=(ConstraintLayout)view.findViewById(R.id.constraintLayout4);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), KefuActivity.class);
                startActivity(intent);
            }
        });
        layout5=(ConstraintLayout)view.findViewById(R.id.constraintLayout5);
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ZhengceActivity.class);
                startActivity(intent);
            }
        });
        layout4=(ConstraintLayout)view.findViewById(R.id.constraintLayout6);
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is passed as plain digits; callPhone adds the tel: scheme.
                callPhone("4000000000");
            }
        });

        return view;
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * Shows the same logged-in-elsewhere dialog as the home fragment. Only pressing OK starts
     * LoginActivity.
     */
    private void showlogin()
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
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
