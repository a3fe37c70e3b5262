// Stand-in for AndroidAutoSize's LogUtils (not served by any registry): debug logging under one tag.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        // This logs on every call. AndroidAutoSize's LogUtils logs only while AutoSizeConfig's log
        // switch is on.
        Log.d(TAG, message);
    }
}
