/*
 * Starts screens with the extras each one reads, and starts, binds, unbinds and stops
 * BatteryService; a screen that both starts and binds keeps the service alive until it is stopped
 * and every binding is released.
 */
package com.solbevex.radishsaas.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.main.bindphone.BindPhoneActivity;
import com.solbevex.radishsaas.main.feedback.FeedbackActivity;
import com.solbevex.radishsaas.main.messagecenter.MessageCenterActivity;
import com.solbevex.radishsaas.main.personal.PersonalActivity;
import com.solbevex.radishsaas.main.rideover.RideOverActivity;
import com.solbevex.radishsaas.main.search.SearchActivity;
import com.solbevex.radishsaas.main.webview.WebViewActivity;

/**
 * Opens the app's screens and drives the battery (trip status) service.
 */
public class ActivityController {

    /**
     * Request code for startSeach; the caller's onActivityResult matches on it to pick up the
     * chosen place.
     */
    public static final int REQUEST_SEARCH = 1001;

    public static void startBindPhone(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }

    public static void startMy(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalActivity.class));
    }

    public static void startMessage(Activity activity) {
        activity.startActivity(new Intent(activity, MessageCenterActivity.class));
    }

    /** The chosen place comes back under REQUEST_SEARCH. */
    public static void startSeach(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SearchActivity.class), REQUEST_SEARCH);
    }

    /** type "1" is general feedback, "2" feedback on the trip in progress. */
    public static void startFeedBack(Activity activity, String type, String sysCode, Long tripId) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("sysCode", sysCode);
        // The key names are the contract with the receiving screen; renaming one here without
        // changing the reader loses the value silently.
        intent.putExtra("tripId", tripId);
        activity.startActivity(intent);
    }

    /** tripId 0 means the member's latest unpaid trip. */
    public static void startRideOver(Activity activity, Long tripId) {
        Intent intent = new Intent(activity, RideOverActivity.class);
        intent.putExtra("tripId", tripId);
        activity.startActivity(intent);
    }

    /** path is a server page, e.g. "/api/message/sys_view/3". */
    public static void startWebView(Context context, String title, String path, boolean flag) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        intent.putExtra("flag", flag);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startOpenServiceForBattery(Activity activity) {
        // Starting the service, not only binding to it, keeps it running after the last unbind
        // until stopOpenServiceForBattery.
        activity.startService(new Intent(activity, BatteryService.class));
    }

    public static void bindOpenServiceForBattery(Activity activity, ServiceConnection connection) {
        // BIND_AUTO_CREATE creates the service if it is not running, so binding alone is enough to
        // reach the binder.
        activity.bindService(new Intent(activity, BatteryService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindOpenService(Activity activity, ServiceConnection connection) {
        // Throws IllegalArgumentException if this connection is not bound, so call it only once
        // per bind.
        activity.unbindService(connection);
    }

    public static void stopOpenServiceForBattery(Activity activity) {
        // The service is destroyed only once it is stopped and no binding remains; onDestroy then
        // ends the polling.
        activity.stopService(new Intent(activity, BatteryService.class));
    }
}
