package com.demo.lijiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for the order, hotel and home screens. Input dates are "yyyy-MM-dd" strings as the
 * server and the date pickers give them (single-digit month or day, e.g. "2020-5-1", is read too).
 */
public class DateUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_SHORT_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    /**
     * The day addDays days after date (before it when negative), written with pattern, e.g.
     * getDateStrs("2020-05-31", 1, "yyyy-MM-dd") is "2020-06-01" and
     * getDateStrs("2020-05-31", 0, "MM.dd") is "05.31". A date that can't be read gives "".
     */
    public static String getDateStrs(String date, int addDays, String pattern) {
        Date day = parseDay(date);
        if (day == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        // The pattern is applied in Locale.CHINA. A malformed pattern throws
        // IllegalArgumentException rather than returning "".
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Whole days from startDate to endDate (the nights of a hotel stay); 0 when either can't be
     * read.
     */
    public static long getDaySub(String startDate, String endDate) {
        Date start = parseDay(startDate);
        Date end = parseDay(endDate);
        if (start == null || end == null) {
            return 0;
        }
        // Both days are moved to UTC midnight, so the difference is an exact multiple of a day.
        // For example, "2020-05-01" to "2020-05-03" gives 2. An end date before the start gives a
        // negative count.
        return Math.round((utcDay(end) - utcDay(start)) / (24d * 60 * 60 * 1000));
    }

    /**
     * Weekday of date as "星期一" … "星期日"; "" when date can't be read.
     */
    public static String getWeekStr(String date) {
        int index = weekIndex(date);
        return index < 0 ? "" : WEEK_NAMES[index];
    }

    /**
     * Weekday of date as "周一" … "周日"; "" when date can't be read.
     */
    public static String getWeekStrs(String date) {
        int index = weekIndex(date);
        return index < 0 ? "" : WEEK_SHORT_NAMES[index];
    }

    /**
     * True when date1 is the same day as date2 or later; false when either can't be read.
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        Date first = parseDay(date1);
        Date second = parseDay(date2);
        if (first == null || second == null) {
            return false;
        }
        // Both dates are local midnight of their day, so the same day counts as not before and
        // returns true.
        return !first.before(second);
    }

    /**
     * A count-down of seconds as "HH：mm：ss" with full-width colons, e.g. 905 is "00：15：05";
     * the payment screens split it on "：" and show parts 1 and 2. A negative count shows as 0.
     */
    public static String formatLongToTimeStr(long seconds) {
        // Clamped so that, e.g., -5 shows "00：00：00" instead of negative fields.
        long left = Math.max(seconds, 0);
        long hours = left / 3600;
        long minutes = left % 3600 / 60;
        long secs = left % 60;
        return String.format(Locale.CHINA, "%02d：%02d：%02d", hours, minutes, secs);
    }

    private static Date parseDay(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        try {
            // A new format is made on each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.CHINA);
            // Non-lenient parsing rejects "2020-02-30" instead of rolling it into March.
            // parse(String) ignores text after the date, so "2020-05-01 12:00" still reads as May
            // 1.
            format.setLenient(false);
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static int weekIndex(String date) {
        Date day = parseDay(date);
        if (day == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this gives 0..6, which indexes both
        // name arrays since they start with Sunday.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * The same calendar day at midnight UTC, so a daylight-saving change can't shorten a day.
     */
    private static long utcDay(Date day) {
        Calendar local = Calendar.getInstance();
        local.setTime(day);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the time and milliseconds; otherwise the current time of day would stay
        // in the result and the day difference would not be whole.
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }
}
