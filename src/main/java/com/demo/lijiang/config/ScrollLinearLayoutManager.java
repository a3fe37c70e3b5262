package com.demo.lijiang.config;

import android.content.Context;

/**
 * A vertical list whose own scrolling is off (for a list inside a scrolling page, which scrolls
 * for it): a one-column ScrollGridLayoutManager, so it is a LinearLayoutManager and its
 * scrolling can be turned on with setScrollEnable(true).
 */
public class ScrollLinearLayoutManager extends ScrollGridLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        // A span count of 1 makes the grid a single-column list.
        super(context, 1);
    }
}
