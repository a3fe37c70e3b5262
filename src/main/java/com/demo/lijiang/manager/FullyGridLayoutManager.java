package com.demo.lijiang.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for the picture pickers (comment, travel note, party posts), which sit inside scrolling
 * pages: with its RecyclerView's height at wrap_content the grid (measured by RecyclerView's
 * auto-measure) takes the height of all its rows, so every picture and the "add" cell show and the
 * page does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
