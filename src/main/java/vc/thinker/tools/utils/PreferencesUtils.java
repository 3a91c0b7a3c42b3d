/*
 * Thin wrappers over one private SharedPreferences file, which each call looks up again by name.
 * Writes use apply, so they return before the data is on disk, while later reads in the same
 * process already see the new value.
 */
package vc.thinker.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's one preferences file.
 */
public class PreferencesUtils {

    private static final String NAME = "radishsaas";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null for a missing key, and MyUtils.read relies on that.
        return preferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // A null value removes the key, as SharedPreferences defines.
        preferences(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        // defaultValue is returned when the key is missing, and a key stored with another type
        // throws ClassCastException.
        return preferences(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
