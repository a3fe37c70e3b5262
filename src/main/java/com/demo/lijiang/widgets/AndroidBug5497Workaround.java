package com.demo.lijiang.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Works around Android issue 5497: in a full-screen or translucent-status-bar window,
 * adjustResize does not resize the content when the soft keyboard opens, so the keyboard covers
 * the inputs at the bottom (comment box, web forms). This watches the visible part of the window
 * and, while the keyboard is up, makes the activity's content view end where the keyboard begins;
 * when the keyboard goes away the content gets its own height back.
 */
public class AndroidBug5497Workaround {

    private final View contentView;
    private final ViewGroup.LayoutParams params;
    private final int originalHeight;
    /**
     * -1 is below any frame bottom, so the first layout pass always runs the check.
     */
    private int usableHeightPrevious = -1;

    /**
     * Call once the activity has its content (after setContentView, or from a fragment's view
     * set-up); an activity without content is left as it is.
     */
    public static void assistActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        // Nothing keeps a reference to the instance except the layout listener its constructor
        // registers.
        new AndroidBug5497Workaround(content.getChildAt(0));
    }

    private AndroidBug5497Workaround(View contentView) {
        this.contentView = contentView;
        this.params = contentView.getLayoutParams();
        // The layout's own value (such as MATCH_PARENT), so closing the keyboard restores it
        // rather than a measured size.
        this.originalHeight = params.height;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int usableHeightNow = visible.bottom;
        // Every layout pass calls this, and requestLayout causes another pass; acting only on a
        // change keeps it from looping.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int windowHeight = contentView.getRootView().getHeight();
        // More than a quarter of the window hidden at the bottom means the keyboard is up; less
        // is only a navigation bar.
        if (windowHeight - usableHeightNow > windowHeight / 4) {
            int[] location = new int[2];
            ((View) contentView.getParent()).getLocationInWindow(location);
            // The parent's top in the window is taken off because the height counts from there.
            // E.g. window 2000, frame bottom 1200, parent at y 80: 800 > 500 hidden, so the height
            // is 1120.
            params.height = usableHeightNow - location[1];
        } else {
            params.height = originalHeight;
        }
        contentView.requestLayout();
    }
}
