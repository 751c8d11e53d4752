/*
 * Runs a timed quiz screen. onCreate reads ID, level and ny from the launching Intent, starts an
 * elapsed-time counter that ticks once a second, and asks LoginController for the questions, using
 * a different request when ny is "3". Replies come back through onModelChanged, which hands the
 * first payload to the field handler, so parsing and adapter setup happen in handleMessage. The
 * submit button walks the shared question list and builds separator-joined answer and question-id
 * strings. It then either warns about unanswered questions or sends them; a successful submit
 * opens tikudatijieguoActivity with an ID and a type that tells it which request to make.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.tikudatiAdaper;
import com.example.sxzd.Adapter.wodezhiyuanshoucang_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.tikudatiModel;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.List;

public class tikudatiActivity extends BaseActivity implements ModelChangeListener{
    private Button fanhui;
    private String ID;
    private String level;
    private String ny;
    private LoginController mlogincontroller;
    private RLoginResult loginResult;
    private TextView textView;
    private TextView tijiao;
    Runnable runnable;
    /**
     * Counts timer ticks, one per second after the first delayed post, and is the only input to
     * the displayed elapsed time.
     */
    int t =0;
    /**
     * Reset to 0 at the start of each submit and set to 1 when any question's own answer is empty,
     * which then blocks sending.
     */
    int daannumber =0;
    private ListView listView;
    private tikudatiAdaper adaper;
    /**
     * Questions shared by the adapter and the submit handler; the load cases append to it without
     * clearing, so it stays empty until a load succeeds.
     */
    private List<tikudatiModel> list = new ArrayList<>();
    /**
     * Built with no Looper argument, so it binds to the looper of the thread constructing the
     * activity; every reply forwarded by onModelChanged is handled here.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // question list
                case 378:
                    Result1 result =(Result1) msg.obj;
                    if (result.getCode()==200){
                        // Here data is a plain JSON array of question objects, each mapped
                        // straight onto tikudatiModel.
                        JSONArray jsonArray = JSON.parseArray(result.getData());
                        for (int i=0;i<jsonArray.size();i++){
                            tikudatiModel model1 = JSON.parseObject(jsonArray.get(i).toString(),tikudatiModel.class);
                            // Every question starts with an empty own answer, which the submit
                            // check counts as unanswered until it is changed.
                            model1.setMydaan("");
                            list.add(model1);
                        }
                        // A new adapter wraps the same list instance that the submit handler later
                        // reads; its click callback only redraws the rows.
                        adaper = new tikudatiAdaper(getApplicationContext(), (ArrayList<tikudatiModel>) list);
                        adaper.setOnItemDeleteClickListener(new wodezhiyuanshoucang_Adaper.onItemDeleteListener() {
                            @Override
                            public void onDeleteClick(int i) {
                                adaper.notifyDataSetChanged();
                            }
                        });
                        listView.setAdapter(adaper);
                    }
                    break;
                // question list with collect state (ny == "3")
                case 410:
                    Result1 result1 =(Result1) msg.obj;
                    if (result1.getCode()==200){
                        // Here data is an object whose "rows" array holds wrappers: "info" carries
                        // the question and "iscollect" its collect flag, which is copied onto the
                        // model.
                        JSONArray jsonArray = JSON.parseArray(JSON.parseObject(result1.getData()).get("rows").toString());
                        for (int i=0;i<jsonArray.size();i++){
                            JSONObject jsonObject = JSON.parseObject(jsonArray.get(i).toString());
                            tikudatiModel model1 = JSON.parseObject(jsonObject.get("info").toString(),tikudatiModel.class);
                            model1.setIscollect(jsonObject.get("iscollect").toString());
                            model1.setMydaan("");
                            list.add(model1);
                        }
                        adaper = new tikudatiAdaper(getApplicationContext(), (ArrayList<tikudatiModel>) list);
                        adaper.setOnItemDeleteClickListener(new wodezhiyuanshoucang_Adaper.onItemDeleteListener() {
                            @Override
                            public void onDeleteClick(int i) {
                                adaper.notifyDataSetChanged();
                            }
                        });
                        listView.setAdapter(adaper);
                    }
                    break;
                // answers submitted
                case 380:
                    Result1 result2 =(Result1) msg.obj;
                    if (result2.getCode()==200){
                        // The returned data becomes the result screen's ID; type "1" makes that
                        // screen request the summary by this ID alone.
                        String kstlid = result2.getData();
                        Intent intent = new Intent(getApplicationContext(),tikudatijieguoActivity.class);
                        intent.putExtra("ID",kstlid);
                        intent.putExtra("type","1");
                        startActivity(intent);
                    }
                    break;
                // answers submitted (ny == "3")
                case 412:
                    Result1 result3 =(Result1) msg.obj;
                    if (result3.getCode()==200){
                        Intent intent = new Intent(getApplicationContext(),tikudatijieguoActivity.class);
                        // Reuses the ID this screen was opened with; type "2" makes the result
                        // screen request per-question results together with the user's id.
                        intent.putExtra("ID",ID);
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }
                    break;
                    default:break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tikudati);
        fanhui=findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        ID = intent.getStringExtra("ID");
        level = intent.getStringExtra("level");
        ny = intent.getStringExtra("ny");
        SXZDApplication application = (SXZDApplication) getApplication();
        listView = findViewById(R.id.lisview);
        textView = findViewById(R.id.textView464);
        // This local handler shadows the field, so timer ticks are posted separately from reply
        // messages.
        final Handler handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Worked example: t=3725 gives hours 3725/3600=1, shown "01"; minutes
                // (3725-3600)/60=2, shown "02"; seconds 3725-3600-120=5, shown "05"; display
                // "01:02:05". A part of 10 or more is printed as is, and a zero part becomes "00".
                t++;
                String hours = String.valueOf(t/3600);
                if (t/3600>0&&t/3600<10){
                    hours ="0"+String.valueOf(t/3600);
                }
                if (t/3600==0){
                    hours="00";
                }
                String minutes = String.valueOf((t-t/3600*3600)/60);
                if ((t-t/3600*3600)/60>0&&(t-t/3600*3600)/60<10){
                    minutes="0"+String.valueOf((t-t/3600*3600)/60);
                }
                if ((t-t/3600*3600)/60==0){
                    minutes="00";
                }
                String seconds = String.valueOf(t-t/3600*3600-(t-t/3600*3600)/60*60);
                if (t-t/3600*3600-(t-t/3600*3600)/60*60>0&&t-t/3600*3600-(t-t/3600*3600)/60*60<10){
                    seconds="0"+String.valueOf(t-t/3600*3600-(t-t/3600*3600)/60*60);
                }
                if (t-t/3600*3600-(t-t/3600*3600)/60*60==0){
                    seconds="00";
                }
                //每隔1s循环执行run方法; it stops once the screen is destroyed.
                if (!isDestroyed()) {
                    handler.postDelayed(this, 1000);
                }
                textView.setText("已用时:"+hours+":"+minutes+":"+seconds);
            }
        };
        // The first tick comes one second after onCreate, so the first time shown is 00:00:01.
        handler.postDelayed(runnable, 1000);//延迟1s执行
        // The logged-in user's id from this object goes with every request the screen sends.
        loginResult = application.mLoginResult;
        mlogincontroller = new LoginController(tikudatiActivity.this);
        mlogincontroller.setModelChangeListener(this);
        // ny must be present in the launching Intent, because equals is called on it here and
        // again on submit.
        if (ny.equals("3")){
            mlogincontroller.sendAsynMessage(409, String.valueOf(loginResult.getId()), ID);
        }else {
            mlogincontroller.sendAsynMessage(377, String.valueOf(loginResult.getId()), ID, level, ny);
        }
        tijiao=findViewById(R.id.textView466);
        tijiao.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Nothing to hand in until the questions have loaded.
                if (list.size()==0){
                    return;
                }
                daannumber=0;
                String daan = "";
                String kstid = "";
                // For each question the letters A to D found in its own answer are rebuilt in
                // fixed order, so "DB" becomes "BD" and any other characters are dropped.
                for (int i=0;i<list.size();i++){
                    tikudatiModel model1 = list.get(i);
                    String daananswers = "";
                    if (model1.getMydaan().indexOf("A")!=-1){
                        daananswers=daananswers+"A";
                    }
                    if (model1.getMydaan().indexOf("B")!=-1){
                        daananswers=daananswers+"B";
                    }
                    if (model1.getMydaan().indexOf("C")!=-1){
                        daananswers=daananswers+"C";
                    }
                    if (model1.getMydaan().indexOf("D")!=-1){
                        daananswers=daananswers+"D";
                    }
                    // ny "3" joins with ";" and other values with "|"; question ids use the same
                    // separator in the same order, so the Nth answer lines up with the Nth id.
                    if (ny.equals("3")){
                        if (model1.getMydaan().equals("")){
                            daannumber=1;
                            daan=daan+";"+daananswers;
                        }else {
                            daan=daan+";"+daananswers;
                        }
                        kstid = kstid+";"+model1.getId();
                    }else {
                        if (model1.getMydaan().equals("")){
                            daannumber=1;
                            daan=daan+"|"+daananswers;
                        }else {
                            daan=daan+"|"+daananswers;
                        }
                        kstid = kstid+"|"+model1.getId();
                    }
                }
                // Drops the leading separator. For example, "|A|BD" becomes "A|BD". At least one
                // question has loaded here.
                daan = daan.substring(1);
                kstid = kstid.substring(1);
                // Joins the five tpid values of the first question only, with "_" between them.
                String daan1 = list.get(0).getTpid_1()+"_"+list.get(0).getTpid_2()+"_"+list.get(0).getTpid_3()+"_"+list.get(0).getTpid_4()+"_"+list.get(0).getTpid_5();
                // Drops the four-character "已用时:" prefix written by the timer, leaving the
                // HH:MM:SS part as the time taken.
                String timesss =textView.getText().toString().substring(4);
                // With any empty answer only the warning is shown and nothing is sent; the strings
                // are rebuilt on the next tap.
                if (daannumber==1){
                    showalert("您有题目未作答");
                }else {
                    if (ny.equals("3")) {
                        mlogincontroller.sendAsynMessage(411, String.valueOf(loginResult.getId()), ID, kstid, daan, timesss);
                    } else {
                        mlogincontroller.sendAsynMessage(379, String.valueOf(loginResult.getId()), ID, ny, kstid, daan, daan1, timesss);
                    }
                }
            }
        });
    }
    @Override
    public void onModelChanged(int i, Object... objects) {
        // Only the first payload is forwarded, so callers must pass at least one object; the code
        // i selects the case in handleMessage.
        handler.obtainMessage(i,objects[0]).sendToTarget();
    }
    private void showalert(String string){
        // Builds a dialog with a centered custom title and a centered message view; the OK
        // listener is empty, so pressing it just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView  textView4 = new TextView(getApplicationContext());
        textView4.setGravity(Gravity.CENTER);
        textView4.setText("温馨提示");
        textView4.setPadding(10, 40, 10, 10);// 设置padding
        textView4.setTextSize(16);
        textView4.setTextColor(Color.BLACK);
        builder.setCustomTitle(textView4);

        TextView textView = new TextView(getApplicationContext());
        textView.setText(string);
        textView.setPadding(10, 40, 10, 10);// 设置padding
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        builder.setView(textView);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
