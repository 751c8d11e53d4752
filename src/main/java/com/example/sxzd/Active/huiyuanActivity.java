package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.sxzd.R;

/**
 * Extends AppCompatActivity, not BaseActivity, and sends no requests. Only layout1 is wired to a
 * click.
 */
public class huiyuanActivity extends AppCompatActivity {

    private Button fanhui;
    private ConstraintLayout layout1;
    private ConstraintLayout layout2;
    private ConstraintLayout layout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan);

        fanhui = (Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout1 = (ConstraintLayout) findViewById(R.id.layout1);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens activation code entry; the other layouts open nothing.
                Intent intent = new Intent(getApplicationContext(), huiyuanjihuo1Activity.class);
                startActivity(intent);
            }
        });
    }
}
