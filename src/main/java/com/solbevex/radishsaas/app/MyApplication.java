/*
 * Runs once per process before any screen: it stores itself as a static context, starts the
 * helpers and analytics, and registers a connectivity receiver for the life of the process.
 */
package com.solbevex.radishsaas.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.utils.AppUtils;
import com.solbevex.radishsaas.utils.UmengHelper;
import com.solbevex.radishsaas.utils.netchangelistener.NetBroadcastReceiver;

/**
 * The application: keeps the app context and the last location fix for the screens, tracks the
 * live activities and starts analytics and the network-change receiver.
 */
public class MyApplication extends Application {

    public static Context appContext;
    /**
     * Static, so any screen reads them directly; both are 0.0 until something assigns them.
     */
    public static double myLatitude;
    public static double myLongtitude;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code run from this point on sees a non-null appContext.
        appContext = this;
        AppUtils.INSTANCE.init(this);
        UmengHelper.INSTANCE.init(Config.UMENG_APP_KEY, this);
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
