/*
 * Holds a rating in half-star steps and draws it as five stars in a row. onMeasure sizes the row
 * from the star and spacing dimens plus padding; onDraw paints each star empty, then repaints its
 * filled share through a clip. Touches turn x into a rating in setRatingAt, which redraws only on
 * a change.
 */
package com.demo.lijiang.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.demo.lijiang.R;

/**
 * Five stars to rate with (the comment screen's 评分). Touching or sliding over the stars sets
 * the rating in half stars, from half a star to five; it starts at five (全五星). getStarRating()
 * gives the rating chosen.
 */
public class StarBarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starSpacing;
    private float starRating = STAR_COUNT;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = getResources().getDimensionPixelSize(R.dimen.widget_star_size);
        starSpacing = getResources().getDimensionPixelSize(R.dimen.widget_star_spacing);
        filledPaint.setColor(ContextCompat.getColor(context, R.color.widget_star_filled));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.widget_star_empty));
        setClickable(true);
    }

    /** The rating chosen, in stars (0.5 to 5, in steps of 0.5). */
    public float getStarRating() {
        return starRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 24 px stars, 8 px spacing and no padding this asks for 5 × 24 + 4 × 8 = 152 px.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the stars inside the padding; a view shorter than a star gets offset zero.
        float top = getPaddingTop() + Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // A rating of 3.5 fills stars 0 to 2, half of star 3, and skips star 4.
            float filled = Math.max(0f, Math.min(1f, starRating - i));
            if (filled > 0f) {
                canvas.save();
                // The clip keeps the filled paint to the star's left share; restore drops it
                // before the next star.
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star filling the square of starSize at (left, top). */
    private void buildStar(float left, float top) {
        starPath.reset();
        float outer = starSize / 2f;
        float inner = outer * 0.382f;
        float cx = left + outer;
        float cy = top + outer;
        // Ten vertices 36° apart from straight up, alternating outer and inner radius (0.382 of
        // outer).
        for (int point = 0; point < 10; point++) {
            double angle = Math.toRadians(-90 + point * 36);
            float radius = point % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over while the finger slides along the
                // stars.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setRatingAt(event.getX());
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only the lift reports a click, once the final rating is set.
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void setRatingAt(float x) {
        float step = starSize + starSpacing;
        float along = x - getPaddingLeft();
        int star = (int) Math.floor(along / step);
        // With 24 px stars and 8 px spacing, x = 70 gives star 2 and inStar (70 − 64) / 24 = 0.25,
        // so 2.5; x in a gap gives inStar above 1, a full star.
        float inStar = (along - star * step) / starSize;
        float rating = star + (inStar <= 0.5f ? 0.5f : 1f);
        // Left of the stars the value is zero or less, right of them above five; both are clamped.
        rating = Math.max(0.5f, Math.min(rating, STAR_COUNT));
        if (rating != starRating) {
            starRating = rating;
            invalidate();
        }
    }
}
