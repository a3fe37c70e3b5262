/*
 * Shows the user's own posts in a two-column staggered grid, paged through MyReleasePresenter.
 * When the fragment becomes visible with a saved user, it resets to page 1 and queries. The
 * load-more callback waits 1.5 seconds, then requests the next page or ends loading once page
 * times page size reaches recordCount. A success replaces the list on page 1 and appends
 * otherwise, and an error steps the page back. AddCommentEvent from the event bus and onRefresh
 * also query the first page.
 */
package com.demo.lijiang.view.fragment.Home;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.MyReleaseAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.entity.response.MyReleaseResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.AddCommentEvent;
import com.demo.lijiang.presenter.MyReleasePresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.iView.IMyReleaseFragment;
import com.demo.lijiang.widgets.CustomLoadMoreView;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

public class MyReleaseFragment extends BaseFragment implements IMyReleaseFragment, SwipeRefreshLayout.OnRefreshListener {

    protected View rootView;
    private MyReleasePresenter presenter;
    private RecyclerView remenlist;
    private MyReleaseAdapter adapter;
    /**
     * 1-based number of the last requested page, stepped back by queryMyReleaseError after a
     * failure.
     */
    private int page = 1;
    private String pagesize = "10";
    /**
     * Null means no saved login, so becoming visible does not query.
     */
    private UserInfo userInfo = null;
    private int recordCount;
    private static final int DELAY_MILLIS = 1500;

    @Override
    public View setView(LayoutInflater inflater) {
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.myrelease_fragment, null);
            // Registered only on the first inflate, so the bus holds this fragment once until
            // onDestroy unregisters it.
            AppBus.getInstance().register(this);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 可见时，已登录则查询发布列表
        if (isVisibleToUser && remenlist != null) {
            presenter = new MyReleasePresenter(this);
            if (userInfo != null) {
                // Resetting to 1 makes the response replace the grid rather than extend it.
                page = 1;
                presenter.queryMyRelease(page + "", pagesize + "");
            }
        }
    }

    @Subscribe
    public void AddCommentEvent(AddCommentEvent addCommentEvent) {
        // Asks for page 1 with size 10 but leaves the page field unchanged, so the response
        // replaces the list only while page is still 1 and is appended otherwise.
        presenter = new MyReleasePresenter(this);
        presenter.queryMyRelease("1", "10");
    }

    @Override
    public void initView() {
        remenlist = view.findViewById(R.id.remenlist);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        remenlist.setLayoutManager(staggeredGridLayoutManager);
        adapter = new MyReleaseAdapter(R.layout.list_item0, getActivity());
        remenlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                // The tapped item is sent whole as a Serializable extra under
                // "myReleaseResponses".
                intent.putExtra("myReleaseResponses", (Serializable) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, page 3 with pagesize 10 gives 30: a recordCount of 30 ends
                        // loading, while 31 requests page 4.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            // Incremented before the request; the error handler undoes it if the
                            // request fails.
                            page = page + 1;
                            presenter.queryMyRelease(page + "", pagesize + "");
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, remenlist);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void queryMyReleaseSuccess(MyReleaseResponse myReleaseResponse) {
        // Integer.parseInt throws if recordCount is not a number; the value is kept for the next
        // load-more check.
        recordCount = Integer.parseInt(myReleaseResponse.recordCount);

        if (myReleaseResponse.dataList != null && myReleaseResponse.dataList.size() >= 0) {
            // Page 1 replaces the adapter's data, and later pages are appended.
            if (page == 1)
                adapter.setNewData(myReleaseResponse.dataList);
            else
                adapter.addData(myReleaseResponse.dataList);
        }
        // Always called, so the load-more footer leaves its loading state even when dataList is
        // null.
        adapter.loadMoreComplete();
    }

    @Override
    public void queryMyReleaseError(String error) {
        // Stepping back lets the next load-more retry the page that failed, without going below 1.
        if (page > 1) {
            page = page - 1;
        }
        adapter.loadMoreFail();
        ToastUtil.shortToast(getActivity(), error);
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the success handler replaces the list.
        page = 1;
        presenter.queryMyRelease(page + "", pagesize + "");
    }

    @Override
    public void initData() {

    }
}
