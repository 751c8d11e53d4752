/*
 * Loads a web page into a WebView, using the address passed in the "ID" intent extra; a back
 * button closes the screen.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sxzd.R;

public class GuanwangActivity extends AppCompatActivity {
    private Button fanhui;
    private WebView webView;
    private String siteUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanwang);
        fanhui=(Button)findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView=(WebView)findViewById(R.id.web);
        // The "ID" extra is used as the URL itself, and getStringExtra returns null if the caller
        // did not set it.
        siteUrl=getIntent().getStringExtra("ID");
        webView.loadUrl(siteUrl);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked link in the same view and returning true keeps navigation
                // inside this WebView instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
