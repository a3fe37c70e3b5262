package com.demo.lijiang.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES encoding of the FuDian corporate payment password before it goes into the payOrder
 * request: DES/CBC/PKCS5Padding over the UTF-8 text, the key and the IV both being the first
 * 8 bytes of the key text, the result as one-line Base64 (it is sent as a JSON string).
 */
public class DES {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    private DES() {
    }

    /**
     * @param data the plain text
     * @param key  the shared key text, at least 8 bytes in UTF-8
     * @return the cipher text in Base64, without line breaks
     * @throws Exception when the key is shorter than 8 bytes or DES is not available
     */
    public static String encrypt(String data, String key) throws Exception {
        byte[] keyBytes = key.getBytes(UTF_8);
        // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException when there are
        // fewer than 8.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is the same first 8 key bytes, so the receiving side has to build its IV the same
        // way to decrypt.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(keyBytes, 0, 8));
        byte[] encrypted = cipher.doFinal(data.getBytes(UTF_8));
        // NO_WRAP matters here: the default flags break the output into lines, and those line
        // breaks would end up inside the JSON string.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
