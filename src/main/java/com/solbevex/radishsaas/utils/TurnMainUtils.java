/*
 * Starts a home screen activity chosen by a type string, where each of three keys maps to
 * MainActivity, BatteryMainActivity or EleMainActivity.
 */
package com.solbevex.radishsaas.utils;

import android.app.Activity;
import android.content.Intent;

import com.solbevex.radishsaas.batterymain.BatteryMainActivity;
import com.solbevex.radishsaas.elebike.EleMainActivity;
import com.solbevex.radishsaas.main.MainActivity;

/**
 * 首页的切换
 */
public class TurnMainUtils {

    public static String MainType1 =  "main";
    public static String MainType2 =  "battery";
    public static String MainType3 =  "elebike";

    /**
     * 主界面切换
     */
    public static void setTurnMain(Activity activity, String type) {
        Intent intent = null;
        // Calling equals on the constant means a null type matches none of the keys instead of
        // throwing here.
        if (MainType1.equals(type)) {
            intent = new Intent(activity, MainActivity.class);
        }
        else if (MainType2.equals(type)) {
            intent = new Intent(activity, BatteryMainActivity.class);
        }
        else if (MainType3.equals(type)) {
            intent = new Intent(activity, EleMainActivity.class);
        }
        activity.startActivity(intent);
    }
}
