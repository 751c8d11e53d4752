/*
 * A settings screen with three actions: clear the cache, log out, and ask for the account to be
 * deleted. The cache size is read into a text view when the screen opens and read again after each
 * clear. Logging out empties the users stored through DbDao and restarts at LoginActivity in a
 * fresh task. The deletion action asks for confirmation and, on OK, shows a second notice dialog.
 */
package com.example.sxzd.Active;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.sxzd.R;
import com.example.sxzd.db.DataCleanManager;
import com.example.sxzd.db.DbDao;

public class ReloginActivity extends AppCompatActivity {
    private Button fanhui;
    private ConstraintLayout layout2;
    private ConstraintLayout layout3;
    private ConstraintLayout layout;
    private TextView huancun;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relogin);
        fanhui = (Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        huancun = (TextView) findViewById(R.id.textView31);
        // huancun must be bound before this call, since the size is written into it.
        getCacheSize();
        layout = (ConstraintLayout) findViewById(R.id.huancunlayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanCache();
            }
        });
        layout2 = (ConstraintLayout) findViewById(R.id.relogin);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored users are cleared before LoginActivity starts, so none remain when the
                // login screen opens.
                DbDao db = new DbDao(getApplicationContext());
                db.clearnUsers();
                Intent it = new Intent(getApplicationContext(), LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
                // Back from the login screen cannot return here.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(it);
            }
        });
        layout3 = (ConstraintLayout) findViewById(R.id.zhuxiao);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReloginActivity.this);
                TextView tv2 = new TextView(getApplicationContext());
                tv2.setGravity(Gravity.CENTER);
                tv2.setText("温馨提示");
                tv2.setPadding(10, 40, 10, 10);
                tv2.setTextSize(16);
                tv2.setTextColor(Color.BLACK);
                builder.setCustomTitle(tv2);
                TextView tv = new TextView(getApplicationContext());
                tv.setText("账户注销后，将无法为您提供服务，您的所有信息将会被删除，确认注销吗");
                tv.setPadding(10, 40, 10, 10);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(16);
                builder.setView(tv);
                // The neutral button has an empty listener; pressing it only closes the dialog.
                builder.setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            // Confirming only builds and shows a second notice dialog; this
                            // handler makes no request of its own.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ReloginActivity.this);
                            TextView tv2 = new TextView(getApplicationContext());
                            tv2.setGravity(Gravity.CENTER);
                            tv2.setText("温馨提示");
                            tv2.setPadding(10, 40, 10, 10);
                            tv2.setTextSize(16);
                            tv2.setTextColor(Color.BLACK);
                            builder.setCustomTitle(tv2);
                            TextView tv = new TextView(getApplicationContext());
                            tv.setText("提交成功，等待后台注销");
                            tv.setPadding(10, 40, 10, 10);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextSize(16);
                            builder.setView(tv);
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    });
                            builder.show();
                            }
                        });
                builder.show();
            }
        });
    }
    /**
     * Writes the formatted size into huancun and returns it. If reading the size throws, the text
     * keeps its previous value and "" is returned.
     */
    private String getCacheSize() {
        String cacheSize = "";
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
            huancun.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * Reading the size again after the clear shows the new value. The toast appears every time,
     * since no result from the clear is checked.
     */
    private void cleanCache() {
        DataCleanManager.clearAllCache(getApplicationContext());
        Toast.makeText(this, "清理成功",Toast.LENGTH_LONG).show();
        getCacheSize();
    }
}
