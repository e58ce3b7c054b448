package com.tormeria.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key shared with the health-report page.
 */
public class AESUtils {

    /**
     * 16-byte AES-128 key; a placeholder like the app's other credentials, set the real one here.
     */
    private static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * Encrypts the UTF-8 bytes of text.
     */
    public byte[] encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
