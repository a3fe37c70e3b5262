package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to show a menu (e.g. a delete button). A row is a ViewGroup
 * whose last child is the menu, laid out beyond the row's right edge (so it needs a fixed width);
 * a sideways swipe on the row slides it, and on release it settles open or closed (by the swipe's
 * speed, else by whether half the menu shows). Touching another row, or the list scrolling it
 * away, closes the open one. Vertical swipes scroll the list as usual.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Fling speed in dp per second; past it, the fling's direction alone decides open or closed.
     */
    private static final int SNAP_VELOCITY_DP = 600;
    private static final int SETTLE_MILLIS = 250;

    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private ViewGroup slideView;
    private int menuWidth;
    private boolean sliding;
    private float firstX;
    private float firstY;
    private float lastX;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Distance in pixels a finger may move before it counts as a swipe rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /** Slides the open row, if any, back over its menu. */
    public void closeMenu() {
        if (slideView != null && slideView.getScrollX() != 0) {
            settleTo(0);
        }
    }

    private void settleTo(int x) {
        if (slideView == null) {
            return;
        }
        // Stops any settle still running, so two animations never fight over the row.
        scroller.abortAnimation();
        int from = slideView.getScrollX();
        // The animation starts from where the row is now, e.g. from scrollX 120 to 0 it moves by
        // -120 over 250 ms.
        scroller.startScroll(from, 0, x - from, 0, SETTLE_MILLIS);
        // Triggers a redraw, whose computeScroll steps the scroller and moves the row.
        invalidate();
    }

    private static int menuWidthOf(View item) {
        if (!(item instanceof ViewGroup) || ((ViewGroup) item).getChildCount() < 2) {
            return 0;
        }
        ViewGroup row = (ViewGroup) item;
        View menu = row.getChildAt(row.getChildCount() - 1);
        if (menu.getVisibility() == GONE) {
            return 0;
        }
        int width = menu.getWidth();
        // Before the first layout the menu's width is still 0. A fixed layout width stands in
        // then. match_parent and wrap_content are negative, so they give 0 and the row does not
        // slide.
        if (width == 0 && menu.getLayoutParams() != null && menu.getLayoutParams().width > 0) {
            width = menu.getLayoutParams().width;
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                trackVelocity(e);
                firstX = x;
                firstY = y;
                lastX = x;
                sliding = false;
                View item = findChildViewUnder(x, y);
                // Touching a different row (or empty space) snaps the open row shut at once,
                // without an animation.
                if (item != slideView) {
                    // Another row is touched: the open one closes.
                    scroller.abortAnimation();
                    if (slideView != null) {
                        slideView.scrollTo(0, 0);
                    }
                    slideView = item instanceof ViewGroup ? (ViewGroup) item : null;
                }
                // Measured again on every down, since a row may have been bound to new content
                // since the last gesture.
                menuWidth = menuWidthOf(slideView);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(e);
                if (startsSliding(e)) {
                    // Returning true takes the rest of the gesture from the row's children, so it
                    // goes to onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /** Whether the gesture is a sideways swipe on a row with a menu: then the row slides. */
    private boolean startsSliding(MotionEvent e) {
        float dx = Math.abs(e.getX() - firstX);
        float dy = Math.abs(e.getY() - firstY);
        // Only a swipe more sideways than vertical slides the row. Once set, sliding holds until
        // up or cancel, even if the finger later turns vertical.
        if (!sliding && slideView != null && menuWidth > 0 && dx > touchSlop && dx > dy) {
            sliding = true;
        }
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A row that takes no touches itself leaves the whole gesture to the list: catch the
        // swipe here then.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !sliding) {
            trackVelocity(e);
            startsSliding(e);
        }
        if (!sliding || slideView == null) {
            return super.onTouchEvent(e);
        }
        trackVelocity(e);
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX and shows more menu. For example, scrollX
                // 40 with lastX 300 and x 280 gives 60, clamped to 0..menuWidth.
                int scrollX = (int) (slideView.getScrollX() + lastX - x);
                slideView.scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second; negative means the fling went left.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                // 600 dp/s at density 2 gives 1200 px/s.
                float snap = SNAP_VELOCITY_DP * getResources().getDisplayMetrics().density;
                boolean open;
                if (velocity < -snap) {
                    open = true;
                } else if (velocity > snap) {
                    open = false;
                } else {
                    // A slow release opens the row if at least half the menu shows, e.g. scrollX
                    // 80 or more when menuWidth is 160.
                    open = slideView.getScrollX() >= menuWidth / 2;
                }
                settleTo(open ? menuWidth : 0);
                sliding = false;
                releaseVelocity();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (slideView != null && scroller.computeScrollOffset()) {
            slideView.scrollTo(scroller.getCurrX(), 0);
            // Keeps redrawing until the scroller reports it is finished.
            invalidate();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A row scrolled out of the list is reused for other data: it comes back closed.
        child.scrollTo(0, 0);
        if (child == slideView) {
            scroller.abortAnimation();
            slideView = null;
        }
    }

    private void trackVelocity(MotionEvent e) {
        // Obtained lazily on the first event and recycled on up or cancel, so each gesture gets a
        // fresh tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
