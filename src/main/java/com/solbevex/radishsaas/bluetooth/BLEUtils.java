package com.solbevex.radishsaas.bluetooth;

// SKELETON (issue 5): byte helpers for the lock frames.
public class BLEUtils {

    public static String showData(byte[] data) {
        return "";
    }

    public static byte[] sumCheck(byte[] data) {
        return new byte[2];
    }

    public static byte[] longtobyte(long value) {
        return new byte[8];
    }

    public static String byte2hex(byte[] data) {
        return "";
    }
}
