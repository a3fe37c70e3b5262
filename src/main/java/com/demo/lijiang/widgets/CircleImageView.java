package com.demo.lijiang.widgets;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Round avatar: a CustomRoundAngleImageView whose shape is the largest circle centred in the view.
 * Unless the layout names another scale type the picture is centre-cropped, so it fills the
 * circle.
 */
public class CircleImageView extends CustomRoundAngleImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the raw android:scaleType attribute, so a scale type named in the layout takes
        // precedence over the centre crop.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void buildShape(Path path, RectF rect) {
        // The radius is half the shorter side: a 200 x 120 view gets a circle of radius 60 in the
        // middle.
        path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
    }
}
