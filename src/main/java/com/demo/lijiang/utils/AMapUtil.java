package com.demo.lijiang.utils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Helpers for the AMap route screen: readable duration and distance of a driving path, and the
 * search SDK's LatLonPoint turned into the map SDK's LatLng.
 */
public class AMapUtil {

    private AMapUtil() {
    }

    /**
     * A duration in seconds as Chinese text: "1小时5分钟", "12分钟", or "30秒" under a minute.
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            return minute == 0 ? hour + "小时" : hour + "小时" + minute + "分钟";
        }
        if (second >= 60) {
            return (second / 60) + "分钟";
        }
        return second + "秒";
    }

    /**
     * A distance in metres as Chinese text: kilometres with one decimal from 1000 m on
     * ("12.5公里", "3公里"), metres below ("850米").
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 1000) {
            int tenths = Math.round(lenMeter / 100f);
            return tenths % 10 == 0 ? (tenths / 10) + "公里" : (tenths / 10) + "." + (tenths % 10) + "公里";
        }
        return lenMeter + "米";
    }

    /**
     * The same point as a map LatLng; null stays null.
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
