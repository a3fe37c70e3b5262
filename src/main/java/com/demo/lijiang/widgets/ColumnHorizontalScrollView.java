package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * The horizontal tab strip (column bar) above a column ViewPager. Its row of tabs scrolls
 * sideways when it is wider than the screen; the optional shade views at its ends show that more
 * tabs lie to the left or to the right. setParam gives it the row and those views (the column
 * screens pass no shades).
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private Activity activity;
    private int screenWidth;
    private View content;
    private View leftShade;
    private View rightShade;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param activity    the screen holding the bar
     * @param screenWidth the visible width, in pixels
     * @param content     the row the tabs are added to
     * @param leftShade   shown while tabs are hidden to the left (may be null)
     * @param rightShade  shown while tabs are hidden to the right (may be null)
     * @param moreColumns the "more columns" button beside the bar, left as it is (may be null)
     * @param columnBar   the bar's container, left as it is (may be null)
     */
    public void setParam(Activity activity, int screenWidth, ViewGroup content, View leftShade, View rightShade,
                         View moreColumns, View columnBar) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.content = content;
        this.leftShade = leftShade;
        this.rightShade = rightShade;
        // The shades are set at once from the current widths. Before the first layout those widths
        // may be 0, and onLayout sets the shades again.
        updateShades();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Widths are known only after layout, so the shades are set again here. A row that grows
        // wider than the bar turns its right shade on.
        updateShades();
    }

    private void updateShades() {
        // Does nothing until setParam has run, and nothing while the screen is closing.
        if (activity == null || content == null || activity.isFinishing()) {
            return;
        }
        // Before layout the bar's width is 0, so the screenWidth given to setParam is used
        // instead. Example: a 1080 px bar over a 1500 px row shows only the right shade at scrollX
        // 0, and only the left one at 420 (420 + 1080 = 1500).
        int visibleWidth = getWidth() > 0 ? getWidth() : screenWidth;
        boolean scrollable = content.getWidth() > visibleWidth;
        setVisible(leftShade, scrollable && getScrollX() > 0);
        setVisible(rightShade, scrollable && getScrollX() + visibleWidth < content.getWidth());
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
