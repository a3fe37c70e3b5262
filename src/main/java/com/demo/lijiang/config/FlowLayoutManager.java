package com.demo.lijiang.config;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out like words in a paragraph (a tag cloud): left to right, starting a new line when
 * the next item no longer fits in the width. The list scrolls vertically when it is shorter than
 * its content; getTotalHeight() gives the height of all the lines, with which NestedRecyclerView
 * wraps its content.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /** Where each item lies in the whole content, scroll not counted. */
    private final List<Rect> itemFrames = new ArrayList<>();
    private int totalHeight = 0;
    private int verticalScrollOffset = 0;

    public FlowLayoutManager() {
    }

    /** RecyclerView measures a wrap_content list by laying it out: it takes the lines' height. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** The height of all the lines of items, without the list's padding. */
    public int getTotalHeight() {
        return totalHeight;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, everything is reset so that the next layout starts at the top with no
        // scroll.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            itemFrames.clear();
            totalHeight = 0;
            verticalScrollOffset = 0;
            return;
        }
        // Frames are built only in the real layout pass, so no predictive item animations are laid
        // out.
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        itemFrames.clear();
        int lineStart = getPaddingLeft();
        int lineEnd = getWidth() - getPaddingRight();
        int x = lineStart;
        int y = getPaddingTop();
        int lineHeight = 0;
        // Every item is measured once to find its place and then recycled; fill adds back only the
        // shown ones. This pass costs one view per item.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = decoratedWidthWithMargins(view);
            int height = decoratedHeightWithMargins(view);
            // The x > lineStart test keeps an item wider than the line on a line of its own
            // instead of leaving an empty line before it. For example, with a line end of 300, x
            // at 250 and a width of 80, the item starts a new line.
            if (x + width > lineEnd && x > lineStart) {
                x = lineStart;
                y += lineHeight;
                lineHeight = 0;
            }
            itemFrames.add(new Rect(x, y, x + width, y + height));
            x += width;
            lineHeight = Math.max(lineHeight, height);
            removeAndRecycleView(view, recycler);
        }
        // The lines are measured from the top padding, so totalHeight doesn't include it.
        totalHeight = y + lineHeight - getPaddingTop();
        // Clamps an old scroll after the content shrinks, for example when a data change leaves
        // fewer lines.
        verticalScrollOffset = Math.max(0, Math.min(verticalScrollOffset, maxScroll()));
        fill(recycler);
    }

    private int decoratedWidthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int decoratedHeightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxScroll() {
        return Math.max(0, totalHeight - visibleHeight());
    }

    /**
     * Adds the items that show at the present scroll. While the list is measured to wrap its
     * content (its height not fixed) all items are added.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // When the height isn't EXACTLY (a wrap_content measure), every item is laid out so that
        // the measured height covers all the lines.
        boolean all = getHeightMode() != View.MeasureSpec.EXACTLY;
        int top = getPaddingTop() + verticalScrollOffset;
        int bottom = top + visibleHeight();
        for (int i = 0; i < itemFrames.size(); i++) {
            Rect frame = itemFrames.get(i);
            // Items only partly in view are kept; only the ones wholly above or below are skipped.
            if (!all && (frame.bottom <= top || frame.top >= bottom)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, frame.left, frame.top - verticalScrollOffset,
                    frame.right, frame.bottom - verticalScrollOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // For example, an offset of 100 and a dy of -150 give a target of 0 and consumed -100.
        // Returning less than dy tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(verticalScrollOffset + dy, maxScroll()));
        int consumed = target - verticalScrollOffset;
        if (consumed == 0) {
            return 0;
        }
        verticalScrollOffset = target;
        // Each scroll step scraps all views and lays out the visible ones again from the frames.
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return verticalScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return totalHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.min(visibleHeight(), totalHeight);
    }
}
