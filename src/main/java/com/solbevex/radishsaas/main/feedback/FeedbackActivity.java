package com.solbevex.radishsaas.main.feedback;

import android.support.v7.app.AppCompatActivity;

// SKELETON (issue 6): feedback.
public class FeedbackActivity extends AppCompatActivity {
}
