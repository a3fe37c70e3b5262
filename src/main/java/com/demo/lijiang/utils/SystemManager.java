package com.demo.lijiang.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of screens that a later step closes: a screen (or the activity of a fragment) pushes
 * itself, and when its flow ends (login done, order cancelled, invoice sent, password changed,
 * logout) popRemoveActivity finishes the screen pushed last.
 * <p>
 * This is its own list, not BaseApplication's activity list, which holds Main2Activity.
 */
public class SystemManager {

    private static SystemManager instance;

    private final List<Activity> removeActivities = new ArrayList<>();

    private SystemManager() {
    }

    public static SystemManager get() {
        if (instance == null) {
            synchronized (SystemManager.class) {
                if (instance == null) {
                    instance = new SystemManager();
                }
            }
        }
        return instance;
    }

    /**
     * Puts the activity on top (an activity pushed again moves to the top, it is not held twice).
     * Screens that already closed are dropped on the way.
     */
    public synchronized void pushRemoveActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        dropFinished();
        // Removing first means the stack holds each activity at most once, and a re-push moves it
        // to the top.
        removeActivities.remove(activity);
        removeActivities.add(activity);
    }

    /**
     * Finishes and removes the newest pushed activity that is still open; entries of screens
     * that already closed by themselves are skipped and dropped.
     */
    public synchronized void popRemoveActivity() {
        dropFinished();
        if (!removeActivities.isEmpty()) {
            // The newest entry leaves the list before it is finished, so it is never finished
            // twice by this stack.
            Activity activity = removeActivities.remove(removeActivities.size() - 1);
            activity.finish();
        }
    }

    private void dropFinished() {
        // Walking backwards keeps removals from shifting entries that have not been checked yet.
        for (int i = removeActivities.size() - 1; i >= 0; i--) {
            Activity activity = removeActivities.get(i);
            // Either state means the screen is already going away, and finishing it again would do
            // nothing useful.
            if (activity.isFinishing() || activity.isDestroyed()) {
                removeActivities.remove(i);
            }
        }
    }
}
