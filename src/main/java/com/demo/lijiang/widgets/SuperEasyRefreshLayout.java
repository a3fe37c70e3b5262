package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RefreshLayout that brings its own header (a ShopView), so a screen only gives it the
 * listener (config.SwipeRefreshOnRefresh does); SuperEasyRefreshLayout.OnRefreshListener is
 * RefreshLayout's listener.
 */
public class SuperEasyRefreshLayout extends RefreshLayout {

    public SuperEasyRefreshLayout(Context context) {
        // Chains to the two-argument constructor, so the ShopView header is set in one place.
        this(context, null);
    }

    public SuperEasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new ShopView(context));
    }

    /**
     * Renames setRefreshListener to the name screens call.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        setRefreshListener(onRefreshListener);
    }
}
