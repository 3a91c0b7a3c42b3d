/*
 * Keeps the member, the system params and the current trip between screens as JSON strings in
 * shared preferences, each under its own key, and adds two screen helpers. Every getter goes
 * through read and every saver goes through write. Both use the Gson instance from
 * APIControllerFactory, so the stored form follows that instance's settings. Saving null clears
 * the key. After that, getPersonData falls back to a new empty bean, while the system and trip
 * getters return null.
 */
package com.solbevex.radishsaas.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.main.bean.SystemParamsBean;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;

import vc.thinker.tools.utils.PreferencesUtils;

/**
 * Payment marks, the member, system params and trip kept between screens, and small screen
 * helpers.
 */
public class MyUtils {

    /** Payment marks sent to the server with an order. */
    public static final String PAY_TYPE_WXPAY = "wxpay";
    public static final String PAY_TYPE_ALIPAY = "alipay";

    /**
     * Preference keys of the three stored beans. If one is changed, earlier data stays under the
     * old key, and the getter returns null (or an empty member) until the bean is saved again.
     */
    private static final String KEY_PERSON = "PERSON_DATA";
    private static final String KEY_SYSTEM = "SYSTEM_DATA";
    private static final String KEY_TRIP = "TRIP_DATA";

    /** Path of the privacy policy page on the server. */
    public static final String PRIVACY_PATH = "/api/page/privacy";

    /**
     * Asks the user to turn location on when neither GPS nor the network provider is enabled.
     */
    public static void checkLocationEnable(final Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, and the dialog appears only when both are off.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("定位服务未开启")
                .setMessage("请打开手机定位，以便查找附近的车辆")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system location settings. Nothing here checks the providers
                        // again after the user comes back.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The stored member, or an empty one before the profile has loaded. */
    public static PersonalBean getPersonData() {
        PersonalBean bean = read(KEY_PERSON, PersonalBean.class);
        // Never null for callers: a missing or empty stored string gives a fresh bean with its
        // fields at their defaults.
        return bean != null ? bean : new PersonalBean();
    }

    public static void savePersonData(PersonalBean bean) {
        write(KEY_PERSON, bean);
    }

    /** null until the system params have loaded once. */
    public static SystemParamsBean getSystemData() {
        return read(KEY_SYSTEM, SystemParamsBean.class);
    }

    public static void saveSystemData(SystemParamsBean bean) {
        write(KEY_SYSTEM, bean);
    }

    public static OnGoing_TripBO getTripData() {
        // null when no trip has been saved, or after savaTripData(null) has cleared the key.
        return read(KEY_TRIP, OnGoing_TripBO.class);
    }

    public static void savaTripData(OnGoing_TripBO bean) {
        write(KEY_TRIP, bean);
    }

    public static void gotoYinsi(Activity activity) {
        // PRIVACY_PATH is relative, so the web view screen gets only the path and a title.
        ActivityController.startWebView(activity, "隐私政策", PRIVACY_PATH, true);
    }

    private static <T> T read(String key, Class<T> type) {
        String json = PreferencesUtils.getString(MyApplication.appContext, key);
        // An empty or absent string gives null without calling Gson. Malformed JSON is not caught
        // here, so a Gson exception reaches the caller.
        return TextUtils.isEmpty(json) ? null : gson().fromJson(json, type);
    }

    private static void write(String key, Object bean) {
        // A null bean is written as a null string, which SharedPreferences treats as removing the
        // key, so the next read returns null.
        PreferencesUtils.putString(MyApplication.appContext, key, bean == null ? null : gson().toJson(bean));
    }

    private static Gson gson() {
        // Shared with the network layer, so stored beans are written and read with the same Gson
        // configuration as server answers.
        return APIControllerFactory.getGson();
    }
}
