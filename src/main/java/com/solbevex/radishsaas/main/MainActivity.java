package com.solbevex.radishsaas.main;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 4): launcher with the consent dialog.
public class MainActivity extends AppCompatActivity {
}
