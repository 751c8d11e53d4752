/*
 * Score lookup screen with two tabs, each holding a form that checks its input and then opens a
 * detail screen. selet1 and selet2 choose which of layout1 or layout2 is a child of layout, and
 * presentselet remembers the highlighted tab so its color can be reset. The small images open a
 * single-column OptionsPickerView, and each pick is written both to a field and to its label. The
 * query buttons read those fields. The first form passes year and province; the second passes
 * wenli, province and the typed score. Both forms show a hint dialog instead of going on while the
 * province label still reads 选择.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.example.sxzd.R;

import java.util.ArrayList;

public class FenshuchaxunActivity extends AppCompatActivity {
private Button fanhui;
private TextView selet1,selet2,presentselet,textView1,textView2,textView3,textView4;
private int width;
private EditText fenshu;
private ImageView imageView1,imageView2,imageView3,imageView4;
private ConstraintLayout layout,layout1,layout2;
private Button chaxun1,chaxun2;
 /**
  * Years offered by showyear.
  */
 String[] yearArr = {"2019","2018","2017","2016"};
/**
 * Starts as the first entry of yearArr, so the first form always has a year even if the picker is
 * never opened.
 */
private String yearStr="2019";
/**
 * provinceStr belongs to the first form and provinceStr2 to the second. Each stays null until its
 * own picker is used, which is why the query buttons check the label first.
 */
private String provinceStr,provinceStr2;
 String[] provinceArr = {"浙江" ,"天津" ,"上海" ,"福建" ,"安徽",
         "北京" ,"河南" ,"江苏" ,"江西","河北","山西","内蒙古","山东",
         "湖北","湖南","海南","广东","广西","辽宁","吉林","黑龙江",
         "新疆","陕西","甘肃","青海","宁夏","重庆","四川","贵州","云南",
         "西藏","香港"};
/**
 * Starts as the first entry of wenliArr, so the second form always sends a value.
 */
