/*
 * Lays out a pull-to-refresh container around a single offset: the distance the content sits below
 * its rest position, with the header's bottom placed at that distance so it slides down above the
 * content. A gesture starts in onInterceptTouchEvent, which takes it over from the children once
 * checkDragStart sees a mostly vertical downward pull and nothing under the finger can scroll up.
 * onTouchEvent then moves the offset, and release() either starts a refresh or slides back. Every
 * change of offset, by finger or by ValueAnimator, goes through moveTo, which shifts the children
 * in place. onLayout resets the offset only when no drag or animation is running.
 */
package com.demo.lijiang.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container: the screen gives it a header view (setRefreshHeader, a ShopView)
 * that waits above its content. Pulling the content down while it is scrolled to its top draws
 * the header in; let go once the whole header shows and the layout refreshes: the header stays,
 * the OnRefreshListener is told, and the header goes away when the screen calls
 * refreshComplete(). autoRefresh() does the same without a pull. A header that implements
 * RefreshHeader is told how far it is pulled and when the refresh starts and ends.
 */
public class RefreshLayout extends ViewGroup {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    /** How far, in header heights, the content can be pulled. */
    private static final float MAX_PULL = 2.5f;
    /**
     * Length in milliseconds of each slide, whether opening to the header height or closing to 0.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * Distance in pixels, scaled for the screen density, that a finger must move down before the
     * move counts as a pull.
     */
    private final int touchSlop;
    /**
     * Kept as child 0 and left out of the layout's own measured size.
     */
    private View header;
    private OnRefreshListener refreshListener;
    /**
     * Set by startRefresh and cleared by refreshComplete; while set, every touch is refused and
     * onLayout keeps the header open.
     */
    private boolean refreshing;
    /**
     * True only between a recognised pull and its release; moveTo reports onPull only while it is
     * set.
     */
    private boolean dragging;
    /**
     * Pixels between the content's top and its rest position; moveTo keeps it at 0 or above.
     */
    private int offset;
    /**
     * The finger that began the gesture, or -1; once that finger lifts, findPointerIndex fails and
     * its moves are skipped.
     */
    private int activePointerId = -1;
    private float initialDownX;
    private float initialDownY;
    /**
     * Equal to the down Y plus the slop. With a down at 100 and a slop of 16 it is 116, so a
     * finger at 216 pulls (216 - 116) * 0.5 = 50 pixels.
     */
    private float dragStartY;
    private ValueAnimator animator;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(View header) {
        // Passing the current header again does nothing, so the header is not removed and added
        // back.
        if (this.header == header) {
            return;
        }
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        if (header != null) {
            // Index 0 makes the header draw first, under the content children.
            addView(header, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Opens the header and refreshes, as if the user had pulled. */
    public void autoRefresh() {
        // While a refresh runs the call does nothing, so the listener is not told twice.
        if (!refreshing) {
            startRefresh();
        }
    }

    /** Ends the refresh: the header slides away. */
    public void refreshComplete() {
        // Does nothing unless a refresh is running.
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (header instanceof RefreshHeader) {
            ((RefreshHeader) header).onComplete();
        }
        animateTo(0);
    }

    /**
     * The flag is set first so that touches are refused from now on. If the header has not been
     * measured yet, the target is 0, and onLayout later opens it because the flag is set.
     */
    private void startRefresh() {
        refreshing = true;
        if (header instanceof RefreshHeader) {
            ((RefreshHeader) header).onRefresh();
        }
        animateTo(headerHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void animateTo(int target) {
        // The running slide is cancelled and the new one starts from the current offset, so a
        // close during an opening reverses from where the content stands.
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame goes through moveTo, so the offset and the children's positions stay
                // in step.
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the header and the content so that the content's top is this far down. */
    private void moveTo(int newOffset) {
        // The content never goes above its rest position, even if the finger moves back above
        // where the pull began.
        newOffset = Math.max(0, newOffset);
        // Children are shifted by the difference instead of laid out again. Going from 40 to 55
        // moves every child, header included, 15 pixels down.
        int delta = newOffset - offset;
        if (delta == 0) {
            return;
        }
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        // Only a finger drag reports progress. With a header of 120 pixels, an offset of 60 gives
        // 0.5 and an offset of 120 gives 1.
        if (dragging && header instanceof RefreshHeader) {
            int height = headerHeight();
            ((RefreshHeader) header).onPull(height > 0 ? offset / (float) height : 0f);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes its size from the largest content child plus its margins; the header is
        // skipped and adds nothing.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (header != null) {
            // The header is as wide as the inside of the layout. A fixed pixel height is kept,
            // while WRAP_CONTENT or MATCH_PARENT lets it take whatever height it wants.
            int headerWidth = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            int headerHeightSpec = header.getLayoutParams().height >= 0
                    ? MeasureSpec.makeMeasureSpec(header.getLayoutParams().height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY), headerHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When idle, the offset snaps to the header height if a refresh is running and to 0
        // otherwise; during a drag or slide the current offset is kept so a relayout does not
        // jump.
        if (!dragging && !isAnimating()) {
            offset = refreshing ? headerHeight() : 0;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                // The header's bottom sits at the content's top, so at offset 0 it lies wholly
                // above the padding.
                child.layout(left, top + offset - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top + offset);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                // Every content child is placed at the same top-left, shifted down by the offset.
                int childTop = top + lp.topMargin + offset;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep every touch while there is no header, a refresh is running or a slide is
        // in progress.
        if (!isEnabled() || header == null || refreshing || isAnimating()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only records where the finger went down; returning false leaves the down with
                // the child.
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = -1;
                break;
            default:
                break;
        }
        // Returning true once dragging takes the rest of the gesture from the child, which then
        // receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A slide not started by this drag refuses touches, but a drag already under way
        // continues.
        if (!isEnabled() || header == null || refreshing || (isAnimating() && !dragging)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the down; returning true keeps the gesture's
                // later events coming here.
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (dragging) {
                    int index = ev.findPointerIndex(activePointerId);
                    if (index >= 0) {
                        // The pull is capped at 2.5 header heights; for a header of 120 pixels the
                        // content stops at 300.
                        int pulled = (int) ((ev.getY(index) - dragStartY) * DRAG_RATE);
                        moveTo(Math.min(pulled, (int) (headerHeight() * MAX_PULL)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (dragging) {
                    dragging = false;
                    release();
                }
                // A pull that was under way is settled here: it refreshes or slides back.
                return false;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        // Follows the first finger of the gesture.
        activePointerId = ev.getPointerId(0);
        initialDownX = ev.getX();
        initialDownY = ev.getY();
        dragging = false;
    }

    private void checkDragStart(MotionEvent ev) {
        if (dragging) {
            return;
        }
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
            return;
        }
        float dy = ev.getY(index) - initialDownY;
        float dx = ev.getX(index) - initialDownX;
        // A pull needs a downward move past the slop that is larger than the sideways move, over
        // content that cannot scroll up. dy 20, dx 5 and a slop of 16 start a pull only if the
        // list under the down point is at its top.
        if (dy > touchSlop && dy > Math.abs(dx) && !canContentScrollUp(initialDownX, initialDownY)) {
            dragging = true;
            // Measuring from slop past the down point makes the offset start at 0 instead of
            // jumping by the slop.
            dragStartY = initialDownY + touchSlop;
        }
    }

    private void release() {
        int height = headerHeight();
        // Refreshes only when the header is fully shown: with a height of 120, an offset of 120
        // refreshes and 119 slides back. A header of height 0 never refreshes.
        if (height > 0 && offset >= height) {
            startRefresh();
        } else {
            animateTo(0);
        }
    }

    /** Whether what lies under the point (x, y) of this layout can still scroll up. */
    private boolean canContentScrollUp(float x, float y) {
        // Scans from the last child, the one drawn on top, and skips the header, so the topmost
        // content child under the point decides.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header && child.getVisibility() == VISIBLE && contains(child, x, y)) {
                // getX and getY include the offset shift, so the point is changed into the child's
                // own coordinates.
                return canScrollUpAt(child, x - child.getX(), y - child.getY());
            }
        }
        return false;
    }

    private static boolean canScrollUpAt(View view, float x, float y) {
        // True when this view can still scroll toward its top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The group's scroll is added so the point matches its children's positions. The walk
            // goes down only the chain of views under the finger, so a scrolled list elsewhere on
            // the page does not block the pull.
            float groupX = x + group.getScrollX();
            float groupY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && contains(child, groupX, groupY)) {
                    return canScrollUpAt(child, groupX - child.getX(), groupY - child.getY());
                }
            }
        }
        return false;
    }

    /**
     * Right and bottom edges are excluded, so a point on a shared edge belongs to only one child.
     */
    private static boolean contains(View child, float x, float y) {
        return x >= child.getX() && x < child.getX() + child.getWidth()
                && y >= child.getY() && y < child.getY() + child.getHeight();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only MarginLayoutParams are accepted, because onMeasure and onLayout cast every child's
        // params to it.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The slide is stopped on detach so it no longer moves the children of a detached layout.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** What a header view is told by the layout. */
    public interface RefreshHeader {
        /**
         * @param fraction how far it is pulled, in header heights: from 1 on, letting go refreshes
         */
        void onPull(float fraction);

        /** The refresh has started. */
        void onRefresh();

        /** The refresh is over; the header is going away. */
        void onComplete();
    }
}
