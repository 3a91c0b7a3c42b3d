package com.solbevex.radishsaas.main.webview;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 6): server page in a web view.
public class WebViewActivity extends AppCompatActivity {
}
