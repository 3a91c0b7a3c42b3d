/*
 * Wraps Umeng analytics setup and page and activity tracking behind one flag. init turns the flag
 * on, enables SDK logging only in debug builds and starts the SDK with the default locale's
 * language tag. The four tracking calls forward to MobclickAgent only while the flag is true.
 */
package com.solbevex.radishsaas.utils

import android.app.Activity
import android.app.Application
import com.solbevex.radishsaas.BuildConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.Locale

object UmengHelper {

    /**
     * Each tracking method checks this flag. When it is false, the method returns without calling
     * the SDK.
     */
    private var isCanUmeng = true

    fun init(
        appKey: String,
        app: Application
    ) {
        isCanUmeng = true
        UMConfigure.setLogEnabled(BuildConfig.DEBUG)
        UMConfigure.init(
            app, appKey, Locale.getDefault().toLanguageTag(),
            UMConfigure.DEVICE_TYPE_PHONE, null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * Page start and end calls are expected to come in pairs with the same pageName.
     */
    fun onPageStart(pageName: String) {
        if (!isCanUmeng) return
        MobclickAgent.onPageStart(pageName)
    }

    fun onPageEnd(pageName: String) {
        if (!isCanUmeng) return
        MobclickAgent.onPageEnd(pageName)
    }

    fun onResume(activity: Activity) {
        if (!isCanUmeng) return
        MobclickAgent.onResume(activity)
    }

    fun onPause(activity: Activity) {
        if (!isCanUmeng) return
        MobclickAgent.onPause(activity)
    }
}
