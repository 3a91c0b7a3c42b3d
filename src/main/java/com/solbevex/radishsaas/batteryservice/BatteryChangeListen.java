/*
 * Relays trip status from a BatteryService to Observers and keeps the latest status, which is null
 * until the first read.
 */
package com.solbevex.radishsaas.batteryservice;

import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;

import java.util.Observable;

/**
 * Observable over a BatteryService: notifies its observers with each trip status the service reads.
 */
public class BatteryChangeListen extends Observable {

    private OnGoingInfoBean onGoingInfoBean;

    public BatteryChangeListen(BatteryService service) {
        service.addListen(this);
    }

    void onGoingInfo(OnGoingInfoBean bean) {
        onGoingInfoBean = bean;
        // notifyObservers does nothing unless the changed flag is set, and it clears the flag
        // afterwards.
        setChanged();
        notifyObservers(bean);
    }

    public OnGoingInfoBean getOnGoingInfoBean() {
        return onGoingInfoBean;
    }
}
