package com.demo.lijiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident ID-card number (居民身份证号码, GB 11643) before a contact is saved.
 */
public class IDCardUtils {

    /**
     * Weights of the first 17 digits for the check digit.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check digit for each remainder of the weighted sum mod 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * First two digits: the province-level region.
     */
    private static final String[] PROVINCE_CODES = {
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"};

    private IDCardUtils() {
    }

    /**
     * True for an 18-character number (17 digits and a check digit 0-9 or X, either case) whose
     * region, birth date and check digit are right, and for an old 15-digit number whose region
     * and birth date (19yyMMdd) are right.
     */
    public static boolean validateCard(String card) {
        if (card == null) {
            return false;
        }
        // Trimmed so surrounding spaces are accepted, and upper-cased so a lower-case 'x' check
        // digit matches.
        String number = card.trim().toUpperCase(Locale.ROOT);
        if (number.length() == 18) {
            // && stops at the first failure, so checkCode only ever sees 17 digits and never reads
            // a non-digit.
            return number.substring(0, 17).matches("\\d{17}")
                    && number.substring(17).matches("[0-9X]")
                    && isProvince(number.substring(0, 2))
                    && isBirthday(number.substring(6, 14))
                    && checkCode(number) == number.charAt(17);
        }
        if (number.length() == 15) {
            return number.matches("\\d{15}")
                    && isProvince(number.substring(0, 2))
                    && isBirthday("19" + number.substring(6, 12));
        }
        return false;
    }

    private static char checkCode(String number) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder indexes CHECK_CODES; e.g. a weighted sum of 189 gives 189 % 11 = 2, so the
        // check digit is 'X'.
        return CHECK_CODES[sum % 11];
    }

    private static boolean isProvince(String code) {
        for (String province : PROVINCE_CODES) {
            if (province.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A real calendar day (yyyyMMdd) from 1900 up to today.
     */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            // Non-lenient parsing rejects days like "19990230". A birth date of today parses to
            // midnight, which is not after now, so it passes.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
