/*
 * Shows travel notes in a two-column staggered grid and opens ImpressionofLijiang with the tapped
 * item. Pages of 10 are fetched through TouristtravelsPresenter: initView and setUserVisibleHint
 * each request page 1, and the load-more listener waits DELAY_MILLIS, then either ends loading or
 * advances page and requests the next one. queryTravelsListSuccess stores recordCount, replaces
 * the list when page is 1 and appends otherwise. queryTravelsListError steps page back, so the
 * next load-more asks for the same page again.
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
import com.demo.lijiang.adapter.TouristtravelsAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.presenter.TouristtravelsPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.iView.ITouristtravelsFragment;
import com.demo.lijiang.widgets.CustomLoadMoreView;

import java.io.Serializable;

public class TouristtravelsFragment extends BaseFragment implements ITouristtravelsFragment {

    private RecyclerView remenlist;
    protected View rootView;
    /**
     * Wait in milliseconds before a load-more request decides whether to fetch or end, so the
     * footer shows for a moment before the next page arrives.
     */
    private static final int DELAY_MILLIS = 1500;
    private TouristtravelsAdapter adapter;
    /**
     * Total record count from the last successful response; compared with page times page size to
     * tell whether more pages remain.
     */
    private int recordCount;
    /**
     * The 1-based page last requested; the success callback reads it to choose between replacing
     * and appending.
     */
    private int page = 1;

    /**
     * Kept as a string because the presenter takes string arguments; it is parsed back to an int
     * for the end-of-list check.
     */
    private String pagesize = "10";
    TouristtravelsPresenter presenter;

    @Override
    public void initView() {
        presenter = new TouristtravelsPresenter(this);

        // Always asks for page 1 here even if page was advanced earlier, and setUserVisibleHint
        // resets page to 1 before requesting.
        presenter.queryTravelsLis("1", "10");

        remenlist = (RecyclerView) view.findViewById(R.id.remenlist);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        remenlist.setLayoutManager(manager);
        adapter = new TouristtravelsAdapter(R.layout.list_item0, getActivity());
        remenlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                // The item must implement Serializable to go into the intent; otherwise the cast
                // throws ClassCastException.
                intent.putExtra("listResponse", (Serializable) adapter.getData().get(position));
                startActivity(intent);
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with page 2 and size 10, 20 items are on screen; if recordCount
                        // is 20, loading ends, and if it is 25, page becomes 3 and the next 10 are
                        // requested.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            page++;
                            presenter.queryTravelsLis(page + "", pagesize + "");
                            // Loading is marked complete or failed when the result or the error
                            // arrives, not right after the request is sent.
                        }
                    }
                }, DELAY_MILLIS);


            }
        }, remenlist);

        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void initData() {

    }

    @Override
    public View setView(LayoutInflater inflater) {
        // The inflated root is cached, so inflation and bus registration happen once per fragment
        // instance even if setView runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.touristtravels_fragment, null);
            AppBus.getInstance().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus registration made in setView.
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //isVisibleToUser为true表示该Fragment已显示
            if (remenlist != null) {
                presenter = new TouristtravelsPresenter(this);
                page = 1;
                presenter.queryTravelsLis(page + "", pagesize + "");
            }
        }
    }

    @Override
    public void queryTravelsListSuccess(TravelsListResponse travelsListResponse) {
        if (travelsListResponse != null) {

            // recordCount arrives as a string; Integer.parseInt throws NumberFormatException if it
            // is not numeric.
            recordCount = Integer.parseInt(travelsListResponse.recordCount);

            if (travelsListResponse.dataList != null && travelsListResponse.dataList.size() >= 0) {
                if (page == 1) {
                    adapter.setNewData(travelsListResponse.dataList);
                } else {
                    adapter.addData(travelsListResponse.dataList);
                }
            }

        }
        // Runs even when the response is null, so the load-more footer always leaves its loading
        // state.
        adapter.loadMoreComplete();
    }

    @Override
    public void queryTravelsListError(String error) {
        // Undoes the page++ from the load-more listener so a retry requests the same page; page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
        ToastUtil.shortToast(getActivity(), error);
    }
}
