// Stand-in for the ChinaUMS pay SDK's UnifyPayPlugin (com.chinaums.pppay.unify, not served by any
// registry), a plain stand-in: there is no wallet app to hand the request to, so sendPayRequest only
// logs it and nothing is paid. The callers learn the outcome by asking their server for the order's
// payment status in onResume, which then still reads unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.chinaums.pppay.util.LogUtil;

public class UnifyPayPlugin {

    private static UnifyPayPlugin sInstance;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        LogUtil.d("UnifyPayPlugin", "no payment app here, request not paid: channel "
                + (request == null ? null : request.payChannel));
    }
}
