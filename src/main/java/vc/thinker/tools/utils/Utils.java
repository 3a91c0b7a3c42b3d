/*
 * Static helpers: text from values, the screen size kept in two static fields, a running-service
 * check, rounding, a dial intent and time formats.
 */
package vc.thinker.tools.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Formatting and small device helpers shared by the screens.
 */
public class Utils {

    /**
     * Both are 0 until getScreenWithAndHeight has run. They change only when it is called again,
     * for instance after rotation.
     */
    public static int screenWidth;
    public static int screenHeight;

    /** null shows as an empty text. */
    public static String object2String(Object object) {
        return object2String(object, "");
    }

    public static String object2String(Object object, String defaultValue) {
        // String.valueOf on a Double gives "12.0" for 12, so whole amounts keep a decimal.
        return object == null ? defaultValue : String.valueOf(object);
    }

    /**
     * Reads the screen size into screenWidth and screenHeight.
     */
    public static void getScreenWithAndHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On newer Android versions this reports only the caller's own services, which is enough
        // for checking this app's services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // className must be the fully qualified name, since it is compared with equals.
                if (info.service != null && className.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Rounds to two decimals, half up: 3.456 gives 3.46. */
    public static double wait2wei(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 becomes 2.67, not 2.68.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer and needs no call permission. A null phone gives
        // tel:null.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm". */
    public static String stampToDate3(long time) {
        // Uses the device's default time zone and locale. A new formatter is made on each call, so
        // no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /** The time between two instants in milliseconds, as "h:mm:ss". */
    public static String l2lTotalTimes(long start, long end) {
        // The order of the arguments does not matter, since the difference is taken as an absolute
        // value. Example: 3,725,000 ms is 3725 s, which gives 1:02:05.
        long seconds = Math.abs(end - start) / 1000;
        // Hours are not wrapped at 24, so 90000 s shows as 25:00:00.
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A count of seconds as "m:s" with no padding: 65 gives "1:5", 0 gives "0:0". */
    public static String timeShutDown(Long seconds) {
        // A null argument throws on unboxing. Example: 125 gives "2:5".
        return seconds / 60 + ":" + seconds % 60;
    }
}
