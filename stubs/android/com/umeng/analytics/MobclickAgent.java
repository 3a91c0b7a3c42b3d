// Stand-in for Umeng's MobclickAgent (not served here; an analytics service): keeps what it was told, sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;
    private static String page;
    private static String resumed;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onPageStart(String pageName) {
        page = pageName;
    }

    public static void onPageEnd(String pageName) {
        if (pageName != null && pageName.equals(page)) {
            page = null;
        }
    }

    public static void onResume(Context context) {
        resumed = context.getClass().getName();
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(resumed)) {
            resumed = null;
        }
    }
}
