// Stand-in for Cockroach (com.wanjian.cockroach, not served by any registry): install() keeps the app
// alive on a crash. It runs the main looper inside a loop that catches what a message throws and
// hands it to the ExceptionHandler, then goes on looping; exceptions uncaught on other threads go to
// the handler too. uninstall() leaves that loop and restores the previous default handler.
// Note: under Robolectric's paused main looper the nested Looper.loop() would block the test thread.
package com.wanjian.cockroach;

import android.os.Handler;
import android.os.Looper;

public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    /** Thrown on the main looper by uninstall() to leave the catching loop. */
    private static final class QuitCockroachException extends RuntimeException {
        QuitCockroachException() {
            super("Quit Cockroach");
        }
    }

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sPreviousHandler;
    private static boolean sInstalled;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        // A second install() replaces the handler here; the library's install() returns before
        // taking the new one.
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (e instanceof QuitCockroachException) {
                            return;
                        }
                        ExceptionHandler handler = sExceptionHandler;
                        if (handler != null) {
                            handler.handlerException(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });
        sPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                ExceptionHandler handler = sExceptionHandler;
                if (handler != null) {
                    handler.handlerException(t, e);
                }
            }
        });
    }

    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        sExceptionHandler = null;
        Thread.setDefaultUncaughtExceptionHandler(sPreviousHandler);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                throw new QuitCockroachException();
            }
        });
    }
}
