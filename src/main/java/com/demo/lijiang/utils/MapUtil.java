package com.demo.lijiang.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.demo.lijiang.base.BaseApplication;

/**
 * Navigation to a scenic spot in an installed map app (AMap, Tencent, Baidu) by its URI scheme.
 * The spots' coordinates come as BD-09 "longitude,latitude"; bdToGaoDe turns them into GCJ-02,
 * which all three apps are given. Coordinates go longitude first throughout, as the callers
 * hold them.
 */
public class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private MapUtil() {
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    private static boolean isInstalled(String packageName) {
        // With no application context the app is treated as not installed.
        Context context = BaseApplication.getContext();
        if (context == null) {
            return false;
        }
        try {
            // On Android 11 and later this finds the package only when the manifest declares it
            // visible (a <queries> entry); otherwise it counts as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * BD-09 (Baidu) to GCJ-02 (AMap, Tencent).
     *
     * @return {longitude, latitude} in GCJ-02
     */
    public static double[] bdToGaoDe(double bdLon, double bdLat) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Returned longitude first, matching the argument order, not latitude first.
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /**
     * Driving route in AMap from the current position to the point (GCJ-02).
     */
    public static void openGaoDeNavi(Activity activity, double lon, double lat, String name) {
        // The query takes dlat before dlon, the reverse of this method's parameter order.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + encode(appName(activity))
                + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + encode(name) + "&dev=0&t=0");
        open(activity, uri, PN_GAODE_MAP);
    }

    /**
     * Driving route in Tencent Maps from the current position to the point (GCJ-02).
     */
    public static void openTencentMap(Activity activity, double lon, double lat, String name) {
        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&from=" + encode("我的位置")
                + "&fromcoord=CurrentLocation&to=" + encode(name) + "&tocoord=" + lat + "," + lon
                + "&referer=" + encode(appName(activity)));
        open(activity, uri, PN_TENCENT_MAP);
    }

    /**
     * Driving route in Baidu Maps from the current position to the point, given as GCJ-02.
     */
    public static void openBaiDuNavi(Activity activity, double lon, double lat, String name) {
        // latlng is "latitude,longitude". coord_type=gcj02 tells Baidu the point is GCJ-02, not
        // its own BD-09.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lon
                + "|name:" + encode(name) + "&coord_type=gcj02&mode=driving&src="
                + encode(activity.getPackageName()));
        open(activity, uri, PN_BAIDU_MAP);
    }

    private static void open(Activity activity, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Bound to one package, so no other app is offered. When it isn't installed or can't
        // handle the scheme, startActivity throws and a toast is shown instead.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortToast(activity, "无法打开地图");
        }
    }

    private static String appName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // The package name stands in when the app has no label.
        return label == null ? context.getPackageName() : label.toString();
    }

    private static String encode(String text) {
        // Percent-encodes, e.g. Chinese names, '&' and '|', so a name can't break the query; null
        // becomes an empty value.
        return Uri.encode(text == null ? "" : text);
    }
}
