package com.demo.lijiang.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.demo.lijiang.R;

/**
 * ImageView whose picture (whatever drawable it shows: a Glide result, a placeholder, a resource)
 * is drawn inside a rounded rectangle, the corners cut off smoothly. Used for the home page's
 * picture tiles, topic pictures and uploaded images.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF bounds = new RectF();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_OUT erases whatever lies under the pixels the mask paints.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /** The shape the picture is kept in, within the view's padded bounds. */
    protected void buildShape(Path path, RectF rect) {
        // Subclasses may override this for another shape. The path arrives reset each time.
        float radius = getResources().getDimension(R.dimen.widget_round_angle_radius);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Before layout, or when padding is as large as the view, the picture is not drawn. The
        // background is still drawn.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        // The erase works on this offscreen layer only. On the window itself it would punch holes
        // through to what lies behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Everything outside the shape is erased from the layer.
        maskPath.reset();
        buildShape(maskPath, bounds);
        // Inverse fill paints everything outside the shape, so only the corners are erased.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
