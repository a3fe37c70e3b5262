package com.demo.lijiang.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The app's one Otto bus. Screens register in their lifecycle methods and events from
 * com.demo.lijiang.event are posted to them.
 * <p>
 * Otto itself throws on a second register of the same object and on unregistering an object it
 * does not know; some screens register on every setView/onStart, so both are ignored here. Events
 * are always delivered on the main thread: a post from another thread is handed to the main
 * looper.
 */
public class AppBus extends Bus {

    private static AppBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    private AppBus() {
        super(ThreadEnforcer.ANY);
    }

    public static AppBus getInstance() {
        if (instance == null) {
            synchronized (AppBus.class) {
                if (instance == null) {
                    instance = new AppBus();
                }
            }
        }
        return instance;
    }

    @Override
    public void register(Object object) {
        synchronized (registered) {
            if (!registered.add(object)) {
                return;
            }
        }
        super.register(object);
    }

    @Override
    public void unregister(Object object) {
        synchronized (registered) {
            if (!registered.remove(object)) {
                return;
            }
        }
        super.unregister(object);
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppBus.super.post(event);
                }
            });
        }
    }
}
