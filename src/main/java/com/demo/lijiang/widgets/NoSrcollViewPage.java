package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The home page's tab pager: pages change only through the tabs (no swiping, and no sliding
 * animation), and, as an AutoHeightViewPager, it is as high as the page it shows. The home page
 * calls resetHeight(position) when a tab is selected, since its pages are of different heights.
 */
public class NoSrcollViewPage extends AutoHeightViewPager {

    /**
     * -1 until a tab is chosen; the height then follows the current item.
     */
    private int heightPosition = -1;

    public NoSrcollViewPage(Context context) {
        super(context);
    }

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fits the pager's height to the page at this position. */
    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected int getHeightPosition() {
        return heightPosition >= 0 ? heightPosition : getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        // Every page change jumps straight to the page, without the sliding animation.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting or handling touches keeps swipes with the pages' own views, so
        // dragging never changes the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
