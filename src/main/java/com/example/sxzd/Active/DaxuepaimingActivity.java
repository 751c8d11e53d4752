/*
 * Shows a menu of six ranking cards and opens the one tapped. Five cards start
 * Daxuepaihang_detailActivity with a title in the "name" extra and a ranking id in "VID" from "1"
 * to "5", which that screen sends with each list request; the sixth starts
 * Daxuepaiming_zhuanyeActivity with only a title. The back button just finishes the screen.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.sxzd.R;

/**
 * Keeps no state beyond its views; each card handler builds a fresh Intent on every tap.
 */
public class DaxuepaimingActivity extends AppCompatActivity {
    /**
     * One layout per card; each is used only to attach its click handler.
     */
    private ConstraintLayout layout1;
    private ConstraintLayout layout2;
    private ConstraintLayout layout3;
    private ConstraintLayout layout4;
    private ConstraintLayout layout5;
    private  ConstraintLayout layout6;
    private Button fanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daxuepaiming);
        // The back button closes this screen and returns to whatever started it.
        fanhui=findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout1=findViewById(R.id.layout1);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title becomes the heading of the detail screen and VID "1" selects which
                // ranking it requests; the five detail cards differ only in these two extras.
                Intent intent=new Intent(getApplicationContext(), Daxuepaihang_detailActivity.class);
                intent.putExtra("name","大学薪酬排行榜");
                intent.putExtra("VID","1");
                startActivity(intent);
            }
        });
        layout2=findViewById(R.id.layout2);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), Daxuepaihang_detailActivity.class);
                intent.putExtra("name","武书连排行榜");
                intent.putExtra("VID","2");
                startActivity(intent);
            }
        });
        layout3=findViewById(R.id.layout3);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), Daxuepaihang_detailActivity.class);
                intent.putExtra("name","中国校友会大学排行榜");
                intent.putExtra("VID","3");
                startActivity(intent);
            }
        });
        layout4=findViewById(R.id.layout4);
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), Daxuepaihang_detailActivity.class);
                intent.putExtra("name","U.S.News排行榜");
                intent.putExtra("VID","4");
                startActivity(intent);
            }
        });
        layout5=findViewById(R.id.layout5);
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), Daxuepaihang_detailActivity.class);
                intent.putExtra("name","QS排行榜");
                intent.putExtra("VID","5");
                startActivity(intent);
            }
        });
        layout6=findViewById(R.id.layout6);
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This card goes to a separate screen and passes no VID, only the title in name.
                Intent intent=new Intent(getApplicationContext(), Daxuepaiming_zhuanyeActivity.class);
                intent.putExtra("name","专业薪资排行榜");
                startActivity(intent);
            }
        });
    }
}
