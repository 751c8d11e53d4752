/*
 * Runs the second step of activating a VIP card: the user enters a name and other details, picks
 * province, city, county, school and grade (plus a subject for teachers), and submits them with
 * the card code. Each location field is filled in order, because the ID of the previous choice is
 * sent through LoginController to load the next list. Replies arrive in onModelChanged and are
 * passed to the handler, which fills the parallel name/ID arrays and opens the matching picker.
 * The same name-to-ID lookups are repeated in the click listeners, so the arrays they read are
 * shared state that changes with each reply.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;

/**
 * Extra "type" decides the form: "0" is the teacher card with a subject field, "1" the student
 * card without it; extra "code" is the card code sent again on submit.
 */
public class huiyuanjihuo2Activity extends BaseActivity implements ModelChangeListener {

    private int width;
    private Button fanhui;
    private RLoginResult loginResult;
    private TextView textView;
    private String type;
    private LoginController mlogincontroller;
    private EditText editText,editText2,editText3,editText4,editText5,editText6,editText7,editText8;
    /**
     * provinceArr and provinceID are parallel: index i of one belongs to index i of the other.
     * Reordering or inserting in only one array sends the wrong province ID. The volunteer form
     * (zhiyuantianbaoActivity) takes its provinces from them too.
     */
    static String[] provinceArr=new String[]{"浙江","天津","上海","福建","安徽","北京","河南","江苏","江西","河北","山西","内蒙古","山东","湖北","湖南","海南","广东","广西","辽宁","吉林","黑龙江","新疆","陕西","甘肃","青海","宁夏","重庆","四川","贵州","云南","西藏","香港"};
    /**
     * Example: picking "浙江" (index 0) sends "1"; picking "北京" (index 5) sends "6".
     */
    static String[] provinceID =new String[]{"1","2","3","4","5","6","16","154","432","600","803","959","1085","1459","1591","1745","1870","2037","2174","2309","2392","2551","2680","2808","2922","2983","3015","3058","3284","3391","3556","3741"};
    /**
     * cityArr/cityIDArr, xianArr/xianIDArr and schoolArr/schoolIDArr are parallel pairs too; each
     * pair is replaced as a whole by the handler on a successful reply, so indexes match within a
     * pair.
     */
    private String[] cityArr;
    private String[] cityIDArr;
    private String[] xianArr;
    private String[] xianIDArr;
    private String[] schoolArr;
    private String[] schoolIDArr;
    /**
     * subjectArr and subjectIDArr are parallel: the chosen Chinese subject name is turned into the
     * English key at the same index before submit.
     */
    String[] subjectArr=new String[]{"语文","数学","英语","物理","化学","生物","政治","历史","地理"};
    String[] subjectIDArr=new String[]{"chinese","math","english","physics","chemistry","biology","politics","history","geography"};
    /**
     * Grade names are sent as typed text, not as IDs, so this array has no ID partner.
     */
    private String[] greateArr=new String[]{"高一","高二","高三"};
    private String code;
    private ConstraintLayout layout1,layout2;
    private Button returnbtn;

