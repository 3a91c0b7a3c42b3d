/*
 * Static byte helpers that read only their arguments.
 */
package com.solbevex.radishsaas.bluetooth;

/**
 * Byte helpers for the lock frames: hex text for the logs, the two-byte sum check appended to
 * each command, and a number split into bytes (lowest byte first).
 */
public class BLEUtils {

    /** Bytes as hex pairs separated by spaces, e.g. "3C 30 05 00". */
    public static String showData(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }

    /** The sum of the unsigned bytes, as two bytes: [0] the low byte, [1] the high byte. */
    public static byte[] sumCheck(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            // Masking with 0xFF adds each byte as a value from 0 to 255, so 0xFF counts as 255,
            // not -1.
            sum += b & 0xFF;
        }
        // Only the low 16 bits survive: bytes FF and 02 sum to 257, giving {01, 01}; sums above
        // 65535 wrap.
        return new byte[]{(byte) sum, (byte) (sum >> 8)};
    }

    /** The value as 8 bytes, lowest byte first. */
    public static byte[] longtobyte(long value) {
        byte[] result = new byte[8];
        for (int i = 0; i < 8; i++) {
            // The shift is arithmetic, so a negative value fills the high bytes with FF; e.g. 258
            // gives 02 01 00 00 00 00 00 00.
            result[i] = (byte) (value >> (8 * i));
        }
        return result;
    }

    /** Bytes as upper-case hex with no separators, e.g. "3C3005". */
    public static String byte2hex(byte[] data) {
        return showData(data).replace(" ", "");
    }
}
