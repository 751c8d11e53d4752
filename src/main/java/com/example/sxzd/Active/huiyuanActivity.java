/*
 * Membership menu screen. The back button closes it, and each of three tappable layouts starts its
 * own activity with a plain intent and no extras. No data from this screen is passed on, so each
 * target activity must get what it needs elsewhere.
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
 * Extends AppCompatActivity, not BaseActivity, and sends no requests. The three layouts open
 * card activation, group-buy activation and buying a card.
 */
public class huiyuanActivity extends AppCompatActivity {

    /**
     * These views are kept only to attach click listeners; nothing else reads them after onCreate.
     */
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
                // finish closes only this screen, returning to whichever activity launched it.
                finish();
            }
        });

        layout1 = (ConstraintLayout) findViewById(R.id.layout1);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens activation code entry.
                Intent intent = new Intent(getApplicationContext(), huiyuanjihuo1Activity.class);
                startActivity(intent);
            }
        });
        layout2 = (ConstraintLayout) findViewById(R.id.layout2);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are put on this intent, so the group-buy screen starts with nothing
                // from this one.
                startActivity(new Intent(getApplicationContext(), Tuangoujihuo1Activity.class));
            }
        });
        layout3 = (ConstraintLayout) findViewById(R.id.layout3);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other two entries, this starts the card-purchase screen without extras.
                startActivity(new Intent(getApplicationContext(), GoukaMassageActivity.class));
            }
        });
    }
}
