/*
 * Keeps a process-wide list of live activities by listening to Application lifecycle callbacks,
 * and can finish every activity but one. init must run with the Application before the list fills;
 * each call registers another callback set.
 */
package com.solbevex.radishsaas.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

object AppUtils {

    // Activities currently alive, tracked through the lifecycle callbacks
    val activityList: MutableList<Activity> = ArrayList()

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            // Created activities are added here, and destroyed ones are dropped here.
            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    /**
     * finish() only requests closing. Entries leave activityList later, when onActivityDestroyed
     * runs. Matching uses equals, so only the given instance is kept open.
     */
    fun finishAllOtherActivity(ignore: Activity) {
        activityList.forEach {
            if (ignore != it) {
                it.finish()
            }
        }
    }
}
