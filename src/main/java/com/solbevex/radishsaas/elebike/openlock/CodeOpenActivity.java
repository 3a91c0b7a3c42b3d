/*
 * Reads a bike code from one text field and returns it to the caller through setResult. Backing
 * out through head_left finishes without a result, so the caller receives RESULT_CANCELED and no
 * code.
 */
package com.solbevex.radishsaas.elebike.openlock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.radishsaas.R;

/**
 * 手动输入编号: hands the typed bike code back as "BIKECODE" with RESULT_OK. ScanOpenActivity
 * decides what an empty code or "999" means.
 */
public class CodeOpenActivity extends AppCompatActivity {

    private EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_open);
        ((TextView) findViewById(R.id.head_title)).setText("手动输入编号");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        codeEt = findViewById(R.id.codeEt);
        findViewById(R.id.codeOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                // Trimmed so that stray spaces around the code never reach the caller; an empty
                // field still returns an empty string with RESULT_OK.
                it.putExtra("BIKECODE", codeEt.getText().toString().trim());
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }
}
