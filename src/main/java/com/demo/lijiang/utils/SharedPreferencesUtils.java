package com.demo.lijiang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Keeps one bean as JSON in its own SharedPreferences file: "userInfo" (tourist login),
 * "userInfos" (company login), "requests" and "contents" (travel-note drafts). The file and the key
 * are both given by the caller; the callers use the same name for both.
 */
public class SharedPreferencesUtils {

    private static final Gson GSON = new Gson();

    private SharedPreferencesUtils() {
    }

    /**
     * Writes the bean as JSON under key in the file fileName; a null bean removes the key.
     */
    public static void saveBeanByFastJson(Context context, String fileName, String key, Object bean) {
        SharedPreferences.Editor editor = preferences(context, fileName).edit();
        if (bean == null) {
            editor.remove(key);
        } else {
            editor.putString(key, GSON.toJson(bean));
        }
        // apply writes to disk in the background. A read right after sees the new value, but a
        // process killed at once may lose it.
        editor.apply();
    }

    /**
     * Reads the bean saved under key in the file fileName. Returns null when nothing is saved (for
     * "userInfo" that means nobody is logged in) or when the saved text no longer fits clazz.
     */
    public static <T> T getBeanByFastJson(Context context, String fileName, String key, Class<T> clazz) {
        String json = preferences(context, fileName).getString(key, null);
        // A missing key and a stored empty string both read as "nothing saved".
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Empties the whole file fileName (logout clears "userInfo", a sent travel note clears its
     * draft).
     */
    public static void clean(Context context, String fileName) {
        // This removes every key in the file, not only the bean's key.
        preferences(context, fileName).edit().clear().apply();
    }

    private static SharedPreferences preferences(Context context, String fileName) {
        // The file is private to the app, and the same name always opens the same file.
        return context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
