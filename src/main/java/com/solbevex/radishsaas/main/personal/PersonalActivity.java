package com.solbevex.radishsaas.main.personal;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 6): personal centre.
public class PersonalActivity extends AppCompatActivity {
}
