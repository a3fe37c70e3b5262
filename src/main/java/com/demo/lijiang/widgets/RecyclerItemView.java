package com.demo.lijiang.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show its buttons (the contact rows: 修改 / 删除). Its one child
 * holds the row, made as wide as the screen by the adapter, and the buttons beyond it; swiping
 * scrolls sideways, and on release the row settles open (buttons shown) once more than half of
 * them showed, else closed. The listener hears of each touch on the row (so the adapter can close
 * another row's open menu) and of the row settling open.
 */
public class RecyclerItemView extends HorizontalScrollView {

    private onSlidingButtonListener slidingButtonListener;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No over-scroll glow at either end of the slide.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener slidingButtonListener) {
        this.slidingButtonListener = slidingButtonListener;
    }

    /** Slides the row back over its buttons. */
    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    private void openMenu() {
        smoothScrollTo(menuWidth(), 0);
        if (slidingButtonListener != null) {
            slidingButtonListener.onMenuIsOpen(this);
        }
    }

    /** How far the row can slide: the width of its buttons. */
    private int menuWidth() {
        View child = getChildAt(0);
        if (child == null) {
            return 0;
        }
        // For example, on a 1080 px row with two 180 px buttons the child is 1440 px wide and this
        // gives 360. It is 0 when the child fits.
        return Math.max(0, child.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Reported here rather than in onTouchEvent so the listener hears of touches that a child,
        // such as a button, takes.
        if (slidingButtonListener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            slidingButtonListener.onDownOrMove(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // End the drag without a fling, then settle open or closed.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            int menuWidth = menuWidth();
            // With 360 px of buttons the row opens from scrollX 180. A row without buttons always
            // closes.
            if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            // Up and cancel are always consumed.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface onSlidingButtonListener {
        /** The row settled open, its buttons showing. */
        void onMenuIsOpen(View view);

        /** A finger went down on or moves over the row. */
        void onDownOrMove(RecyclerItemView recyclerItemView);
    }
}
