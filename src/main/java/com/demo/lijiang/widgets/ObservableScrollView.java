package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each change of its scroll position to a listener, e.g. for a title
 * bar that fades in over a banner as the page scrolls.
 */
public class ObservableScrollView extends ScrollView {

    private OnObservableScrollViewListener onObservableScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener onObservableScrollViewListener) {
        this.onObservableScrollViewListener = onObservableScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The ScrollView's own handling is done before the listener sees the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onObservableScrollViewListener != null) {
            // Called for every change of position, whether from a drag, a fling or scrollTo in
            // code, and often several times a frame. For example, t = 120 and oldt = 100 means the
            // page moved 20 px further down.
            onObservableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {
        /**
         * @param l    new horizontal scroll position
         * @param t    new vertical scroll position
         * @param oldl previous horizontal scroll position
         * @param oldt previous vertical scroll position
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
