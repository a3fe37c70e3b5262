package com.demo.lijiang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether WeChat is installed, checked before paying through the WeChat mini program.
 */
public class isWeixinAvilible {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private isWeixinAvilible() {
    }

    /**
     * Returns true only when the package manager finds the WeChat package; NameNotFoundException
     * means it is not installed.
     */
    public static boolean isWeixinAvilibles(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
