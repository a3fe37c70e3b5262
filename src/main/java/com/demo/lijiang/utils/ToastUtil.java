package com.demo.lijiang.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.demo.lijiang.widgets.MyToast;

/**
 * Toast helpers. The short toast is the app's own centred MyToast; the long one is a plain
 * Toast.LENGTH_LONG, which MyToast does not offer. A call from a background thread is moved to
 * the main thread, where toasts must be made.
 */
public class ToastUtil {

    /**
     * The handler is bound to the main looper, so posting from any thread lands on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void shortToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                new MyToast(context, text);
            }
        });
    }

    public static void longToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the toast is made at once, with no delay from a post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
