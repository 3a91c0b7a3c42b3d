/*
 * Keeps at most one waiting dialog in a static field. Showing a new one first closes the old one,
 * and either close method dismisses it and clears the field.
 */
package com.solbevex.radishsaas.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One app-wide waiting dialog, shown while a long request (such as ending a trip) runs.
 */
public class DialogUtils {

    private static ProgressDialog waitDialog;

    public static void waittingDialogUtils(Activity activity) {
        // Closing the old dialog first stops two dialogs from stacking when requests overlap.
        successWaitDialog();
        waitDialog = new ProgressDialog(activity);
        waitDialog.setMessage("请稍候...");
        waitDialog.show();
    }

    /** Closes the waiting dialog once the request has answered. */
    public static void successWaitDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            // The field is cleared after dismissal, so any further close call does nothing.
            waitDialog = null;
        }
    }

    /** Closes the waiting dialog when the request did not succeed. */
    public static void successWaitDialogNoOk() {
        successWaitDialog();
    }
}
