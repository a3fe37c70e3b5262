/*
 * Holds the APK download URL and a local save path; the path is worked out once, when the class
 * loads, from the external storage directory.
 */
package com.demo.lijiang.http.constants;

import android.os.Environment;

public class Constants {
    public static final String APK_URL_01 = "https://download.example/apk/demo-app.apk";
    public static final String APK_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apk/demo-app.apk";

}
