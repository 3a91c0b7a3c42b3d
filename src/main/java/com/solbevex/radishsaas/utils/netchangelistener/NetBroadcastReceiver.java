/*
 * Forwards connectivity broadcasts to the listener held in OpenLockEleActivity.evevt, passing the
 * state from NetUtil.getNetWorkState. Nothing happens while that field is null or when the
 * broadcast has another action.
 */
package com.solbevex.radishsaas.utils.netchangelistener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.solbevex.radishsaas.elebike.openlock.OpenLockEleActivity;

/**
 * Tells the open-lock screen, while it is up, that the network changed.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetEvevt {
        /**
         * netMobile is one of NetUtil's NETWORK_NONE, NETWORK_MOBILE or NETWORK_WIFI.
         */
        void onNetChange(int netMobile);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && OpenLockEleActivity.evevt != null) {
            OpenLockEleActivity.evevt.onNetChange(NetUtil.getNetWorkState(context));
        }
    }
}
