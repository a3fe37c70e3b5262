package com.demo.lijiang.utils;

/**
 * String checks.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isNullOrEmpty(String value) {
        // Whitespace counts as content, so " " gives false.
        return value == null || value.length() == 0;
    }
}
