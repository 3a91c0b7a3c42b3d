/*
 * Wraps a single BluetoothGatt link to a lock. A client binds, gets the service through
 * LocalBinder, calls initialize and then connect with the lock's address. Connection changes and
 * notifications arrive on mGattCallback and are turned into broadcasts, which are the only way
 * receivers learn of the link and its frames. After ACTION_GATT_SERVICES_DISCOVERED the client
 * looks up a service, switches notifications on and writes commands. close releases the link and
 * clears mBluetoothGatt, after which the other calls do nothing.
 */
package com.solbevex.radishsaas.elebike.blue;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.UUID;

import vc.thinker.tools.utils.LogUtils;

/**
 * Bound service holding the GATT link to one lock. It reports the link and every frame the lock
 * sends as "com.colours.bluetooth.le.*" broadcasts: EXTRA_DATA is the frame, EXTRA_DATA_FOMAT its
 * first byte as an unsigned decimal ("165", "3", "4", ...).
 */
public class ZuzuBleService extends Service {

    public final static String ACTION_GATT_CONNECTED = "com.colours.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.colours.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.colours.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.colours.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA = "com.colours.bluetooth.le.EXTRA_DATA";
    public final static String EXTRA_DATA_FOMAT = "com.colours.bluetooth.le.EXTRA_DATA_FOMAT";
    /** The standard descriptor that switches a characteristic's notifications on. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Returned to every binder; a client in the same process casts it to LocalBinder to get the
     * service object itself.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * Set only by initialize; while it is null, connect refuses.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The one link in use; connect replaces it and close clears it.
     */
    private BluetoothGatt mBluetoothGatt;

    public class LocalBinder extends Binder {
        public ZuzuBleService getService() {
            return ZuzuBleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Service discovery starts as soon as the link is up, so
            // ACTION_GATT_SERVICES_DISCOVERED follows ACTION_GATT_CONNECTED without the client
            // asking.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The link is only reported here; the BluetoothGatt stays open until close is
                // called.
                sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery broadcasts nothing, so a client waiting for services hears no
            // further event.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Every notification from the lock, on any characteristic, is passed on through
            // broadcastData.
            broadcastData(characteristic.getValue());
        }
    };

    /** Frames without bytes are not passed on: the receivers read data[0]. */
    private void broadcastData(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        Intent intent = new Intent(ACTION_DATA_AVAILABLE);
        intent.putExtra(EXTRA_DATA, data);
        // A Java byte is signed, so the mask keeps the value in 0..255: a first byte of -91
        // becomes "165" instead of "-91".
        intent.putExtra(EXTRA_DATA_FOMAT, String.valueOf(data[0] & 0xFF));
        sendBroadcast(intent);
    }

    /**
     * Must succeed before connect; it returns false when the device has no Bluetooth adapter.
     */
    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /** Connects to the lock at this MAC address; the answer comes as a broadcast. */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed MAC address, so only a
        // null address is caught here.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        LogUtils.d("connect " + address);
        // autoConnect false asks for a direct connection now instead of waiting for the lock to
        // appear.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        // True only means the request was issued; the link itself is reported later by broadcast.
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public void disconnect(BluetoothDevice device) {
        // Disconnects only when the open link belongs to this device, so a stale device cannot
        // drop the current lock.
        if (mBluetoothGatt != null && mBluetoothGatt.getDevice().equals(device)) {
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            // Clearing the field is what makes the later service, notification and write calls
            // no-ops.
            mBluetoothGatt = null;
        }
    }

    /**
     * Null before connect, after close, or when the lock has no service with this UUID.
     */
    public BluetoothGattService getSupportedGattServices(UUID uuid) {
        return mBluetoothGatt == null ? null : mBluetoothGatt.getService(uuid);
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null) {
            return;
        }
        // This only enables notifications on the phone's side; the lock starts sending only after
        // the client-config descriptor is written below.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            // Android's GATT client runs one operation at a time, so a command written straight
            // after this descriptor write can be refused by the system.
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * The value must already be set on the characteristic; the write's result is not checked.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }
}
