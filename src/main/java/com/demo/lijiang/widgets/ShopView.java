/*
 * Draws a pull-to-refresh header: a ring and a status string centred together as one group.
 * RefreshLayout drives it through onPull, onRefresh and onComplete, which each set state (a pull
 * also sets fraction) and call invalidate; onDraw reads those fields to choose the text and the
 * arc. While refreshing, each onDraw schedules the next frame, so the arc keeps turning until
 * another callback changes state.
 */
package com.demo.lijiang.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.demo.lijiang.R;

/**
 * The refresh header the screens give their RefreshLayout: a ring and a line of text. While it is
 * pulled the ring fills up ("下拉刷新", then "释放立即刷新" once letting go would refresh); during
 * the refresh an arc turns ("正在刷新..."); at the end it says "刷新完成".
 */
public class ShopView extends View implements RefreshLayout.RefreshHeader {

    private static final int STATE_PULL = 0;
    private static final int STATE_RELEASE = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_DONE = 3;
    /** One turn of the arc, in milliseconds. */
    private static final int TURN_MILLIS = 1000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float radius;
    private final float gap;
    private int state = STATE_PULL;
    private float fraction;

    public ShopView(Context context) {
        super(context);
        // Sizes are in dp: at density 2 the ring radius is 18 px, the gap to the text 20 px and
        // the stroke 4 px.
        float density = getResources().getDisplayMetrics().density;
        radius = 9 * density;
        gap = 10 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.widget_refresh_accent));
        textPaint.setColor(ContextCompat.getColor(context, R.color.widget_refresh_text));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    @Override
    public void onPull(float fraction) {
        this.fraction = Math.max(0f, fraction);
        // At 1 or more, letting go would refresh, so the release text shows; 0.6 keeps the pull
        // text and draws a 216° arc.
        state = fraction >= 1f ? STATE_RELEASE : STATE_PULL;
        invalidate();
    }

    @Override
    public void onRefresh() {
        state = STATE_REFRESHING;
        invalidate();
    }

    @Override
    public void onComplete() {
        state = STATE_DONE;
        invalidate();
    }

    private String text() {
        switch (state) {
            case STATE_RELEASE:
                return getResources().getString(R.string.widget_refresh_release);
            case STATE_REFRESHING:
                return getResources().getString(R.string.widget_refresh_refreshing);
            case STATE_DONE:
                return getResources().getString(R.string.widget_refresh_done);
            default:
                return getResources().getString(R.string.widget_refresh_pull);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from the dimen, subject to the parent's spec through resolveSize.
        int height = getResources().getDimensionPixelSize(R.dimen.widget_refresh_header_height);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = text();
        float textWidth = textPaint.measureText(text);
        // Centres ring, gap and text as one block: a 400 px view with an 18 px radius, 20 px gap
        // and 120 px text puts the ring at (400 − 176) / 2 = 112.
        float left = (getWidth() - (2 * radius + gap + textWidth)) / 2f;
        float centerY = getHeight() / 2f;
        ring.set(left, centerY - radius, left + 2 * radius, centerY + radius);
        if (state == STATE_REFRESHING) {
            // The start angle turns 360° per TURN_MILLIS of uptime, e.g. 90° at 250 ms into a
            // turn; postInvalidateOnAnimation asks for the next frame.
            float start = (SystemClock.uptimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
            canvas.drawArc(ring, start, 270f, false, ringPaint);
            postInvalidateOnAnimation();
        } else {
            // Sweeps clockwise from the top; release and done show the full ring.
            float sweep = state == STATE_PULL ? Math.min(fraction, 1f) * 360f : 360f;
            canvas.drawArc(ring, -90f, sweep, false, ringPaint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this baseline puts the glyphs' middle on centerY.
        canvas.drawText(text, ring.right + gap, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
