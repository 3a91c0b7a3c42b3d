/*
 * Opens one web page in a WebView inside the activity, with the title bar text taken from the
 * extras.
 */
package com.solbevex.radishsaas.main.webview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.config.Config;

/**
 * A page in a web view, titled by the extra "title". With "flag" true the extra "path" is a page
 * of the app's server (the server's address + path), otherwise a whole address.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.head_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getIntent().getStringExtra("path");
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The regex removes one trailing slash from BASE_URL, so a path that starts with "/" joins
        // without a double slash: a base ending in "/api/" plus "/rules" gives "/api/rules". When
        // flag is false or missing, the path is loaded as given.
        webView.loadUrl(getIntent().getBooleanExtra("flag", false) ? Config.BASE_URL.replaceAll("/$", "") + path : path);
    }
}
