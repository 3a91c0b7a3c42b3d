/*
 * Checks ScanOpenActivity, which hosts a CaptureFragment in fl_zxing_container and returns the
 * bike code as the BIKECODE extra with RESULT_OK. open() builds the screen and idles the main
 * looper, so posted work such as the tips dialog has run. scanned() feeds text straight to the
 * fragment's onScanned. Manual entry goes through CodeOpenActivity, whose result typed() hands
 * back to the scanner.
 */
package com.solbevex.radishsaas.elebike.openlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.RideHost;
import com.solbevex.radishsaas.elebike.dialog.RideTipsDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner, the manual code entry, the riding tips and the torch. */
@RunWith(RobolectricTestRunner.class)
public class ScanOpenActivityTest {

    private ScanOpenActivity open() {
        ScanOpenActivity scan = Robolectric.buildActivity(ScanOpenActivity.class).setup().get();
        // The tips dialog is posted at open, so the looper must run before tests look for it.
        ShadowLooper.idleMainLooper();
        return scan;
    }

    private void scanned(ScanOpenActivity scan, String text) {
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container)).onScanned(text);
    }

    @Test
    public void scannedCodeIsTheTextAfterTheFirstEquals() {
        ScanOpenActivity scan = open();
        // The text after the first '=' is kept only up to the next '='. For example,
        // "…?no=NC1002=x" gives "NC1002".
        scanned(scan, "https://bike.example/q?no=NC1002=x");
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("NC1002", shadowOf(scan).getResultIntent().getStringExtra("BIKECODE"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void textWithoutEqualsOrAFailedScanAsksForAnotherScan() {
        ScanOpenActivity scan = open();
        // Text with no '=', and a null from a failed scan, both give toast_3 and leave the scanner
        // open.
        scanned(scan, "NC1002");
        assertEquals(scan.getString(R.string.toast_3), RideHost.toast());
        ShadowToast.reset();
        scanned(scan, null);
        assertEquals(scan.getString(R.string.toast_3), RideHost.toast());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void tipsShowAtOpenAndOnTitleRightAndClose() {
        ScanOpenActivity scan = open();
        Dialog tips = ShadowDialog.getLatestDialog();
        // The tips dialog shows on its own at open. Cancel closes it, and title_right opens a new
        // one.
        assertTrue(tips instanceof RideTipsDialog && tips.isShowing());
        tips.findViewById(R.id.cancel).performClick();
        assertFalse(tips.isShowing());
        scan.findViewById(R.id.title_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != tips && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void torchToggles() {
        // The camera flash feature is switched on so the torch button acts. After two clicks the
        // test expects the light on and the button selected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ScanOpenActivity scan = open();
        scan.findViewById(R.id.openFlash).performClick();
        assertFalse(CodeUtils.isLightOn());
        scan.findViewById(R.id.openFlash).performClick();
        assertTrue(CodeUtils.isLightOn());
        assertTrue(scan.findViewById(R.id.openFlash).isSelected());
    }

    /** Types the code on the manual entry screen the scanner starts, and hands its answer back to the scanner. */
    private ScanOpenActivity typed(String code) {
        ScanOpenActivity scan = open();
        scan.findViewById(R.id.code_open_locak).performClick();
        // code_open_locak starts CodeOpenActivity for a result.
        ShadowActivity.IntentForResult started = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CodeOpenActivity.class.getName(), started.intent.getComponent().getClassName());
        CodeOpenActivity entry = Robolectric.buildActivity(CodeOpenActivity.class, started.intent).setup().get();
        ((EditText) entry.findViewById(R.id.codeEt)).setText(code);
        entry.findViewById(R.id.codeOk).performClick();
        assertTrue(entry.isFinishing());
        Intent answer = shadowOf(entry).getResultIntent();
        // The entry screen's result code and intent go back to the scanner, as its
        // onActivityResult would get them.
        shadowOf(scan).receiveResult(started.intent, shadowOf(entry).getResultCode(), answer);
        return scan;
    }

    @Test
    public void manualCodeIsReturned() {
        ScanOpenActivity scan = typed("NC1003");
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("NC1003", shadowOf(scan).getResultIntent().getStringExtra("BIKECODE"));
    }

    @Test
    public void manualCode999ClosesWithoutACode() {
        // The code "999" closes the scanner with RESULT_CANCELED and no bike code.
        ScanOpenActivity scan = typed("999");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }

    @Test
    public void emptyManualCodeIsWrongAndTheScannerStays() {
        // An empty code is refused with the toast, and the scanner stays open.
        ScanOpenActivity scan = typed("");
        assertEquals("输入编码错误", RideHost.toast());
        assertFalse(scan.isFinishing());
    }
}
