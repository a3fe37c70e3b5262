package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The CounterView of the line-order screen, where adult and child tickets are counted apart: it
 * starts at 0 with a minimum of 0, since an order may hold no tickets of one kind.
 */
public class CounterViews extends CounterView {

    public CounterViews(Context context) {
        this(context, null);
    }

    public CounterViews(Context context, AttributeSet attrs) {
        // Passes 0 as both the first minimum and the first count.
        super(context, attrs, 0);
    }
}
