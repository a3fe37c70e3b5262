package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The company portal's amount stepper: a CounterView (starting at 0, minimum 0) whose amount the
 * screen can set and read, and whose changes made with - and + go to an OnAmountChangeListener.
 */
public class NumberSubAddView extends CounterView {

    private OnAmountChangeListener onAmountChangeListener;

    public NumberSubAddView(Context context) {
        this(context, null);
    }

    public NumberSubAddView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** Shows this amount (kept within the limits); it is not reported to the listener. */
    public void setAmountValue(int amount) {
        setCount(amount);
    }

    /** The amount shown, as text. */
    public String getValue() {
        // For example, an amount of 3 gives "3".
        return String.valueOf(getCount());
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    @Override
    protected void onCountChanged(int count) {
        // CounterView's own handling runs first; the listener then gets the same count, with this
        // stepper as the view, so one listener can serve several steppers.
        super.onCountChanged(count);
        if (onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, count);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
