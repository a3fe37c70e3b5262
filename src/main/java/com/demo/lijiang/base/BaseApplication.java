/*
 * Sets up process-wide state at start-up: a static application context, screen sizing in
 * millimetre subunits, a per-install device id copied into PublicConfig.deviceId, and an
 * HttpFactory initialised for type "1". MultiDex is installed in attachBaseContext, which runs
 * before onCreate. A static activity list lets any code register screens with addActivity and
 * close them with finishAllActivity or finishActivity without holding its own references.
 */
package com.demo.lijiang.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.chinaums.pppay.util.LogUtil;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.utils.ResourcesUtils;
import com.wanjian.cockroach.Cockroach;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class BaseApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null until the application has been created.
     */
    private static Context context;
    public HttpFactory mHttpFactory;
    public String mType;

    /**
     * Shared by the static helpers. addActivity adds entries, and finishActivity or
     * finishAllActivity(null) removes them.
     */
    public static List<Activity> activities = new ArrayList<Activity>();
    private static Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        configUnits();
        // HttpInterceptor sends it as "androidUUID" with every logged-in request: one id per install.
        SharedPreferences device = getSharedPreferences("device", MODE_PRIVATE);
        // The id is generated only when none is stored, so it stays the same across launches.
        // apply updates the in-memory preferences at once, so the getString below already sees the
        // new value.
        if (!device.contains("uuid")) {
            device.edit().putString("uuid", UUID.randomUUID().toString()).apply();
        }
        PublicConfig.deviceId = device.getString("uuid", null);
//创建HttpFactory
        initHttpFactory("1");


        ResourcesUtils.init(context);
            }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //分包
        MultiDex.install(base);
    }

    private void initCock() {
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(final Thread thread, final Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.d("Exception Happend\n" + thread + "\n" + throwable.toString());
                        } catch (Throwable e) {

                        }
                    }
                });
            }
        });
    }


    /**
     * Return the application context.
     *
     * @return the application context
     */
    public static Context getContext() {
        return context;
    }

    private void configUnits() {
        // Turns off dp adaptation, so layouts are sized in millimetre subunits.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSubunits(Subunits.MM);
    }


    /**
     * 方法注释：当type改变时要重新创建HttpFactory对象
     *
     * @param type
     */
    public void initHttpFactory(String type) {
        // Example: the first call with "1" creates and initialises the factory, a second "1" does
        // nothing, and a later "2" initialises it again with the new type. mType is updated in
        // every case, and TextUtils.equals treats two nulls as equal.
        String oldType = mType;
        mType = type;
        if (mHttpFactory == null) {
            mHttpFactory = HttpFactory.getInstance();
            mHttpFactory.init(getApplicationContext(), type);
        } else {
            if (!TextUtils.equals(type, oldType)) {
                mHttpFactory = HttpFactory.getInstance();
                mHttpFactory.init(getApplicationContext(), type);
            }
        }
    }


    public static void addActivity(Activity activity) {
        // Skips an activity that is already listed, so registering it again adds no duplicate.
        if (!activities.contains(activity))
            activities.add(activity);
    }

    public static void finishAllActivity(Class cls) {
        // With null, finishes every tracked activity and empties the list. With a class, finishes
        // each activity whose exact class differs; a subclass counts as different.
        if (cls == null) {
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
        } else {
            for (Activity activity : activities) {
                if (!(activity.getClass() == cls))
                    activity.finish();
            }
        }

    }


    public static void finishActivity(Class cls) {

        // The iterator's remove drops entries while looping without a
        // ConcurrentModificationException. Only activities whose exact class matches are finished.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass() == cls) {
                iterator.remove();
                activity.finish();
            }
        }

    }

}
