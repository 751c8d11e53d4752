/*
 * Lets a logged-in user ask to join a class at the school stored in the application's login
 * result. Tapping the image sends request 419 with the school id. On key 420 with code 200, list
 * is refilled and popbanji shows the classes in a picker; any other code shows a notice. Picking a
 * class fills the read-only field and opens a popup asking for a name, whose confirm button sends
 * request 421. Key 422 with code 200 closes that popup and shows a notice.
 */
package com.example.sxzd.Active;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.banjiModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class JiarubanjiActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    /**
     * Application-wide login data; onCreate reads its fields at once, so it must already be set.
     */
    private RLoginResult loginResult;
    private TextView textView,textView2,textView3,textView4;
    private EditText editText,editText2;
    private ImageView imageView;
    private PopupWindow popupWindow;
    private LoginController mlogincontroller;
    /**
     * Holds the classes from the latest key-420 result in picker order, so the chosen picker index
     * finds the class id here.
     */
    private List<banjiModel> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiarubanji);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loginResult=((SXZDApplication)getApplication()).mLoginResult;
        textView=(TextView)findViewById(R.id.textView540);
        textView.setText(loginResult.getProvincename()+"-"+loginResult.getCityname());
        textView2=(TextView)findViewById(R.id.textView541);
        textView2.setText(loginResult.getSchoolname());
        editText=(EditText)findViewById(R.id.editText12);
        // Not focusable, so the field only shows the chosen class and cannot be typed into.
        editText.setFocusable(false);
        imageView=(ImageView)findViewById(R.id.imageView102);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mlogincontroller is assigned further down in onCreate, but a click can only come
                // after onCreate returns, so it is set by then.
                mlogincontroller.sendAsynMessage(419,loginResult.getSchoolid());
            }
        });
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
    }
    @Override
    public void onModelChanged(int key, Object... val) {
        handler.obtainMessage(key, val[0]).sendToTarget();
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 420:
                    Result1 result1= (Result1) msg.obj;
                    if (result1.getCode()==200){
                        JSONArray jsonArray=JSON.parseArray(result1.getData());
                        // Cleared before refilling, so repeated taps on the image replace the
                        // classes instead of appending them.
                        list.clear();
                        for (int i=0;i<jsonArray.size();i++){
                            banjiModel model=JSON.parseObject(jsonArray.get(i).toString(),banjiModel.class);
                            list.add(model);
                        }
                        popbanji();
                    }else {
                        showalert("请联系班主任添加");
                    }
                    break;
                case 422:
                    Result1 result2= (Result1) msg.obj;
                    if (result2.getCode()==200){
                        // popupWindow exists here because request 421 is sent only from the
                        // confirm button of that popup.
                        popupWindow.dismiss();
                        showalert("班主任审核中");
                    }
                    break;
            }
        }
    };
    /**
     * Builds one label per list entry, in the same order, as grade + classname + "班", and shows a
     * picker over them; grade "3" with classname "2" gives "32班".
     */
    private void popbanji() {
        final ArrayList banjiArr = new ArrayList<>();
        final OptionsPickerView pickerView = new OptionsPickerView(this);
        for (int i=0;i<list.size();i++){
            banjiModel model=list.get(i);
            banjiArr.add(model.getGrade()+model.getClassname()+"班");
        }
        pickerView.setPicker(banjiArr);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, int option2, int options3) {
                // The cast holds because every element of banjiArr is a String.
                editText.setText((CharSequence) banjiArr.get(options1));
                LayoutInflater layoutInflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);//布局填充服务
                View view=layoutInflater.inflate(R.layout.laoshimingzilayout,null,false);
                // The popup is created focusable so its EditText can take keyboard input.
                popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
                textView3=(TextView)view.findViewById(R.id.textView546);
                textView4=(TextView)view.findViewById(R.id.textView547);
                editText2=(EditText)view.findViewById(R.id.editText19);
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                textView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty name shows a notice and sends nothing.
                        if (editText2.getText().toString().equals("")){
                            showalert("请输入班主任姓名");
                        }else {
                            // Sends the user id as a string, the real name, the chosen class's id
                            // and the typed name, in that order.
                            mlogincontroller.sendAsynMessage(421,String.valueOf(loginResult.getId()),loginResult.getRealname(),list.get(options1).getId(),editText2.getText().toString());
                        }
                    }
                });
                // Anchored below the back button and moved 400 pixels down.
                popupWindow.showAsDropDown(fanhui,0,400);
            }
        });
        pickerView.show();
    }
    /**
     * Shows a modal notice with a centered custom title and the given text. The positive button's
     * listener does nothing, so pressing it only closes the dialog.
     */
    private void showalert(String tuitext){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        TextView titleText=new TextView(getApplicationContext());
        titleText.setGravity(Gravity.CENTER);
        titleText.setText("温馨提示");
        titleText.setPadding(10,40,10,10);
        titleText.setTextSize(16);
        titleText.setTextColor(Color.BLACK);
        builder.setCustomTitle(titleText);
        TextView textView=new TextView(getApplicationContext());
        textView.setText(tuitext);
        textView.setPadding(10,40,10,10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        builder.setView(textView);
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
