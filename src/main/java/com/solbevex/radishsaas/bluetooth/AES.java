package com.solbevex.radishsaas.bluetooth;

// SKELETON (issue 5): lock frame encryption.
public class AES {

    public static byte[] encrypt(byte[] data) {
        return data;
    }
}
