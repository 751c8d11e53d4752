/*
 * Shows the outcome of a submitted quiz. onCreate reads ID and type from the Intent. Type "2" asks
 * LoginController for per-question results using the logged-in user's id and ID; any other type
 * asks for a summary by ID alone. onModelChanged hands the reply to the handler, which fills the
 * three header text views. It then either colors five fixed slots from a flag string or builds a
 * grid of numbered buttons, one per question, inside layout. Each slot or button opens
 * dationedetailActivity with ID, typeleve, tyid and a type value for the detail screen.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.myzuoyedatijieguoModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class tikudatijieguoActivity extends BaseActivity implements ModelChangeListener {
    private Button fanhui;
    private String ID;
    private String type;
    private LoginController mlogincontroller;
    private TextView textView;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private TextView textView7;
    private TextView textView8;
    private RelativeLayout layout;

    /**
     * Filled from the per-question reply by appending, never cleared; the grid buttons' tags index
     * into it.
     */
    private List<myzuoyedatijieguoModel> list = new ArrayList<>();
    /**
     * Created at construction with no Looper argument, so it runs on the thread that built the
     * activity; onModelChanged routes every reply here.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // result summary by question type
                case 382:
                    Result1 result =(Result1) msg.obj;
                    if (result.getCode()==200){
                        // The summary sits under the "res" key of data; its fields fill the title,
                        // the correct rate with "%" appended, and the time text.
                        JSONObject jsonObject = JSON.parseObject(JSON.parseObject(result.getData()).get("res").toString());
                        String typeleve = jsonObject.get("typeleve").toString();
                        String tyid = jsonObject.get("tyid").toString();
                        String levelname="";
                        // A leve of "1" is shown as "易"; any other value is shown as "难".
                        if (jsonObject.get("leve").toString().equals("1")){
                            levelname="易";
                        }else {
                            levelname="难";
                        }
                        textView.setText(jsonObject.get("tyname").toString());
                        textView1.setText("正确率:"+jsonObject.get("zqlv").toString()+"%");
                        textView2.setText("用时:"+jsonObject.get("times").toString()+"        难易:"+levelname);
                        // The flag string is read at positions 0, 2, 4, 6 and 8, one character per
                        // slot with one character between them; "0" gives #CD4F39 and anything
                        // else #76EEC6. For example, characters 1,0,1,1,0 at those positions give
                        // the second and fifth slots #CD4F39. The string must be at least nine
                        // characters long, or substring throws.
                        String flags = jsonObject.get("res").toString();
                        if (flags.substring(0,1).equals("0")){
                            textView3.setBackgroundColor(Color.parseColor("#CD4F39"));
                        }else {
                            textView3.setBackgroundColor(Color.parseColor("#76EEC6"));
                        }
                        if (flags.substring(2,3).equals("0")){
                            textView4.setBackgroundColor(Color.parseColor("#CD4F39"));
                        }else {
                            textView4.setBackgroundColor(Color.parseColor("#76EEC6"));
                        }
                        if (flags.substring(4,5).equals("0")){
                            textView5.setBackgroundColor(Color.parseColor("#CD4F39"));
                        }else {
                            textView5.setBackgroundColor(Color.parseColor("#76EEC6"));
                        }
                        if (flags.substring(6,7).equals("0")){
                            textView6.setBackgroundColor(Color.parseColor("#CD4F39"));
                        }else {
                            textView6.setBackgroundColor(Color.parseColor("#76EEC6"));
                        }
                        if (flags.substring(8,9).equals("0")){
                            textView7.setBackgroundColor(Color.parseColor("#CD4F39"));
                        }else {
                            textView7.setBackgroundColor(Color.parseColor("#76EEC6"));
                        }
                        // Each of the five slots opens the detail screen with type "0" to "4",
                        // matching its position. The typeleve and tyid locals are captured by the
                        // listeners.
                        textView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(),dationedetailActivity.class);
                                intent.putExtra("ID",ID);
                                intent.putExtra("typeleve",typeleve);
                                intent.putExtra("tyid",tyid);
                                intent.putExtra("type","0");
                                startActivity(intent);
                            }
                        });
                        textView4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(),dationedetailActivity.class);
                                intent.putExtra("ID",ID);
                                intent.putExtra("typeleve",typeleve);
                                intent.putExtra("tyid",tyid);
                                intent.putExtra("type","1");
                                startActivity(intent);
                            }
                        });
                        textView5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(),dationedetailActivity.class);
                                intent.putExtra("ID",ID);
                                intent.putExtra("type","2");
                                intent.putExtra("typeleve",typeleve);
                                intent.putExtra("tyid",tyid);
                                startActivity(intent);
                            }
                        });
                        textView6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(),dationedetailActivity.class);
                                intent.putExtra("ID",ID);
                                intent.putExtra("typeleve",typeleve);
                                intent.putExtra("tyid",tyid);
                                intent.putExtra("type","3");
                                startActivity(intent);
                            }
                        });
                        textView7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(),dationedetailActivity.class);
                                intent.putExtra("ID",ID);
                                intent.putExtra("type","4");
                                intent.putExtra("typeleve",typeleve);
                                intent.putExtra("tyid",tyid);
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                // per-question results
                case 414:
                    Result1 result2 =(Result1) msg.obj;
                    if (result2.getCode()==200){
                        JSONObject jsonObject = JSON.parseObject(result2.getData());
                        // "lists" must hold a JSON array, each element mapped onto the result
                        // model; "zql" in the same object supplies the correct rate.
                        JSONArray jsonArray = (JSONArray) jsonObject.get("lists");
                        for (int i=0;i<jsonArray.size();i++){
                            myzuoyedatijieguoModel model1 = JSON.parseObject(jsonArray.get(i).toString(),myzuoyedatijieguoModel.class);
                            list.add(model1);
                        }
                        textView.setText("答题结果");
                        textView1.setText("正确率:"+jsonObject.get("zql").toString()+"%");
                        // The time comes from the first result, so this reply must contain at
                        // least one question.
                        textView2.setText("用时:"+list.get(0).getTimes());
                        final DisplayMetrics metric = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metric);
                        // Worked sizing for width 1080: side (1080-330)/9=83 px; column step
                        // 83+30=113, so left is 30+113*(i%9); row step (1080-110)/9+30=137, so top
                        // is 30+137*(i/9). Button i=10 sits at left 143, top 167, in a grid of
                        // nine per row.
                        int width = metric.widthPixels;
                        for (int i=0;i<list.size();i++){
                            Button button = new Button(getApplicationContext());
                            button.setText(String.valueOf(i+1));
                            button.setTag(String.valueOf(i));
                            RelativeLayout.LayoutParams arr = new RelativeLayout.LayoutParams((width-330)/9,(width-330)/9);
                            arr.leftMargin = 30+((width-330)/9+30)*(i%9);
                            arr.topMargin = 30+((width-110)/9+30)*(i/9);
                            button.setTextColor(Color.WHITE);
                            // Any isright value other than "1" gets #CD4F39, the same color as a
                            // "0" flag in the summary view.
                            if (! list.get(i).getIsright().equals("1")){
                                button.setBackgroundColor(Color.parseColor("#CD4F39"));
                            }else {
                                button.setBackgroundColor(Color.parseColor("#76EEC6"));
                            }
                            layout.addView(button,arr);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The index stored as the tag string is parsed back to pick
                                    // the question, whose own id is sent with type "6" and blank
                                    // typeleve and tyid.
                                    Integer index = Integer.parseInt(button.getTag().toString());
                                    Intent intent = new Intent(getApplicationContext(),dationedetailActivity.class);
                                    intent.putExtra("ID",list.get(index).getId());
                                    intent.putExtra("type","6");
                                    intent.putExtra("typeleve","");
                                    intent.putExtra("tyid","");
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tikudatijieguo);
        fanhui=findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView = findViewById(R.id.textView465);
        textView1 = findViewById(R.id.textView467);
        textView2 = findViewById(R.id.textView468);
        textView3 = findViewById(R.id.textView470);
        textView4 = findViewById(R.id.textView471);
        textView5 = findViewById(R.id.textView472);
        textView6 = findViewById(R.id.textView473);
        textView7 = findViewById(R.id.textView474);
        textView8 = findViewById(R.id.textView475);
        layout = findViewById(R.id.layout);
        // This view closes the screen just as the back button does.
        textView8.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });
        //拿到mLoginResult对象
        SXZDApplication Application = (SXZDApplication) getApplication();
        RLoginResult mLoginResult = Application.mLoginResult;

        //拿到ID
        Intent intent = getIntent();
        ID  = intent.getStringExtra("ID");
        type  = intent.getStringExtra("type");

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);

        // Type "2" comes from the quiz screen's ny "3" branch; type must be present in the Intent
        // because equals is called on it.
        if (type.equals("2")){
            mlogincontroller.sendAsynMessage(413, String.valueOf(mLoginResult.getId()),ID);
        }else {
            mlogincontroller.sendAsynMessage(381, ID);
        }
    }

    @Override
    public void onModelChanged(int i, Object... objects) {
        // Forwards only the first payload, so the code i picks the case in handleMessage and
        // callers must pass at least one object.
        handler.obtainMessage(i,objects[0]).sendToTarget();
    }
}
