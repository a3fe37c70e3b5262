package com.demo.lijiang.widgets;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.demo.lijiang.R;

/**
 * The app's footer for lists that load page after page: "正在加载..." with a spinner while the
 * next page is asked for, "加载失败" when a load fails, "没有更多数据了" once everything is shown
 * (layout widget_load_more).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // Each id below must name a view inside this layout. The adapter shows one of the three by
        // load state.
        return R.layout.widget_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
