package com.demo.lijiang.utils;

/**
 * Singleton that the order screens ask, once an order is saved or refused, to close the dialog
 * they opened while it was being submitted. No screen opens that dialog any more (the order
 * screens show LosLoadDialog instead), so there is never one to close and dialogClose does
 * nothing.
 */
public class Dialog_TimeUtils {

    private static Dialog_TimeUtils dialogUtils;

    private Dialog_TimeUtils() {
    }

    public static Dialog_TimeUtils getInstance() {
        if (dialogUtils == null) {
            synchronized (Dialog_TimeUtils.class) {
                if (dialogUtils == null) {
                    dialogUtils = new Dialog_TimeUtils();
                }
            }
        }
        return dialogUtils;
    }

    /**
     * Callers may call this at any time; it has no effect.
     */
    public void dialogClose() {
    }
}
