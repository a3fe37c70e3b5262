/*
 * Resizes an ImageView so its drawable fits within the screen at the drawable's own aspect ratio.
 * One side takes the full screen size and the other is scaled to match. The view must already hold
 * a drawable.
 */
package com.demo.lijiang.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageViewUtil {
    public static void matchAll(Context context, ImageView mImageView) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // 获取图片自身的宽高
        Drawable drawable = mImageView.getDrawable();
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        float screenRatio = (float) screenWidth / (float) screenHeight;

        float imgRatio = (float) imageWidth / (float) imageHeight;

        // Example: a 1080x1920 screen (ratio 0.5625) and a 1000x1000 image (ratio 1). imgRatio is
        // larger, so the width stays 1080 and the height becomes 1000 / (1000 / 1080) = 1080.
        // Equal ratios keep the full screen size.
        if(screenRatio > imgRatio) {

            screenWidth = (int) ((float) imageWidth / ((float) imageHeight / (float) screenHeight));
        }else if(screenRatio < imgRatio) {

            screenHeight = (int) ((float) imageHeight / ((float) imageWidth / (float) screenWidth));
        }
        //设置控件大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        mImageView.setLayoutParams(params);

    }

}
