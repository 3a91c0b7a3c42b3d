/*
 * Hosts a QR scanner in a CaptureFragment, with controls to go back, show ride tips, toggle the
 * torch and open manual entry in CodeOpenActivity. A decoded string is split on '=' and its second
 * field becomes the bike code; a code typed manually comes back through onActivityResult. On
 * either path with a usable code, the caller receives it under BIKECODE as an OK result and the
 * screen closes. analyzeCallback is a field initializer, so it already exists when onCreate
 * attaches it to the fragment.
 */
package com.solbevex.radishsaas.elebike.openlock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.dialog.RideTipsDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import vc.thinker.tools.utils.ShowToast;

/**
 * 扫一扫
 * <p>
 * Scanner screen that hands the bike code back to its caller as "BIKECODE" with RESULT_OK.
 */

public class ScanOpenActivity extends FragmentActivity {

    private ImageView title_left_img;
    private TextView title_right;
    private TextView code_open_locak;
    private TextView openFlash;
    /**
     * Starts true, so the first tap on the torch button turns the light off.
     */
    private boolean isOpen = true;
    /**
     * Request code for the manual-entry screen, matched in onActivityResult.
     */
    private static int CODE_OPEN_LOCK = 909;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
       captureFragment = new CaptureFragment();
        // The callback is attached before the fragment is committed into the container.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_zxing_container, captureFragment).commit();
        initView();
        // The ride tips dialog is shown every time the screen is created, and again from the
        // title's right button.
        showRideTip();
    }

    private void initView() {
        title_left_img = findViewById(R.id.title_left_img);
        title_right = findViewById(R.id.title_right);
        code_open_locak = findViewById(R.id.code_open_locak);
        openFlash = findViewById(R.id.openFlash);
        title_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning true consumes every touch, so the click listener above is not invoked; leaving
        // happens on ACTION_UP, with the selected state as press feedback.
        title_left_img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        title_left_img.setSelected(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        title_left_img.setSelected(false);
                        finish();
                        break;
                }
                return true;
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRideTip();
            }
        });

        //闪光灯案件的隐藏
        if (!hasFlash()) {
            openFlash.setVisibility(View.GONE);
        }
        openFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isOpen and sets both the light and the button's selected state to
                // match it.
                if (isOpen) {
                    isOpen = false;
                    CodeUtils.isLightEnable(false);
                    openFlash.setSelected(false);
                } else {
                    isOpen = true;
                    CodeUtils.isLightEnable(true);
                    openFlash.setSelected(true);
                }
            }
        });
        code_open_locak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanOpenActivity.this, CodeOpenActivity.class);
                // The typed code returns through onActivityResult with CODE_OPEN_LOCK.
                startActivityForResult(intent, CODE_OPEN_LOCK);
            }
        });
    }

    private void showRideTip() {
        new RideTipsDialog(this).show();
    }



    CaptureFragment captureFragment;
    FragmentTransaction transaction;
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

            // For example, "id=12345" splits into {"id", "12345"}, so "12345" is returned; text
            // with no '=' gives a single field and only shows a toast.
            String[] codes = result.split("=");
            if (codes.length > 1) {
                Intent it = new Intent();
                it.putExtra("BIKECODE", codes[1]);
                setResult(RESULT_OK, it);
                finish();
                if (captureFragment != null) {
                    transaction.remove(captureFragment);
                }
            } else {
                ShowToast.show(ScanOpenActivity.this, getString(R.string.toast_3));
            }
        }

        @Override
        public void onAnalyzeFailed() {
                ShowToast.show(ScanOpenActivity.this, getString(R.string.toast_3));
        }
    };

    //接受手动输入的返回码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null result for CODE_OPEN_LOCK with RESULT_OK is handled. The code "999"
        // closes the screen without setting a result, which Android reports to the caller as
        // RESULT_CANCELED.
        if(data!=null) {
            if (requestCode == CODE_OPEN_LOCK) {
                if (resultCode == RESULT_OK) {
                    String bikeCode = data.getStringExtra("BIKECODE");
                    if(!TextUtils.isEmpty(bikeCode)) {
                        if (bikeCode.equals("999")) {
                            finish();
                            return;
                        } else {
                            Intent it = new Intent();
                            it.putExtra("BIKECODE", bikeCode);
                            setResult(RESULT_OK, it);
                            finish();
                        }
                    } else {
                        // An empty code keeps the scanner open and only shows a toast.
                        ShowToast.show(this, "输入编码错误");
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //判断闪光灯
    private boolean hasFlash() {
        // The torch button is hidden when the device reports no FEATURE_CAMERA_FLASH.
        PackageManager packageManager = getApplicationContext().getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    protected void onDestroy() {
        if (captureFragment != null) {
            transaction.remove(captureFragment);
        }
        super.onDestroy();
    }

}
