package com.demo.lijiang.utils;

/**
 * Conversions for values the server sends as text.
 */
public class TranformUtil {

    private TranformUtil() {
    }

    /**
     * The number in value (a rating such as "4.5"); 0 for null, blank or not a number.
     */
    public static float str2float(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            // trim lets " 4.5 " give 4.5f. Blank or non-numeric text throws and gives 0.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
