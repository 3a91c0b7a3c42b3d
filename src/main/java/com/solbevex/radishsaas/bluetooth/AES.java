/*
 * Encrypts with AES/ECB/NoPadding, so the input must be a multiple of 16 bytes, e.g. 32 bytes in
 * give 32 bytes out; any security failure, such as another length, is rethrown as an
 * IllegalArgumentException.
 */
package com.solbevex.radishsaas.bluetooth;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts lock commands: AES on 16-byte blocks, without padding.
 */
public class AES {

    /** PLACEHOLDER: not the lock's real key. */
    private static final byte[] KEY = new byte[16];

    public static byte[] encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
