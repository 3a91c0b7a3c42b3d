package com.solbevex.radishsaas.main.bindphone;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 6): bind phone.
public class BindPhoneActivity extends AppCompatActivity {
}
