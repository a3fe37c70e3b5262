// Stand-in for the NetEase captcha SDK's Captcha (not served by any registry), a plain stand-in: the
// NetEase verification service can't be reached here, so no human check happens and validate() never
// passes by itself. On the main looper it reports onError (the callers toast it and go no further).
// Only a test's own call to setNextValidate(token) makes the next validate() report onValidate with
// that token, the way a passed check would.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {

    /** Code reported to onError: the verification service is unavailable. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private static final Captcha INSTANCE = new Captcha();
    private static String sNextValidate;

    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    /** Test hook: the validate string the next validate() reports as passed (one use). */
    public static synchronized void setNextValidate(String validate) {
        sNextValidate = validate;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaListener listener = configuration == null ? null : configuration.listener;
        final String validate;
        synchronized (Captcha.class) {
            validate = sNextValidate;
            sNextValidate = null;
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (validate != null) {
                    listener.onValidate("true", validate, "验证通过");
                } else {
                    listener.onError(ERROR_SERVICE_UNAVAILABLE, "无法连接验证服务");
                }
            }
        });
    }
}
