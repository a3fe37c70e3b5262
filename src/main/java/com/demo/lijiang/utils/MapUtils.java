package com.demo.lijiang.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One AMap location fix for a screen. getLonLat starts a single-shot location and hands the
 * result, a fix or an error (error code other than 0), to the listener once; the client is then
 * stopped and released. The screens keep the coordinates (and the city code) for their browse
 * statistics and map requests.
 */
public class MapUtils {

    private static final String TAG = "MapUtils";

    /**
     * Receives the one location result of getLonLat, on the main thread.
     */
    public interface LonLatListener {
        void getLonLat(AMapLocation aMapLocation);
    }

    /**
     * The result arrives once through listener. If the SDK cannot be built or started, a failed
     * fix is delivered instead, so callers handle one shape of answer.
     */
    public void getLonLat(Context context, final LonLatListener listener) {
        try {
            // The application context keeps the client from holding the screen while the fix is
            // pending.
            final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix is enough for every caller; the address is needed for the city code.
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            // 20000 ms, so the SDK waits up to 20 s for a network answer.
            option.setHttpTimeOut(20000);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // The client is released before the listener runs, so an exception in the
                    // listener cannot leave it running.
                    client.stopLocation();
                    client.onDestroy();
                    if (listener != null) {
                        listener.getLonLat(aMapLocation);
                    }
                }
            });
            client.startLocation();
        } catch (RuntimeException | LinkageError e) {
            // The SDK could not start here (missing native part or service): the screen gets a
            // failed fix, as for any other location error, and keeps its default coordinates.
            Log.e(TAG, "location client not available", e);
            if (listener != null) {
                AMapLocation failed = new AMapLocation("");
                // A non-zero error code makes callers treat this like any other failed fix.
                failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
                failed.setErrorInfo("定位初始化失败");
                listener.getLonLat(failed);
            }
        }
    }
}
