// Stand-in for the ChinaUMS pay SDK's UnifyPayPlugin (com.chinaums.pppay.unify, not served by any
// registry), a plain stand-in: there is no wallet app to hand the request to, so sendPayRequest only
// logs it and nothing is paid. The callers learn the outcome by asking their server for the order's
// payment status in onResume; the server asks ChinaUMS (isPaid), which then still reads unpaid. Only
// a test's own call to setAnswerPaid(true) makes the requests sent afterwards paid.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.chinaums.pppay.util.LogUtil;

import java.util.HashSet;
import java.util.Set;

public class UnifyPayPlugin {

    private static UnifyPayPlugin sInstance;
    private static boolean answerPaid;
    private static final Set<String> paid = new HashSet<>();

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        synchronized (UnifyPayPlugin.class) {
            if (answerPaid && request != null) {
                paid.add(request.payData);
                LogUtil.d("UnifyPayPlugin", "test payer: request paid: channel " + request.payChannel);
                return;
            }
        }
        LogUtil.d("UnifyPayPlugin", "no payment app here, request not paid: channel "
                + (request == null ? null : request.payChannel));
    }

    /** For tests only: true makes the requests sent from now on paid, false (the default) unpaid. */
    public static synchronized void setAnswerPaid(boolean answer) {
        answerPaid = answer;
    }

    /** What ChinaUMS tells a merchant's server that asks about the order data payData: whether it was paid. */
    public static synchronized boolean isPaid(String payData) {
        return payData != null && paid.contains(payData);
    }
}
