package com.demo.lijiang.utils;

import android.content.Context;

/**
 * Holds the application context for static resource access; BaseApplication calls init once in
 * onCreate.
 */
public class ResourcesUtils {

    private static Context context;

    private ResourcesUtils() {
    }

    public static void init(Context context) {
        // Only the application context is kept, so the static field never keeps an activity alive.
        ResourcesUtils.context = context.getApplicationContext();
    }
}
