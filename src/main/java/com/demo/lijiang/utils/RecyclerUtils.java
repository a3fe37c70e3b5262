package com.demo.lijiang.utils;

import android.content.Context;

/**
 * Sizes for list items.
 */
public class RecyclerUtils {

    private RecyclerUtils() {
    }

    /**
     * Screen width in pixels; a swipe-menu item makes its content this wide so the menu starts
     * off screen.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
