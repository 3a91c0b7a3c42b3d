package com.solbevex.radishsaas.main.rideover;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 5): ride over, time and cost, pay.
public class RideOverActivity extends AppCompatActivity {
}
