package com.solbevex.radishsaas.elebike.blue;

/**
 * GATT identifiers of the lock and its token. Every value below is a PLACEHOLDER. READ_UUID and
 * WRITE_UUID stay upper-case, as ZuzuUtils compares them with an upper-cased UUID.
 */
public class ZuzuGattAttributes {
    /** PLACEHOLDER */
    public static String LOCK_SERVICE = "0000fee7-0000-1000-8000-00805f9b34fb";
    /** PLACEHOLDER: the notifying characteristic. */
    public static String READ_UUID = "00000001-0000-1000-8000-00805F9B34FB";
    /** PLACEHOLDER: the characteristic commands are written to. */
    public static String WRITE_UUID = "00000002-0000-1000-8000-00805F9B34FB";
    /** PLACEHOLDER */
    public static byte[] BLE_TOKEN = new byte[4];
}
