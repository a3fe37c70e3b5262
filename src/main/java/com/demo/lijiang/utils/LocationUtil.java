/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points, using
 * the haversine formula on a sphere of radius 6378.137 km.
 */
package com.demo.lijiang.utils;

public class LocationUtil {

    private static final double EARTH_RADIUS = 6378.137;//地球半径

    /**
     * 公里做单位
     *
     * @param lat1 当前纬度
     * @param lng1 当前经度
     * @param lat2 目标纬度
     * @param lng2 目标经度
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        com.chinaums.pppay.util.LogUtil.d("LocationUtil","lat1:"+lat1+"lng1:"+lng1+"lat2:"+lat2+"lng2:"+lng2);
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        // If either latitude is exactly 0, the method returns 0.0 without computing a distance.
        if (radLat1 == 0.0 || radLat2 == 0.0) {
            return 0.0;
        }
        double radLng1 = rad(lng1);
        double radLng2 = rad(lng2);
        double a = radLat1 - radLat2;
        double per_a = a / 2;
        double b = radLng1 - radLng2;
        double result = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(per_a), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Rounds to four decimals: 1.23456789 km becomes 12345.6789, rounds to 12346, then divides
        // back to 1.2346.
        result = result * EARTH_RADIUS * 10000;
        result = Math.round(result);
        result = result / 10000;

        return result;
    }

    /**
     * Converts degrees to radians, e.g. 180 becomes PI.
     */
    private static double rad(double l) {
        return l * Math.PI / (double) 180;
    }
}
