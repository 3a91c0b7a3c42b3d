package com.solbevex.radishsaas.batteryservice;

import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;

import java.util.Observable;

// SKELETON (issue 4): notifies observers of each trip status the service reads.
public class BatteryChangeListen extends Observable {

    public BatteryChangeListen(BatteryService service) {
    }

    public OnGoingInfoBean getOnGoingInfoBean() {
        return null;
    }
}