    /**
     * Wires every field to a picker or request; the chain province → city → county → school must
     * be followed in that order, since each step reads the text of the step before.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuanjihuo2);
        fanhui = findViewById(R.id.weiclass_fanhui);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Login data is taken from the application object; its ID is sent with the activation
        // request, so a user must be logged in.
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        textView = findViewById(R.id.textView331);
        Intent intent= getIntent();
        type = intent.getStringExtra("type");
        code= intent.getStringExtra("code");
        // Only "0" and "1" set the card label; any other value leaves the layout's default text.
        if (type.equals("0")) {
            textView.setText("卡类型:贵宾卡(教师)");
        }
        if(type.equals("1")){
            textView.setText("卡类型:贵宾卡(学生)");
        }
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        editText=findViewById(R.id.editText11);
        editText2=findViewById(R.id.editText12);
        editText3=findViewById(R.id.editText13);
        editText4=findViewById(R.id.editText14);
        editText5=findViewById(R.id.editText15);
        editText6=findViewById(R.id.editText16);
        editText7=findViewById(R.id.editText17);
        returnbtn=findViewById(R.id.button22);
        layout1=findViewById(R.id.layout1);
        layout2=findViewById(R.id.layout2);
        // For students layout2 is detached from layout1, so its fields are never shown.
        if(type.equals("1")){
            layout1.removeView(layout2);
        }
        // editText8 is only looked up for teachers; for students it stays null, and only the
        // teacher branch of the submit handler reads it.
        if(type.equals("0")){
            editText8=findViewById(R.id.editText18);
            editText8.setFocusable(false);
            editText8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popsubject();
                }
            });
        }
        // These fields are made non-focusable so a tap opens a picker or request instead of the
        // keyboard; editText and editText7 stay free text.
        editText2.setFocusable(false);
        editText3.setFocusable(false);
        editText4.setFocusable(false);
        editText5.setFocusable(false);
        editText6.setFocusable(false);
        editText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popprovince();
            }
        });
        editText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty province stops the request with a prompt; otherwise the name is mapped
                // to its ID by a full scan of provinceArr.
                if(editText2.getText().toString().equals("")){
                    showalert("请选择省份");
                }
                else{
                    String provinceValue="";
                    // The loop has no break, so the last match wins; with no match provinceValue
                    // stays "" and an empty ID is sent.
                    for(int i=0;i<provinceArr.length;i++){
                        if(editText2.getText().toString().equals(provinceArr[i])){
                            provinceValue=provinceID[i];
                        }
                    }
                    // The city picker is not opened here; it opens when the handler's 288 branch
                    // runs and has filled cityArr.
                    mlogincontroller.sendAsynMessage(287,provinceValue);
                }
            }
        });
        editText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern one level down: the chosen city name is mapped through
                // cityArr/cityIDArr and its ID is sent with code 335.
                if(editText3.getText().toString().equals("")){
                    showalert("请选择城市");
                }
                else{
                    String cityValue="";
                    for(int i=0;i<cityArr.length;i++){
                        if(editText3.getText().toString().equals(cityArr[i])){
                            cityValue=cityIDArr[i];
                        }
                    }
                    // The county picker opens later from the handler's 336 branch.
                    mlogincontroller.sendAsynMessage(335,cityValue);
                }
            }
        });
        editText5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The school request needs all three IDs, so province, city and county are each
                // mapped again from their current text.
                if(editText4.getText().toString().equals("")){
                    showalert("请选择区(县)");
                }
                else{
                    String provinceValue="";
                    for(int i=0;i<provinceArr.length;i++){
                        if(editText2.getText().toString().equals(provinceArr[i])){
                            provinceValue=provinceID[i];
                        }
                    }
                    String cityValue="";
                    for(int i=0;i<cityArr.length;i++){
                        if(editText3.getText().toString().equals(cityArr[i])){
                            cityValue=cityIDArr[i];
                        }
                    }
                    String xianValue="";
                    for(int i=0;i<xianArr.length;i++){
                        if(editText4.getText().toString().equals(xianArr[i])){
                            xianValue=xianIDArr[i];
                        }
                    }
                    // The school picker opens later from the handler's 338 branch.
                    mlogincontroller.sendAsynMessage(337,provinceValue,cityValue,xianValue);
                }
            }
        });
        editText6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grades need no server data, so the picker opens at once.
                popgreate();
            }
        });
        // Submit maps every location name to its ID first, then checks required fields per card
        // type.
        returnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String provinceValue="";
                for(int i=0;i<provinceArr.length;i++){
                    if(editText2.getText().toString().equals(provinceArr[i])){
                        provinceValue=provinceID[i];
                    }
                }
                String cityValue="";
                for(int i=0;i<cityArr.length;i++){
                    if(editText3.getText().toString().equals(cityArr[i])){
                        cityValue=cityIDArr[i];
                    }
                }
                String xianValue="";
                for(int i=0;i<xianArr.length;i++){
                    if(editText4.getText().toString().equals(xianArr[i])){
                        xianValue=xianIDArr[i];
                    }
                }
                // If no school was picked, schoolValue stays "" but the emptiness check below on
                // editText5 stops the request anyway.
                String schoolValue="";
                for(int i=0;i<schoolArr.length;i++){
                    if(editText5.getText().toString().equals(schoolArr[i])){
                        schoolValue=schoolIDArr[i];
                    }
                }
                // Teacher check: name (editText), editText7, subject, grade and school must be
                // non-empty; province, city and county are not checked directly here.
                if(type.equals("0")){
                    if(editText.getText().toString().equals("")||editText7.getText().toString().equals("")||editText8.getText().toString().equals("")||editText6.getText().toString().equals("")||editText5.getText().toString().equals("")){
                        showalert("请填写完整");
                    }
                    else{
                        // Example: "物理" is at index 3, so subjectValue becomes "physics".
                        String subjectValue="";
                        for(int i=0;i<subjectArr.length;i++){
                            if(editText8.getText().toString().equals(subjectArr[i])){
                                subjectValue=subjectIDArr[i];
                            }
                        }
                        // Teacher activation is sent with code 339: card code, user ID, name, the
                        // four location IDs, grade text, editText7 text and subject key, in that
                        // order.
                        mlogincontroller.sendAsynMessage(339,code,String.valueOf(loginResult.getId()),editText.getText().toString(),provinceValue,cityValue,xianValue,schoolValue,editText6.getText().toString(),editText7.getText().toString(),subjectValue);
                    }
                }
                // Student activation is the same call with code 341 and without the subject key.
                if(type.equals("1")) {
                    if (editText.getText().toString().equals("") || editText7.getText().toString().equals("") || editText6.getText().toString().equals("") || editText5.getText().toString().equals("")) {
                        showalert("请填写完整");
                    } else {
                        mlogincontroller.sendAsynMessage(341, code, String.valueOf(loginResult.getId()), editText.getText().toString(), provinceValue, cityValue, xianValue, schoolValue, editText6.getText().toString(), editText7.getText().toString());
                    }
                }
            }
        });
    }
    /**
     * Builds a one-column picker from provinceArr; options1 is the index of the chosen row, used
     * to copy its name into editText2.
     */
    private void popprovince() {
        OptionsPickerView pickerView = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        // The picker takes an ArrayList, so the array is copied into one; the listener reads from
        // this list, not from the array.
        for (int i = 0; i < provinceArr.length; i++) {
            list.add(provinceArr[i]);
        }
        pickerView.setPicker(list);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                editText2.setText(list.get(options1));
            }
        });
        pickerView.show();
    }
    /**
     * Shows a dialog with a custom centered title "温馨提示" and the message s; the OK button does
     * nothing extra and the dialog closes on tap.
     */
    private void showalert(String s) {
        AlertDialog.Builder mybuilder = new AlertDialog.Builder(huiyuanjihuo2Activity.this);
        // Views are built in code with the application context; only text, padding, size and
        // gravity are set, and the title alone is forced to black.
        TextView title=new TextView(getApplicationContext());
        title.setGravity(Gravity.CENTER);
        title.setText("温馨提示");
        title.setPadding(10,40,10,10);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        mybuilder.setCustomTitle(title);
        TextView msg=new TextView(getApplicationContext());
        msg.setText(s);
        msg.setPadding(10,40,10,10);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(16);
        mybuilder.setView(msg);
        mybuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mybuilder.show();
    }
    /**
     * Lists the cities from the last successful 288 reply; the chosen name goes to editText3 and
     * is later mapped back to its ID by name.
     */
    private void popcity() {
        OptionsPickerView pickerView = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < cityArr.length; i++) {
            list.add(cityArr[i]);
        }
        pickerView.setPicker(list);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                editText3.setText(list.get(options1));
            }
        });
        pickerView.show();
    }
    /**
     * Lists the counties from the last successful 336 reply into editText4.
     */
    private void popxian() {
        OptionsPickerView pickerView = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < xianArr.length; i++) {
            list.add(xianArr[i]);
        }
        pickerView.setPicker(list);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                editText4.setText(list.get(options1));
            }
        });
        pickerView.show();
    }
    /**
     * Lists the schools from the last successful 338 reply into editText5.
     */
    private void popschool() {
        OptionsPickerView pickerView = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < schoolArr.length; i++) {
            list.add(schoolArr[i]);
        }
        pickerView.setPicker(list);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                editText5.setText(list.get(options1));
            }
        });
        pickerView.show();
    }
    /**
     * Fixed list of three grades; the chosen text goes into editText6 and is sent as is.
     */
    private void popgreate() {
        OptionsPickerView pickerView = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < greateArr.length; i++) {
            list.add(greateArr[i]);
        }
        pickerView.setPicker(list);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                editText6.setText(list.get(options1));
            }
        });
        pickerView.show();
    }
    /**
     * Fixed subject list for teachers; the chosen name is written to editText8 and turned into its
     * key only on submit.
     */
    private void popsubject() {
        OptionsPickerView pickerView = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < subjectArr.length; i++) {
            list.add(subjectArr[i]);
        }
        pickerView.setPicker(list);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                editText8.setText(list.get(options1));
            }
        });
        pickerView.show();
    }
    /**
     * Controller callbacks may not come on the UI thread, so the reply is posted to the handler;
     * only the first parameter is forwarded as msg.obj.
     */
    @Override
    public void onModelChanged(int what, Object... param) {
        handler.obtainMessage(what,param[0]).sendToTarget();
    }
    /**
     * Built with the no-argument constructor, the handler runs on the thread that created the
     * activity, where views may be touched; every branch casts msg.obj to Result1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // On code 200 the data string is a JSON array of objects, each giving "name" and
                // "id" for one city; the picker is opened whatever the code, showing the arrays
                // last stored.
                case 288:
                    Result1 msg1= (Result1) msg.obj;
                    if (msg1.getCode() == 200) {
                        JSONArray jsonArray=JSON.parseArray(msg1.getData());
                        // New arrays are sized to the reply, so a shorter list fully replaces a
                        // longer one and indexes stay aligned.
                        cityArr=new String[jsonArray.size()];
                        cityIDArr=new String[jsonArray.size()];
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject json=JSON.parseObject(jsonArray.get(i).toString());
                            cityArr[i]=json.get("name").toString();
                            cityIDArr[i]=json.get("id").toString();
                        }
                    }
                    popcity();
                    break ;
                // Same as the city branch, but fills the county arrays used by popxian and by the
                // later ID lookups.
                case 336:
                    Result1 msg2= (Result1) msg.obj;
                    if (msg2.getCode() == 200) {
                        JSONArray jsonArray=JSON.parseArray(msg2.getData());
                        xianArr=new String[jsonArray.size()];
                        xianIDArr=new String[jsonArray.size()];
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject json=JSON.parseObject(jsonArray.get(i).toString());
                            xianArr[i]=json.get("name").toString();
                            xianIDArr[i]=json.get("id").toString();
                        }
                    }
                    popxian();
                    break ;
                // School data is an object whose "rows" field holds the array, unlike the plain
                // arrays for cities and counties.
                case 338:
                    Result1 msg3= (Result1) msg.obj;
                    if (msg3.getCode() == 200) {
                        JSONObject jsonObject=JSON.parseObject(msg3.getData());
                        JSONArray jsonArray=JSON.parseArray(jsonObject.get("rows").toString());
                        schoolArr=new String[jsonArray.size()];
                        schoolIDArr=new String[jsonArray.size()];
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject json=JSON.parseObject(jsonArray.get(i).toString());
                            schoolArr[i]=json.get("name").toString();
                            schoolIDArr[i]=json.get("id").toString();
                        }
                    }
                    popschool();
                    break ;
                // Both activation replies share one branch: 340 and 342 differ only in which card
                // type was sent.
                case 340:
                case 342:
                    Result1 msg4= (Result1) msg.obj;
                    if (msg4.getCode() == 200) {
                        // On success the dialog tells the user to log in again; its OK button
                        // starts LoginActivity without finishing this one.
                        AlertDialog.Builder mybuilder = new AlertDialog.Builder(huiyuanjihuo2Activity.this);
                        TextView title=new TextView(getApplicationContext());
                        title.setGravity(Gravity.CENTER);
                        title.setText("温馨提示");
                        title.setPadding(10,40,10,10);
                        title.setTextSize(16);
                        title.setTextColor(Color.BLACK);
                        mybuilder.setCustomTitle(title);//设置对话框标题
                        TextView msgt=new TextView(getApplicationContext());
                        msgt.setText("激活成功，请重新登录");
                        msgt.setPadding(10,40,10,10);
                        msgt.setGravity(Gravity.CENTER);
                        msgt.setTextSize(16);
                        mybuilder.setView(msgt);
                        mybuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        mybuilder.show();
                    } else {
                        showalert(msg4.getMsg());
                    }
                    break;
            }
        }
    };
}
