package com.solbevex.radishsaas.elebike.blue;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.UUID;

// SKELETON (issue 5): GATT link to the lock.
public class ZuzuBleService extends Service {

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public ZuzuBleService getService() {
            return ZuzuBleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean initialize() {
        return false;
    }

    public boolean connect(String address) {
        return false;
    }

    public void disconnect() {
    }

    public void disconnect(BluetoothDevice device) {
    }

    public void close() {
    }

    public BluetoothGattService getSupportedGattServices(UUID uuid) {
        return null;
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
    }
}
