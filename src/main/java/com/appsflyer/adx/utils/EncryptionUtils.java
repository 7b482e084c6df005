/*
 * Round-trips text through AES in ECB mode with PKCS5 padding. encrypt turns UTF-8 text into
 * Base64 cipher text. decrypt undoes the Base64 and the cipher and leaves the bytes for the caller
 * to decode. Each call builds its own Cipher, so no cipher state carries over between calls.
 */
package com.appsflyer.adx.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// AES with the SDK's own key; the cipher text travels as Base64.
public class EncryptionUtils {
    private static final byte[] KEY = "adx-sdk-aes-key!".getBytes(StandardCharsets.UTF_8);

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Returns raw bytes, not a string. Input that is not valid Base64 throws
     * IllegalArgumentException, and cipher text with bad padding throws from doFinal.
     */
    public byte[] decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(Base64.getDecoder().decode(text));
    }
}
