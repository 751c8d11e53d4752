/*
 * Loads a web page into a WebView and offers a back button that closes the screen.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sxzd.R;

public class VRschoolActivity extends AppCompatActivity {
    private WebView webView;
    private Button fanhui;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vrschool);
        fanhui=(Button) findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView=(WebView)findViewById(R.id.web);
        Intent intent=getIntent();
        // The "ID" extra carries the page URL itself, which is passed straight to loadUrl.
        url=intent.getStringExtra("ID");
        webView.loadUrl(url);
        // Set after loadUrl; a plain WebChromeClient keeps the default handling of page UI
        // callbacks such as JavaScript dialogs.
        webView.setWebChromeClient(new WebChromeClient());
    }
}
