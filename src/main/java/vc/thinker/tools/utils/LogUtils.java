/*
 * Writes debug and warning lines under one fixed tag.
 */
package vc.thinker.tools.utils;

import android.util.Log;

/**
 * App log under one tag.
 */
public class LogUtils {

    private static final String TAG = "radishsaas";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
