package com.demo.lijiang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 for the request signatures: HttpInterceptor signs with MD5(token) or
 * MD5(userName + requestTime + body + interfaceKey), the registration and password modules with
 * MD5(loginName + timestamp).
 */
public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * MD5 of the UTF-8 bytes of value as 32 lower-case hex digits; null counts as "".
     */
    public static String getMd5Value(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null and "" hash the same, so a missing value signs like an empty one.
            byte[] bytes = digest.digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // High nibble first; masking with 0xF drops the sign of negative bytes. So byte -1
                // (0xFF) gives "ff", and forDigit gives lower case.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
