// Stand-in for the ChinaUMS pay SDK's LogUtil (com.chinaums.pppay.util, not served by any registry):
// writes debug and verbose lines to the Android log, under the given tag or the SDK's own.
package com.chinaums.pppay.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "pppay";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
