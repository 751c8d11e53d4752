/*
 * Screen that lets a logged-in user either start a subject-selection assessment or view earlier
 * results, with both actions first asking the server for a count. Each button stores which action
 * was chosen in index and sends the same request, label 301, carrying the user id. The controller
 * reports back through onModelChanged, which re-posts the result to handler. When handler receives
 * label 302, it reads the count and uses index to decide between opening a screen and showing an
 * alert from showalert.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

//高中选科测评的记录
public class gaozhongxuankecepingActivity extends BaseActivity implements ModelChangeListener {

    private Button fanhui;
    private TextView ceshi;
    private TextView chakan;
    private RLoginResult loginResult;
    private LoginController mlogincontroller;
    /**
     * Records which button was pressed last: 0 means none, 1 means take the assessment and 2 means
     * view records. handleMessage reads it when the reply arrives, because both buttons send an
     * identical request.
     */
    private int index=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaozhongxuankeceping);

        // Read once from the application object, so the click handlers depend on a login result
        // being set there before either button is tapped.
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        //返回按钮
        fanhui = (Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //查看记录
        chakan = (TextView) findViewById(R.id.textView289);
        chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is set before the request goes out so the reply is routed to the
                // view-records branch.
                index=2;
                mlogincontroller.sendAsynMessage(301,String.valueOf( loginResult.getId()));
            }
        });
        //测评
        ceshi = (TextView) findViewById(R.id.textView288);
        ceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=1;
                mlogincontroller.sendAsynMessage(301,String.valueOf( loginResult.getId()));
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * dialogs and activity starts in handleMessage run on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==302){
                Result1 r=(Result1)msg.obj;
                if(r.getCode()==200){
                    // The data must be a plain decimal integer string, because parseInt throws on
                    // anything else, including null.
                    int count=Integer.parseInt(r.getData());
                    if(index==2){//查看记录
                        // For example, a count of 0 shows the no-assessment alert, while a count
                        // of 3 opens the results screen with type "1".
                        if(count>0){
                            //查询结果
                            Intent intent = new Intent(getApplicationContext(), cepingjieguoActivity.class);
                            intent.putExtra("type","1");
                            startActivity(intent);
                        }else {
                            showalert("您还没有进行过测评");
                        }

                    }
                    if(index==1)//测评
                    {
                        // A count of 0 or 1 still opens the assessment screen; only 2 or more
                        // shows the no-chances-left alert.
                        if(count>1){
                            showalert("您的测评机会已用完");
                        }else {
                            Intent intent = new Intent(getApplicationContext(), xuankeceping_detailActivity.class);
                            startActivity(intent);
                        }
                    }

                }

            }
        }
    };
    /**
     * Builds a dialog with a centred black title and centred message text; the OK listener is
     * empty, so the button only closes the dialog.
     */
    private void showalert(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(gaozhongxuankecepingActivity.this);
        TextView title = new TextView(this.getApplicationContext());
        title.setGravity(Gravity.CENTER);
        title.setText("温馨提示");
        title.setPadding(10, 40, 10, 10);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        builder.setCustomTitle(title);
        TextView text = new TextView(this.getApplicationContext());
        text.setText(str);
        text.setPadding(10, 40, 10, 10);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        builder.setView(text);
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
    @Override
    public void onModelChanged(int labelID, Object... objects) {

        // Only objects[0] is forwarded, so every callback must carry at least one object; labelID
        // becomes msg.what.
        handler.obtainMessage(labelID, objects[0]).sendToTarget();

    }

}
