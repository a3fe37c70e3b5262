/*
 * RecyclerView that sets its own size. Width is the exact width it is given or, for wrap_content,
 * the full display width. Height is the exact height it is given or, for wrap_content, the total
 * height reported by its FlowLayoutManager plus the top and bottom padding.
 */
package com.demo.lijiang.config;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The superclass measures first; the setMeasuredDimension call at the end replaces the
        // size it chose.
        super.onMeasure(widthSpec, heightSpec);
        // The layout manager must be a FlowLayoutManager or this cast throws. It is only read in
        // the wrap_content height case.
        FlowLayoutManager lm = (FlowLayoutManager) getLayoutManager();
        int width = 0;
        int height = 0;
        //宽度
        int wmode = MeasureSpec.getMode(widthSpec);
        int wsize = MeasureSpec.getSize(widthSpec);
        //高度
        int hmode = MeasureSpec.getMode(heightSpec);
        int hsize = MeasureSpec.getSize(heightSpec);
        switch (wmode) {
            case MeasureSpec.EXACTLY:
                /**
                 * 如果子布局距离是match_parent或者固定宽度值     子布局设置的宽度为wsize
                 */
                width = wsize;
                break;
            // For example, with wrap_content on a 1080 px wide display the view measures 1080 px
            // wide, even inside a narrower parent, since the given size is ignored here.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                /**
                 * 如果设置wrap_content 这里仅将宽度设置成手机宽度。为了仍让flow layout充满宽度，需要自己实现子View给父容器的测量接口
                 */
                width = getContext().getResources().getDisplayMetrics().widthPixels;
                break;
        }
        switch (hmode) {
            case MeasureSpec.EXACTLY:
                //具体数值和match_parent
                height = hsize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                //wrap_content
                height = lm.getTotalHeight() + getPaddingTop() + getPaddingBottom();
                break;
        }
        setMeasuredDimension(width, height);
    }
}
