package com.demo.lijiang.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.demo.lijiang.R;

/**
 * Quantity stepper of the booking screens: "－", the count, "＋". The count stays between the
 * minimum and the maximum the screen sets (the buttons grey out at the limits), and each change
 * made with the buttons is reported to the IChangeCoutCallback. Counts the screen sets itself are
 * not reported: the screen keeps its own totals in step with them.
 * It starts at 1 with a minimum of 1 (one ticket, one room) and no maximum.
 */
public class CounterView extends LinearLayout {

    private final TextView minusView;
    private final TextView countView;
    private final TextView plusView;
    private int minValue;
    private int maxValue = Integer.MAX_VALUE;
    private int count;
    private IChangeCoutCallback callback;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    /**
     * @param startValue the first minimum and count
     */
    protected CounterView(Context context, AttributeSet attrs, int startValue) {
        super(context, attrs);
        // Minimum and count both start at startValue, and the maximum starts unbounded.
        minValue = startValue;
        count = startValue;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = addCell("－", R.dimen.widget_counter_button);
        countView = addCell("", R.dimen.widget_counter_number);
        plusView = addCell("＋", R.dimen.widget_counter_button);
        minusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(-1);
            }
        });
        plusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(1);
            }
        });
        showCount();
    }

    private TextView addCell(String text, int widthRes) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_counter_text));
        GradientDrawable border = new GradientDrawable();
        border.setColor(ContextCompat.getColor(getContext(), R.color.widget_counter_background));
        // The border is about 1 dp and never under 1 px: density 0.75 gives 1 px, and 2.75 gives 3
        // px.
        border.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)),
                ContextCompat.getColor(getContext(), R.color.widget_counter_border));
        cell.setBackground(border);
        int height = getResources().getDimensionPixelSize(R.dimen.widget_counter_height);
        addView(cell, new LayoutParams(getResources().getDimensionPixelSize(widthRes), height));
        return cell;
    }

    public void setCallback(IChangeCoutCallback callback) {
        this.callback = callback;
    }

    /** The lowest count allowed; the count starts again from it. */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // The count is reset to the new minimum even when it was above it, and this change is not
        // reported.
        count = minValue;
        showCount();
    }

    /** The highest count allowed; a larger count comes down to it. */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Only a count above the new maximum changes, and that change is not reported.
        count = limit(count);
        showCount();
    }

    /** Sets the count shown (kept within the limits) without reporting it. */
    protected void setCount(int value) {
        count = limit(value);
        showCount();
    }

    protected int getCount() {
        return count;
    }

    /** Reports a change the user made. */
    protected void onCountChanged(int count) {
        if (callback != null) {
            callback.change(count);
        }
    }

    private void changeBy(int step) {
        int value = limit(count + step);
        // At a limit the step is clamped back to the same count, so nothing is redrawn or
        // reported.
        if (value != count) {
            count = value;
            showCount();
            // Reported after the new count is shown, so the callback sees the view already
            // updated.
            onCountChanged(count);
        }
    }

    private int limit(int value) {
        // The maximum is applied first, then the minimum, so a maximum set below the minimum
        // yields the minimum.
        return Math.max(minValue, Math.min(value, maxValue));
    }

    private void showCount() {
        countView.setText(String.valueOf(count));
        // Minus is disabled at the minimum and plus at the maximum, so a tap at a limit cannot
        // reach changeBy.
        enable(minusView, count > minValue);
        enable(plusView, count < maxValue);
    }

    private void enable(TextView button, boolean enabled) {
        button.setEnabled(enabled);
        button.setTextColor(ContextCompat.getColor(getContext(),
                enabled ? R.color.widget_counter_text : R.color.widget_counter_text_disabled));
    }
}
