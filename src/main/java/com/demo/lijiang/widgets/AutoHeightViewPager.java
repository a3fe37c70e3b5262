package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that takes the height of the page it shows, so it can sit inside a ScrollView (where a
 * plain ViewPager measures 0 high) under the rest of a detail screen. The screens call
 * requestLayout() when another page is selected, and the pager then fits that page.
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * The anchor is only taken while no drag or settle leaves the pager between pages.
     */
    private int scrollState = SCROLL_STATE_IDLE;
    /** A settled page and where it lay, in page widths: what maps children to page positions. */
    private int anchorPosition = -1;
    private float anchorPages;
    /** The last height was the tallest page's, taken before the pages could be told apart. */
    private boolean guessedHeight;
    /**
     * Set once the guessed height has had its single re-measure, so onLayout doesn't post a layout
     * on every pass.
     */
    private boolean remeasured;

    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });
    }

    /** The position whose page sets the height: the current one. */
    protected int getHeightPosition() {
        return getCurrentItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height from the parent is kept as given; only AT_MOST and UNSPECIFIED get the
        // page's height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Let the pager create its pages first, at the width it is given.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
            // The first pass gave the pages no content height; it only creates and places them and
            // sets the measured width used here.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
            int height = 0;
            View page = findPage(getHeightPosition());
            guessedHeight = false;
            if (page != null) {
                // UNSPECIFIED lets the page report its full height.
                page.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = page.getMeasuredHeight();
            } else {
                // Before the first layout the pages can't be told apart yet: take the tallest.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == GONE || isDecor(child)) {
                        continue;
                    }
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                    guessedHeight = true;
                }
            }
            height += getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                // The page is cut to the room given, padding included: e.g. a 900 px page under
                // AT_MOST 600 gets 600.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // At rest the pager is scrolled exactly onto its current page; remember that as the
        // reference for telling which child shows which position.
        if (scrollState == SCROLL_STATE_IDLE && getWidth() > 0) {
            anchorPosition = getCurrentItem();
            // E.g. width 1080, no padding, margin 0 and scrollX 2160 give 2.0 pages, anchored at
            // the current item.
            anchorPages = getScrollX() / (float) pageStride();
            if (!guessedHeight) {
                remeasured = false;
            } else if (!remeasured) {
                // Now the shown page is known: measure again (once) to fit it.
                remeasured = true;
                // Posted, so the new layout runs after this pass has finished.
                post(new Runnable() {
                    @Override
                    public void run() {
                        requestLayout();
                    }
                });
            }
        }
    }

    /** The child view that shows the page at the position, or null when not known (yet). */
    protected View findPage(int position) {
        if (anchorPosition < 0 || getWidth() == 0) {
            return null;
        }
        float stride = pageStride();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child with all bounds 0 hasn't been laid out yet and would read as the page at
            // offset 0.
            if (isDecor(child) || (child.getWidth() == 0 && child.getLeft() == 0 && child.getRight() == 0)) {
                continue;
            }
            float pages = (child.getLeft() - getPaddingLeft()) / stride;
            // Offsets count from the anchor: with anchor 2 at 2.0 pages and a stride of 1080, a
            // child at left 3240 is 3.0 pages, position 3. Rounding absorbs fractions.
            if (anchorPosition + Math.round(pages - anchorPages) == position) {
                return child;
            }
        }
        return null;
    }

    private float pageStride() {
        // At least 1, so the divisions never divide by zero or by a negative width.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin());
    }

    private static boolean isDecor(View child) {
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).isDecor;
    }
}
