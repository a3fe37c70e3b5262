package com.demo.lijiang.widgets;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that keeps running from right to left, e.g. the latest notice on the party
 * topic page. It runs once resumeScroll() is called, whether or not it has focus or text yet:
 * after leaving on the left the text comes back in from the right, and a new text comes in from
 * the right, its beginning first.
 */
public class MarqueeTextView extends AppCompatTextView {

    /** Speed of the running text, in dp per second. */
    private static final int SPEED_DP = 40;

    private Scroller scroller;
    private boolean running;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // No ellipsis, so the whole line is drawn and can run past the view's edges.
        setEllipsize(null);
        // Lets the text be laid out wider than the view instead of being cut at its width.
        setHorizontallyScrolling(true);
        scroller = new Scroller(context, new LinearInterpolator());
        setScroller(scroller);
    }

    /** Starts the text running again from where it stands. */
    public void resumeScroll() {
        if (running) {
            return;
        }
        running = true;
        // Before layout, getWidth() is 0 and startPass does nothing. onSizeChanged starts the run
        // once the view has a size.
        startPass(getScrollX());
    }

    private void startPass(int fromX) {
        if (!running || scroller == null || getWidth() == 0) {
            return;
        }
        int textWidth = textWidth();
        if (textWidth == 0) {
            return; // nothing to run until a text is set
        }
        // A text that has already left on the left, or that is shorter than the current scroll,
        // starts again from just past the right edge.
        int distance = textWidth - fromX;
        if (distance <= 0) {
            fromX = -getWidth();
            distance = textWidth + getWidth();
        }
        float pixelsPerSecond = SPEED_DP * getResources().getDisplayMetrics().density;
        // Example: at density 2 the speed is 80 px/s. A 300 px view with a 500 px text runs from
        // -300 to 500, which is 800 px in 10000 ms.
        scroller.startScroll(fromX, 0, distance, 0, (int) (distance * 1000 / pixelsPerSecond));
        invalidate();
    }

    private int textWidth() {
        Layout layout = getLayout();
        float width = layout != null && layout.getLineCount() > 0
                ? layout.getLineWidth(0) : getPaint().measureText(getText().toString());
        // Rounded up so the last partial pixel of the text also leaves the view.
        return (int) Math.ceil(width);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // super.computeScroll moves the text along the scroller, so isFinished is checked only
        // after the pass has been applied.
        if (running && scroller != null && scroller.isFinished() && getWidth() > 0) {
            // The text has left on the left: bring it in again from the right.
            startPass(-getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (running) {
            // The old pass's end point depends on the width. It is dropped and a new one starts
            // from where the text stands.
            scroller.abortAnimation();
            startPass(getScrollX());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (running && scroller != null) {
            // The new text comes in from the right, its beginning first.
            scroller.forceFinished(true);
            invalidate();
        }
    }
}
