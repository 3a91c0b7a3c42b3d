package com.solbevex.radishsaas.elebike.openlock;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 5): manual bike code entry.
public class CodeOpenActivity extends AppCompatActivity {
}