private String wenlike="理科";
String[] wenliArr = {"理科" ,"文科"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenshuchaxun);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DisplayMetrics metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width=metrics.widthPixels;
        selet1=(TextView)findViewById(R.id.textView168);
        // The first tab starts highlighted, matching the removal of layout2 at the end of
        // onCreate.
        presentselet=selet1;
        presentselet.setTextColor(Color.parseColor("#1e90ff"));
        selet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previously highlighted tab goes back to the normal color before the tapped
                // one turns blue, so only one tab is blue at a time.
                presentselet.setTextColor(Color.parseColor("#383838"));
                selet1.setTextColor(Color.parseColor("#1e90ff"));
                presentselet=selet1;
                // Both panels are removed before one is added. Removing a view that is not a child
                // does nothing, while adding one that already has a parent would throw, so tapping
                // the current tab again stays harmless.
                layout.removeView(layout1);layout.removeView(layout2);
                layout.addView(layout1);

            }
        });
        selet2=(TextView)findViewById(R.id.textView169);
        selet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentselet.setTextColor(Color.parseColor("#383838"));
                selet2.setTextColor(Color.parseColor("#1e90ff"));
                presentselet=selet2;
                layout.removeView(layout1);layout.removeView(layout2);
                layout.addView(layout2);
            }
        });
        imageView1=(ImageView)findViewById(R.id.imageView50);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showyear();
            }
        });
        textView1=(TextView)findViewById(R.id.textView171);
        imageView2=(ImageView)findViewById(R.id.imageView51);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProvince();
            }
        });
        textView2=(TextView)findViewById(R.id.textView173);
        imageView3=(ImageView)findViewById(R.id.imageView53);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProvince2();
            }
        });
        textView3=(TextView)findViewById(R.id.textView175);
        imageView4=(ImageView)findViewById(R.id.imageView54);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showwenli();
            }
        });
        textView4=(TextView)findViewById(R.id.textView177);
        fenshu=(EditText)findViewById(R.id.editText4);
        chaxun1=(Button)findViewById(R.id.button10);
        chaxun1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label still showing 选择 is taken to mean no province was picked; only
                // showProvince changes this label.
                if(textView2.getText().toString().equals("选择"))
                {
                    // The hint dialog uses a plain TextView as a custom title and another one as
                    // its body.
                    AlertDialog.Builder bd = new AlertDialog.Builder(FenshuchaxunActivity.this);
                    //给bd设置模板标题
                    final TextView promptTv = new TextView(getApplicationContext());
                    promptTv.setGravity(Gravity.CENTER);
                    promptTv.setText("温馨提示");
                    promptTv.setPadding(10, 40, 10, 10);
                    promptTv.setTextSize(16f);
                    promptTv.setTextColor(Color.BLACK);
                    bd.setCustomTitle(promptTv);
                    //设置显示的内容
                    final TextView textview = new TextView(getApplicationContext());
                    textview.setText("请选择省份");
                    textview.setPadding(10, 40, 10, 10);
                    textview.setGravity(Gravity.CENTER);
                    textview.setTextSize(16f);
                    bd.setView(textview);
                    // The empty listener is enough because an AlertDialog button dismisses the
                    // dialog on its own.
                    bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    bd.show();
                }
                else
                {
                    // The province goes under the "VID" key together with the picked year.
                    Intent intent=new Intent(getApplicationContext(),Fenshuxian_detailActivity.class);
                    intent.putExtra("year",yearStr);
                    intent.putExtra("VID",provinceStr);
                    startActivity(intent);
                }
            }
        });
        chaxun2=(Button) findViewById(R.id.button11);
        chaxun2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second form checks its own province label, which only showProvince2 changes,
                // then the score.
                if(textView3.getText().toString().equals("选择"))
                {
                    AlertDialog.Builder bd = new AlertDialog.Builder(FenshuchaxunActivity.this);
                    //给bd设置模板标题
                    final TextView promptTv = new TextView(getApplicationContext());
                    promptTv.setGravity(Gravity.CENTER);
                    promptTv.setText("温馨提示");
                    promptTv.setPadding(10, 40, 10, 10);
                    promptTv.setTextSize(16f);
                    promptTv.setTextColor(Color.BLACK);
                    bd.setCustomTitle(promptTv);
                    //设置显示的内容
                    final TextView textview = new TextView(getApplicationContext());
                    textview.setText("请选择省份");
                    textview.setPadding(10, 40, 10, 10);
                    textview.setGravity(Gravity.CENTER);
                    textview.setTextSize(16f);
                    bd.setView(textview);
                    bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    bd.show();
                }
                else if(fenshu.getText().toString().equals(""))
                {
                    AlertDialog.Builder bd = new AlertDialog.Builder(FenshuchaxunActivity.this);
                    //给bd设置模板标题
                    final TextView promptTv = new TextView(getApplicationContext());
                    promptTv.setGravity(Gravity.CENTER);
                    promptTv.setText("温馨提示");
                    promptTv.setPadding(10, 40, 10, 10);
                    promptTv.setTextSize(16f);
                    promptTv.setTextColor(Color.BLACK);
                    bd.setCustomTitle(promptTv);
                    //设置显示的内容
                    final TextView textview = new TextView(getApplicationContext());
                    textview.setText("请输入分数");
                    textview.setPadding(10, 40, 10, 10);
                    textview.setGravity(Gravity.CENTER);
                    textview.setTextSize(16f);
                    bd.setView(textview);
                    bd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    bd.show();
                }
                else
                {
                    // Passes wenli, the second form's province under "VID", and the score text.
                    Intent intent=new Intent(getApplicationContext(),fenshuxian_weici_detailActivity.class);
                    intent.putExtra("wenli",wenlike);
                    intent.putExtra("VID",provinceStr2);
                    intent.putExtra("fenshu",fenshu.getText().toString());
                    startActivity(intent);
                }
            }
        });
        // The tab listeners above refer to these fields. That works because taps can only happen
        // after onCreate has assigned them.
        layout=(ConstraintLayout)findViewById(R.id.layout);
        layout1=(ConstraintLayout)findViewById(R.id.layout1);
        layout2=(ConstraintLayout)findViewById(R.id.layout2);
        // layout2 is taken out so the screen starts on the first tab. It is kept in a field, so
        // the second tab can add it back.
        layout.removeView(layout2);
    }

    /**
     * Each call builds a new picker and list from yearArr. Only the first-level index i is used,
     * since setPicker got a single list.
     */
    private void showyear() {
        final OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(this);
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < yearArr.length; i++) {
            list.add(yearArr[i]);
        }
        optionsPickerView.setPicker(list);
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int i, int i1, int i2) {
                // The index maps straight back into the list the picker was built from, e.g. i = 1
                // gives "2018".
                yearStr =  list.get(i);
                textView1.setText(yearStr);
            }
        });
        optionsPickerView.show();
    }

    /**
     * Serves the first form: the pick goes to provinceStr and the label that chaxun1 checks.
     */
    private void showProvince() {
        final OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(this);
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < provinceArr.length; i++) {
            list.add(provinceArr[i]);
        }
        optionsPickerView.setPicker(list);
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int i, int i1, int i2) {
                provinceStr =  list.get(i);
                textView2.setText(provinceStr);
            }
        });
        optionsPickerView.show();
    }

    /**
     * Same list as showProvince, but the pick goes to provinceStr2 and the second form's label, so
     * the two forms keep separate provinces.
     */
    private void showProvince2() {
        final OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(this);
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < provinceArr.length; i++) {
            list.add(provinceArr[i]);
        }
        optionsPickerView.setPicker(list);
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int i, int i1, int i2) {
                provinceStr2=list.get(i);
                textView3.setText(provinceStr2);
            }
        });
        optionsPickerView.show();
    }
    /**
     * The pick sets wenlike, which the second form sends under "wenli", and updates its label.
     */
    private void showwenli() {
        final OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(this);
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < wenliArr.length; i++) {
            list.add(wenliArr[i]);
        }
        optionsPickerView.setPicker(list);
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int i, int i1, int i2) {
                wenlike = list.get(i);
                textView4.setText(wenlike);
            }
        });
        optionsPickerView.show();
    }
}
