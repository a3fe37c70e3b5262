package com.demo.lijiang.utils;

import android.app.Activity;

/**
 * Screen helpers for the column tab strips.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Screen width in pixels, the same as RecyclerUtils.getScreenWidth.
     */
    public static int getWindowsWidth(Activity activity) {
        // widthPixels follows the current orientation, so the value changes after rotation.
        return RecyclerUtils.getScreenWidth(activity);
    }
}
