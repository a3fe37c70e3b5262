package com.demo.lijiang.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.demo.lijiang.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Check-in / check-out date picker of the hotel tab (TravelGuidesFragment), shown from the bottom
 * of the screen. It shows one month at a time, Sunday first, with arrows to the next and previous
 * months (not before this month); days before today can't be picked. The first tap picks the
 * check-in day, the next tap on a later day the check-out day: the dialog then closes and hands
 * both to the CallBack as "yyyy-MM-dd". A tap on the check-in day or an earlier one picks the
 * check-in day again. The range picked last is shown when the dialog opens again (at first today
 * and tomorrow, the dates the hotel list starts with).
 * <p>
 * The screen registers itself as the CallBack by creating the instance (new CalendarDialog(this));
 * getInstance() then gives that instance to show.
 */
public class CalendarDialog {

    /**
     * Each constructor call replaces it, together with that instance's CallBack and range.
     */
    private static CalendarDialog instance;

    private CallBack mCallBack;
    /**
     * The range last handed to the CallBack, as yyyyMMdd numbers.
     */
    private int checkIn;
    private int checkOut;

    private Dialog dialog;
    private TextView monthText;
    private TextView hintText;
    private View prevMonth;
    private DayAdapter adapter;
    private int today;
    /**
     * The month shown, counted as year * 12 + (month - 1).
     */
    private int shownMonth;
    /**
     * The range being picked; selOut is 0 until the check-out day is tapped.
     */
    private int selIn;
    private int selOut;

    public interface CallBack {
        void doSomeThing(String date1, String date2);
    }

    public CalendarDialog(CallBack callBack) {
        this.mCallBack = callBack;
        Calendar calendar = Calendar.getInstance();
        checkIn = dayKey(calendar);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        checkOut = dayKey(calendar);
        instance = this;
    }

    /**
     * The instance created last (one without a CallBack when none was created yet).
     */
    public static CalendarDialog getInstance() {
        if (instance == null) {
            instance = new CalendarDialog(null);
        }
        return instance;
    }

    /**
     * A new dialog is built on every call; one still showing is closed first.
     */
    public void showDialog(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Read again on each opening, so a range stored on an earlier day is checked against the
        // current one.
        today = dayKey(Calendar.getInstance());
        // A range that has gone by is not offered again.
        if (checkIn < today) {
            Calendar calendar = Calendar.getInstance();
            checkIn = dayKey(calendar);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            checkOut = dayKey(calendar);
        }
        selIn = checkIn;
        selOut = checkOut;
        // yyyyMMdd / 10000 is the year and / 100 % 100 the month: month 3 of year Y becomes Y * 12
        // + 2.
        shownMonth = (selIn / 10000) * 12 + (selIn / 100 % 100 - 1);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar_range, null);
        monthText = (TextView) view.findViewById(R.id.calendar_range_month);
        hintText = (TextView) view.findViewById(R.id.calendar_range_hint);
        prevMonth = view.findViewById(R.id.calendar_range_prev);
        GridView grid = (GridView) view.findViewById(R.id.calendar_range_grid);
        adapter = new DayAdapter(activity);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onDayClick(adapter.dayAt(position));
            }
        });
        prevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Months before today's are never shown; refresh disables the arrow to match.
                if (shownMonth > todayMonth()) {
                    shownMonth--;
                    refresh();
                }
            }
        });
        view.findViewById(R.id.calendar_range_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next arrow has no upper limit.
                shownMonth++;
                refresh();
            }
        });
        view.findViewById(R.id.calendar_range_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.mypopwindow_anim_style);
        }
        refresh();
        dialog.show();
    }

    private void onDayClick(int day) {
        // Blank cells give 0, which is below any today, so they end here along with past days.
        if (day < today) {
            return;
        }
        if (selOut != 0 || day <= selIn) {
            // A new range starts, or an earlier check-in day replaces the one picked.
            selIn = day;
            selOut = 0;
            refresh();
            return;
        }
        // Only a completed range reaches checkIn/checkOut. Closing after one tap keeps the range
        // picked before.
        selOut = day;
        checkIn = selIn;
        checkOut = selOut;
        refresh();
        dialog.dismiss();
        if (mCallBack != null) {
            mCallBack.doSomeThing(format(checkIn), format(checkOut));
        }
    }

    private void refresh() {
        // Reverses the shownMonth count: / 12 is the year, % 12 + 1 the month.
        monthText.setText(String.format(Locale.CHINA, "%d年%d月", shownMonth / 12, shownMonth % 12 + 1));
        // While check-out is still open the hint asks for it; once both are set it asks for a new
        // check-in.
        hintText.setText(selOut == 0 ? R.string.popups_calendar_pick_out : R.string.popups_calendar_pick_in);
        prevMonth.setEnabled(shownMonth > todayMonth());
        prevMonth.setAlpha(shownMonth > todayMonth() ? 1f : 0.3f);
        adapter.setMonth(shownMonth / 12, shownMonth % 12 + 1);
    }

    private int todayMonth() {
        return (today / 10000) * 12 + (today / 100 % 100 - 1);
    }

    /**
     * yyyyMMdd numbers order like the days, so plain comparison works: the last day of a month is
     * below the 1st of the next.
     */
    private static int dayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static String format(int day) {
        // Zero-padded, so month 3 day 5 reads -03-05.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", day / 10000, day / 100 % 100, day % 100);
    }

    /**
     * The days of one month, the 1st under its weekday; the cells before it are blank.
     */
    private class DayAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private int year;
        private int month;
        private int firstPosition;
        private int daysOfMonth;

        DayAdapter(Activity activity) {
            inflater = LayoutInflater.from(activity);
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar calendar = new GregorianCalendar(year, month - 1, 1);
            // Number of blank cells before the 1st: 0 when the month starts on a Sunday, 6 on a
            // Saturday.
            firstPosition = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            notifyDataSetChanged();
        }

        /**
         * The yyyyMMdd of a position, 0 for a blank cell.
         */
        int dayAt(int position) {
            int day = position - firstPosition + 1;
            if (day < 1 || day > daysOfMonth) {
                return 0;
            }
            return year * 10000 + month * 100 + day;
        }

        @Override
        public int getCount() {
            // Rounds up to whole weeks: 6 blanks + 31 days = 37 cells, padded to 42.
            return (firstPosition + daysOfMonth + 6) / 7 * 7;
        }

        @Override
        public Object getItem(int position) {
            return dayAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Blank cells (0) and past days are below today, so neither can be tapped.
            return dayAt(position) >= today;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled with their old background and colour, so every branch below sets
            // the background again.
            TextView cell = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.calendar_range_day_item, parent, false));
            int day = dayAt(position);
            if (day == 0) {
                cell.setText("");
                cell.setBackgroundResource(0);
                return cell;
            }
            String label = "";
            if (day == selIn) {
                label = "\n" + cell.getResources().getString(R.string.popups_calendar_check_in);
            } else if (day == selOut) {
                label = "\n" + cell.getResources().getString(R.string.popups_calendar_check_out);
            }
            cell.setText(day % 100 + label);
            if (day == selIn || day == selOut) {
                cell.setBackgroundResource(R.drawable.calendar_range_end_bg);
                cell.setTextColor(0xFFFFFFFF);
            } else {
                // The days between are only filled once the range is complete.
                boolean between = selOut != 0 && day > selIn && day < selOut;
                cell.setBackgroundResource(between ? R.color.popups_calendar_range_between : 0);
                cell.setTextColor(cell.getResources().getColor(day < today ? R.color.popups_calendar_other_month : R.color.dialog_text));
            }
            return cell;
        }
    }
}
