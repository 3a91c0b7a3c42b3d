package com.solbevex.radishsaas.main.search;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 6): place search.
public class SearchActivity extends AppCompatActivity {
}
