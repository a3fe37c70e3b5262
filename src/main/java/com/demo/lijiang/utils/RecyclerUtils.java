package com.demo.lijiang.utils;

import android.content.Context;

import java.util.List;

/**
 * Sizes for list items, and the views an adapter keeps for its rows.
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

    /**
     * Keeps view at position in views, an adapter's record of one view a row: the list grows with
     * nulls up to the position, and a recycled view is cleared from the position it had before. A
     * holder with no position (-1) is not recorded.
     */
    public static <T> void putRowView(List<T> views, int position, T view) {
        // A holder without a position is skipped, so no index below 0 is written.
        if (position < 0) {
            return;
        }
        // indexOf compares with equals. Clearing the old slot keeps one view from being recorded
        // at two positions.
        int oldIndex = views.indexOf(view);
        if (oldIndex >= 0) {
            views.set(oldIndex, null);
        }
        // For example, with size 2 and position 4, nulls are added at 2, 3 and 4, and then 4 is
        // set.
        while (views.size() <= position) {
            views.add(null);
        }
        views.set(position, view);
    }
}
