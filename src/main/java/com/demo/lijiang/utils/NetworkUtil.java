package com.demo.lijiang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.demo.lijiang.http.constants.ConstantState;

/**
 * Network checks through ConnectivityManager. Needs ACCESS_NETWORK_STATE.
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when a connected network exists; HttpInterceptor fails every request with "无网络"
     * otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network can be present but still connecting; only a connected one counts.
        return info != null && info.isConnected();
    }

    /**
     * Kind of the connected network: ConstantState.NETWORK_WIFI (1), NETWORK_CLASS_2_G, _3_G,
     * _4_G, NETWORK_CLASS_UNKNOWN for another kind, or ConstantState.NETERROR when not connected.
     * The video pages play at once only on Wi-Fi.
     */
    public static int getNetWorkStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return ConstantState.NETERROR;
        }
        // Wi-Fi is tested first, so a device on Wi-Fi never reports a mobile class.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConstantState.NETWORK_WIFI;
        }
        // Ethernet, Bluetooth and other non-mobile types land here.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return ConstantState.NETWORK_CLASS_UNKNOWN;
        }
        // Mobile subtypes are grouped by radio generation, for example EDGE gives 2G and HSPA
        // gives 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return ConstantState.NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return ConstantState.NETWORK_CLASS_3_G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_NR:
                // No 5G constant exists; NR counts with the fastest class there is.
                return ConstantState.NETWORK_CLASS_4_G;
            // Subtypes not listed above, including ones added in later platform versions, are
            // unknown.
            default:
                return ConstantState.NETWORK_CLASS_UNKNOWN;
        }
    }

    /**
     * A null context or a missing service gives null, which both public methods report as no
     * network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        // The application context keeps the system service from holding an activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
