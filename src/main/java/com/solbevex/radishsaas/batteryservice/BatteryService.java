package com.solbevex.radishsaas.batteryservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

// SKELETON (issue 4): polls the trip while bound.
public class BatteryService extends Service {

    private final MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {

        public void startCheckStatus() {
        }

        public void stopCheckStatus() {
        }

        public BatteryService getService() {
            return BatteryService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
