package com.demo.lijiang.config;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a fixed gap (in pixels) after each item of a list: below it in a vertical list, to its
 * right in a horizontal one, and both to the right and below in a grid or a flow of tags. Each
 * decoration added to a list adds its gap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A GridLayoutManager is also a LinearLayoutManager, so a one-column grid takes the list
        // gap here.
        boolean grid = manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getSpanCount() > 1;
        if (manager instanceof LinearLayoutManager && !grid) {
            if (((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                // A horizontal list puts its gap only on the right.
                outRect.set(0, 0, space, 0);
            } else {
                outRect.set(0, 0, 0, space);
            }
        } else {
            // Any other manager, such as FlowLayoutManager, gets the gap on both the right and the
            // bottom.
            outRect.set(0, 0, space, space);
        }
    }
}
