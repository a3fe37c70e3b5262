/*
 * Shows platform posts in a two-column staggered grid, four per page, loaded through
 * PlatformPresenter with no login check. Becoming visible resets to page 1 and queries. The
 * load-more callback waits 1.5 seconds, then requests the next page or ends loading once page
 * times page size reaches recordCount. A success replaces the list on page 1 and appends
 * otherwise, while an error steps the page back so it is retried; tapping an item opens its detail
 * screen.
 */
package com.demo.lijiang.view.fragment.Home;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.QueryPlatformAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.presenter.PlatformPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.iView.IPlatformFragment;
import com.demo.lijiang.widgets.CustomLoadMoreView;

import java.io.Serializable;

public class PlatformFragment extends BaseFragment implements IPlatformFragment {

    protected View rootView;
    private RecyclerView remenlist;
    private QueryPlatformAdapter adapter;
    PlatformPresenter presenter ;
    private int page =  1;
    /**
     * Four items per page, so after page 3 the grid holds up to 12 items.
     */
    private String pagesize =  "4";
    private int recordCount;
    private static final int DELAY_MILLIS = 1500;
    @Override
    public View setView(LayoutInflater inflater) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.platform_fragment, null);
            // Registered only on the first inflate and unregistered in onDestroy.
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

        // 可见时查询平台列表
        if (isVisibleToUser&&remenlist != null) {
            // A new presenter is made on each visible event and is also used by the load-more
            // callback.
            presenter = new PlatformPresenter(this);
             // Restarts from page 1, so becoming visible again replaces the list instead of
             // appending a later page.
             page = 1;
             presenter.queryPlatform(page+"", pagesize+"");
        }
    }

    @Override
    public void initView() {

        remenlist = view.findViewById(R.id.remenlist);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        remenlist.setLayoutManager(staggeredGridLayoutManager);
        adapter = new QueryPlatformAdapter(R.layout.list_item0, getActivity());
        remenlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImpressionofLijiang.class );
                // The tapped item is passed whole as a Serializable extra under
                // "platformResponse".
                intent.putExtra("platformResponse", (Serializable) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, page 3 times 4 gives 12: a recordCount of 12 ends loading,
                        // while 13 requests page 4.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            // Incremented before the request; queryPlatformError undoes it if the
                            // request fails.
                            page = page + 1;
                            presenter.queryPlatform(page + "", pagesize + "");
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, remenlist);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void queryPlatformSuccess(PlatformResponse platformResponse) {
        // Integer.parseInt throws if recordCount is not numeric; the value feeds the next
        // load-more check.
        recordCount = Integer.parseInt(platformResponse.recordCount);

        if (platformResponse.dataList != null && platformResponse.dataList.size() >= 0) {
            // Page 1 replaces the grid, and later pages are appended to it.
            if (page == 1)
                adapter.setNewData(platformResponse.dataList);
            else
                adapter.addData(platformResponse.dataList);
        }
        // Always called, so the load-more footer stops spinning even when dataList is null.
        adapter.loadMoreComplete();
    }

    @Override
    public void queryPlatformError(String error) {
        // Undoes the failed increment so the next load-more asks for the same page; page 1 is
        // never reduced.
        if (page > 1) {
            page = page - 1;
        }
        adapter.loadMoreFail();
        ToastUtil.shortToast(getActivity(),error);
    }

    @Override
    public void initData() {

    }


}
