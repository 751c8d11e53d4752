/*
 * Shows a screen with two actions: a back button that closes this activity, and a text view that
 * opens zhifuActivity on top of it.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sxzd.R;

public class GoukaMassageActivity extends AppCompatActivity {
    private Button fanhui;
    private TextView tijiao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gouka_massage);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes only this activity and returns to whichever screen launched it.
                finish();
            }
        });
        tijiao=(TextView)findViewById(R.id.textView375);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are attached, so zhifuActivity gets nothing from this screen, and this
                // activity stays on the back stack under it.
                Intent intent = new Intent(getApplicationContext(),zhifuActivity.class);
                startActivity(intent);
            }
        });
    }
}
