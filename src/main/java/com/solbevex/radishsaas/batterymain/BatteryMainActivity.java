package com.solbevex.radishsaas.batterymain;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 4): the battery type's home.
public class BatteryMainActivity extends AppCompatActivity {
}
