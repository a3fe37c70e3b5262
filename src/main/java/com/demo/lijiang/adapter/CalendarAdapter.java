package com.demo.lijiang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.TouristRouteResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One month of the price calendar (widgets.TakePhotoPopWin): a grid of 6 weeks of 7 days starting
 * on Sunday, like the weekday header of layout/calendar. The month shown is the month of
 * (year_c, month_c) moved by jumpYear years and jumpMonth months.
 * <p>
 * A day of the month that has a price can be picked; its cell shows the day over the price.
 * Ticket products (routeResponse null) take each day's salePrice from list1; routes take the
 * first ticket kind's price of each day from list2. specialDay entries ("yyyyMMdd,price") price
 * the days that the list does not. Days without a price, and the days of the neighbouring months
 * (shown greyed when showPrevNextMonthDays is set, left blank otherwise), can't be picked. With
 * showLunar, a cell without a price shows the Chinese lunar day instead (Android 7.0 and later).
 * <p>
 * Dates come out as the popup puts them together, year + "-" + getShowMonth() + "-" + the day
 * of getDateByClickItem, with month and day on two digits ("2017-09-09"), the form of the price
 * lists' dates and of the popup's start date.
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELL_COUNT = 42;
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private Context context;
    private Resources res;
    private boolean isShowPrevNextMonthDays;
    private boolean isShowLunar;
    /**
     * Whether the start day (year_c, month_c, day_c) is drawn as picked when its month is shown.
     */
    private boolean showToDay = true;

    private int showYear;
    private int showMonth;
    private int daysOfMonth;
    /**
     * Weekday of the 1st of the month, 0 for Sunday: the grid position of the 1st.
     */
    private int dayOfWeek;
    private int todayPosition = -1;

    /**
     * Per position: the day and its second line joined by "." ("09.¥110"), "" for a blank cell.
     */
    private String[] dayNumber = new String[CELL_COUNT];
    /**
     * Per position: the text of the cell, the day and its second line on two lines ("09\n¥110").
     */
    private String[] cellText = new String[CELL_COUNT];
    /**
     * Per position: the price of a pickable day, null for the other cells.
     */
    private List<String> money = new ArrayList<String>(CELL_COUNT);

    public CalendarAdapter(Activity context, List<CalendarinformationResponse.ProductPriceListBean> list1,
                           ProductDetailsResponses responses, List<TouristRouteResponse.ProductPriceListBean> list2,
                           TouristRouteResponse routeResponse, Resources rs, boolean showPrevNextMonthDays,
                           boolean showLunar, String[] specialDay, int jumpMonth, int jumpYear,
                           int year_c, int month_c, int day_c) {
        this.context = context;
        this.res = rs;
        this.isShowPrevNextMonthDays = showPrevNextMonthDays;
        this.isShowLunar = showLunar;

        // Counts months from year 0 so that a jump can cross years. For example, 2017, month 12
        // and jumpMonth 1 give 2017*12 + 11 + 1 = 24216, which is year 2018, month 1. 2018, month
        // 1 and jumpMonth -1 give 24215, which is 2017, month 12.
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        showYear = months / 12;
        showMonth = months % 12 + 1;

        // Keys take dateKey's unpadded form ("2017-9-9"), the same form that fillMonth builds from
        // ints when it looks a day up.
        Map<String, String> prices = new HashMap<String, String>();
        // routeResponse alone picks the source: for a route list1 is ignored, and for a ticket
        // list2 is ignored.
        if (routeResponse == null) {
            if (list1 != null) {
                for (CalendarinformationResponse.ProductPriceListBean bean : list1) {
                    putPrice(prices, bean.date, bean.salePrice);
                }
            }
        } else if (list2 != null) {
            for (TouristRouteResponse.ProductPriceListBean bean : list2) {
                // A day whose ticket kind list is empty gets no price from the list.
                if (bean.touristTicketChildStrategyList != null && bean.touristTicketChildStrategyList.size() > 0) {
                    putPrice(prices, bean.date, bean.touristTicketChildStrategyList.get(0).price);
                }
            }
        }
        // Runs after the list and only fills keys the list left empty, so a list price always wins
        // over a specialDay price.
        if (specialDay != null) {
            for (String special : specialDay) {
                // An entry that doesn't split into exactly two parts, or whose date isn't 8
                // characters, is skipped; a date with non-digits gives a null key and is skipped
                // too.
                String[] parts = special == null ? new String[0] : special.split(",");
                if (parts.length == 2 && parts[0].length() == 8) {
                    String date = parts[0].substring(0, 4) + "-" + parts[0].substring(4, 6) + "-" + parts[0].substring(6, 8);
                    String key = dateKey(date);
                    if (key != null && !prices.containsKey(key)) {
                        prices.put(key, parts[1]);
                    }
                }
            }
        }

        fillMonth(prices);
        if (showYear == year_c && showMonth == month_c) {
            // The 1st of the month lies at dayOfWeek, so day_c lies at dayOfWeek + day_c - 1.
            todayPosition = dayOfWeek + day_c - 1;
        }
    }

    private void fillMonth(Map<String, String> prices) {
        Calendar calendar = new GregorianCalendar(showYear, showMonth - 1, 1);
        daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this gives 0 to 6.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // For January, month -1 is rolled by GregorianCalendar into December of the year before,
        // which is why the year and month are read back from this calendar.
        Calendar previous = new GregorianCalendar(showYear, showMonth - 2, 1);
        int daysOfPreviousMonth = previous.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < CELL_COUNT; i++) {
            // Adds exactly one entry per cell so that indexes match grid positions. fillMonth must
            // run only once per adapter, or the list grows past CELL_COUNT.
            money.add(null);
            int year;
            int month;
            int day;
            if (i < dayOfWeek) {
                year = previous.get(Calendar.YEAR);
                month = previous.get(Calendar.MONTH) + 1;
                // For example, with a 30-day previous month and dayOfWeek 3, positions 0 to 2 show
                // 28, 29 and 30.
                day = daysOfPreviousMonth - dayOfWeek + 1 + i;
            } else if (i < dayOfWeek + daysOfMonth) {
                year = showYear;
                month = showMonth;
                day = i - dayOfWeek + 1;
            } else {
                // showMonth used as a zero-based month is the next month; month 12 rolls over to
                // January of the next year.
                Calendar next = new GregorianCalendar(showYear, showMonth, 1);
                year = next.get(Calendar.YEAR);
                month = next.get(Calendar.MONTH) + 1;
                day = i - dayOfWeek - daysOfMonth + 1;
            }
            boolean inMonth = isInMonth(i);
            if (!inMonth && !isShowPrevNextMonthDays) {
                dayNumber[i] = "";
                // Keeps the single line break that getView splits at; the empty second line gets
                // no span.
                cellText[i] = "\n";
                continue;
            }
            // Days of the neighbouring months never take a price, so they can never be picked.
            String price = inMonth ? prices.get(year + "-" + month + "-" + day) : null;
            String second;
            if (price != null) {
                money.set(i, price);
                second = "¥" + price;
            } else if (isShowLunar) {
                second = lunarDay(year, month, day);
            } else {
                second = "";
            }
            // The fixed locale keeps Latin digits, the form the picked date strings use, whatever
            // the device locale.
            String dayText = String.format(Locale.CHINA, "%02d", day);
            dayNumber[i] = dayText + "." + second;
            cellText[i] = dayText + "\n" + second;
        }
    }

    private boolean isInMonth(int position) {
        return position >= dayOfWeek && position < dayOfWeek + daysOfMonth;
    }

    private static void putPrice(Map<String, String> prices, String date, String price) {
        String key = dateKey(date);
        if (key != null && price != null) {
            prices.put(key, price);
        }
    }

    /**
     * "2017-09-09" (anything after the day, such as a time, is ignored) as "2017-9-9"; null when
     * it can't be read.
     */
    private static String dateKey(String date) {
        if (date == null) {
            return null;
        }
        // Splitting on a space as well as "-" lets "2017-09-09 00:00:00" give "09" as its third
        // part.
        String[] parts = date.trim().split("[- ]");
        if (parts.length < 3) {
            return null;
        }
        try {
            // parseInt drops leading zeros, so "09" and "9" give the same key.
            return Integer.parseInt(parts[0]) + "-" + Integer.parseInt(parts[1]) + "-" + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The lunar day of a date: the month's name ("正月", "闰四月") on its first day, else the day
     * ("初二", "十五", "廿一"); "" before Android 7.0, which has no Chinese calendar.
     */
    private static String lunarDay(int year, int month, int day) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        // ChineseCalendar months are zero-based, so month 0 reads LUNAR_MONTHS[0] ("正").
        int lunarMonth = chinese.get(android.icu.util.Calendar.MONTH);
        int lunarDay = chinese.get(android.icu.util.Calendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            boolean leap = chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth] + "月";
        }
        // Days 10, 20 and 30 must be handled before the general rule, where lunarDay % 10 - 1
        // would be -1.
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        // For example, 2 gives "初" + "二", 15 gives "十" + "五", and 21 gives "廿" + "一".
        return LUNAR_TENS[lunarDay / 10] + LUNAR_DIGITS[lunarDay % 10 - 1];
    }

    @Override
    public int getCount() {
        return CELL_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the grid ask isEnabled for each position.
        return false;
    }

    /**
     * Only the days of the shown month that have a price can be picked.
     */
    @Override
    public boolean isEnabled(int position) {
        return money.get(position) != null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_day_item, parent, false);
        }
        // Assumes calendar_day_item's root is a ViewGroup whose first child is the
        // CheckedTextView.
        CheckedTextView textView = (CheckedTextView) ((ViewGroup) convertView).getChildAt(0);
        String text = cellText[position];
        SpannableString span = new SpannableString(text);
        int lineBreak = text.indexOf("\n");
        // A blank cell ("\n") has nothing after the break, so it gets no span; an empty span range
        // is never set.
        if (lineBreak + 1 < text.length()) {
            span.setSpan(new RelativeSizeSpan(0.75f), lineBreak + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        if (isEnabled(position)) {
            // A colour state list, so the checked cell can take its own colour.
            textView.setTextColor(res.getColorStateList(R.color.popups_calendar_day_text));
        } else if (isInMonth(position)) {
            textView.setTextColor(res.getColor(R.color.popups_calendar_no_price));
        } else {
            textView.setTextColor(res.getColor(R.color.popups_calendar_other_month));
        }
        // todayPosition stays -1 when another month is shown, so no cell is checked then.
        textView.setChecked(showToDay && position == todayPosition);
        return convertView;
    }

    /**
     * The cell's day and second line joined by "." (for example "09.¥110"); "" for a blank cell.
     */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }

    /**
     * Seven more than the position of the 1st of the month: the popup takes a click at position p
     * as a day of this month when getStartPositon() <= p + 7 and p <= getEndPosition() - 7.
     */
    public int getStartPositon() {
        // For example, with dayOfWeek 3 this returns 10, and the 1st at position 3 passes, since
        // 10 <= 3 + 7.
        return dayOfWeek + 7;
    }

    /**
     * Seven more than the position of the last day of the month (see getStartPositon).
     */
    public int getEndPosition() {
        // For example, with dayOfWeek 3 and 30 days this returns 39, and the last day at position
        // 32 passes, since 32 <= 39 - 7.
        return dayOfWeek + daysOfMonth + 7 - 1;
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.format(Locale.CHINA, "%02d", showMonth);
    }

    /**
     * The price of each position (a String, null where the day can't be picked).
     */
    public List<String> getMoney() {
        // This is the adapter's own list, not a copy.
        return money;
    }

    public void setShowToDay(boolean showToDay) {
        this.showToDay = showToDay;
    }
}
