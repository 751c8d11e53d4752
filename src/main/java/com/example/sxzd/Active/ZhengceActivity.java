/*
 * Static screen with a back button and two text links. textView1 opens help_detailActivity with
 * "VID" set to "zc11", and textView2 opens MydownLoadActivity with "type" set to "2".
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sxzd.R;

public class ZhengceActivity extends AppCompatActivity {
    private Button fanhui;
    private TextView textView1,textView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengce);
        fanhui=findViewById(R.id.classListvideo_fanhui);
        // finish() closes this screen and returns to the one below it on the back stack.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textView1=findViewById(R.id.textView327);
        textView2=findViewById(R.id.textView328);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both extras are fixed literals, so each link always opens the same content.
                Intent intent=new Intent(getApplicationContext(),help_detailActivity.class);
                intent.putExtra("VID","zc11");
                startActivity(intent);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(), MydownLoadActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
            }
        });
    }
}
