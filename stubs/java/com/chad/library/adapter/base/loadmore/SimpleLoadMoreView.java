// Stand-in for BaseRecyclerViewAdapterHelper 2.9's loadmore.SimpleLoadMoreView (not served by any
// registry): the footer a BaseQuickAdapter uses when no other LoadMoreView is set. It is built in
// code (a spinner with "正在加载...", "加载失败，请点我重试" when a page fails, and "没有更多数据了" at
// the end), so the stand-in needs no resources.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the default load-more footer in code and gives its three state views ids from
 * View.generateViewId, so LoadMoreView.convert can find them and show the one for the current
 * status.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingViewId = View.generateViewId();
    private final int loadFailViewId = View.generateViewId();
    private final int loadEndViewId = View.generateViewId();

    @Override
    public int getLayoutId() {
        // In this stub this is always 0 and createView builds the footer, unlike the library's
        // SimpleLoadMoreView, which returns a layout resource.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingViewId;
    }

    @Override
    protected int getLoadFailViewId() {
        return loadFailViewId;
    }

    @Override
    protected int getLoadEndViewId() {
        return loadEndViewId;
    }

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        FrameLayout footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setPadding(0, padding, 0, padding);

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingViewId);
        loading.setGravity(Gravity.CENTER);
        ProgressBar spinner = new ProgressBar(context);
        loading.addView(spinner, new LinearLayout.LayoutParams(2 * padding, 2 * padding));
        loading.addView(label(context, "正在加载..."));
        footer.addView(loading, centered());

        TextView fail = label(context, "加载失败，请点我重试");
        fail.setId(loadFailViewId);
        footer.addView(fail, centered());

        TextView end = label(context, "没有更多数据了");
        end.setId(loadEndViewId);
        footer.addView(end, centered());
        return footer;
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
