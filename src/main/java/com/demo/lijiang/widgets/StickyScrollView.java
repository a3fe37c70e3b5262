package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scroll view of the scenic-spot impression screen (ImpressionLijiangActivity): an
 * ObservableScrollView, reporting its scroll changes through the same
 * OnObservableScrollViewListener (StickyScrollView.OnObservableScrollViewListener is that
 * interface), so a screen can pin its title row when the row reaches the top.
 */
public class StickyScrollView extends ObservableScrollView {

    /**
     * These constructors only pass through, so layout XML can inflate the view with or without a
     * style; all scroll reporting is ObservableScrollView's.
     */
    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
