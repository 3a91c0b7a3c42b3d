// Stand-in for the zxing-library's CodeUtils (not served here; the camera is a device): keeps the torch state.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {
    private static boolean lightOn;

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** Switches the torch on or off. */
    public static void isLightEnable(boolean enable) {
        // Only stores the flag; the library's call switches the camera flash.
        lightOn = enable;
    }

    /** Run/test hook: whether the torch was last switched on. */
    public static boolean isLightOn() {
        return lightOn;
    }
}
