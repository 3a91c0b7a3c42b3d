package com.solbevex.radishsaas.elebike.blue;

// SKELETON (issue 5): lock GATT identifiers (placeholders).
public class ZuzuGattAttributes {
    public static String LOCK_SERVICE = "0000fee7-0000-1000-8000-00805f9b34fb";
    public static String READ_UUID = "";
    public static String WRITE_UUID = "";
    public static byte[] BLE_TOKEN = new byte[4];
}
