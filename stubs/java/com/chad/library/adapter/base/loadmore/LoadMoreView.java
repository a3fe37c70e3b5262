// Stand-in for BaseRecyclerViewAdapterHelper 2.9's loadmore.LoadMoreView (not served by any registry):
// the footer a BaseQuickAdapter shows under its rows while load-more is on. A subclass names the
// footer layout and, inside it, the views for "loading", "load failed" and "no more data"; this class
// keeps the load state and shows the view that fits it.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    /** Idle: the next time the footer is bound, the adapter asks its listener for more. */
    public static final int STATUS_DEFAULT = 1;
    /** The listener has been asked and has not answered yet. */
    public static final int STATUS_LOADING = 2;
    /** The listener said the page could not be had; the footer asks again when tapped. */
    public static final int STATUS_FAIL = 3;
    /** The listener said there is no more data. */
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    /** The footer view: the layout {@link #getLayoutId()} inflated into the list. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the part of the footer that fits the status. */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = viewId == 0 ? null : holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
