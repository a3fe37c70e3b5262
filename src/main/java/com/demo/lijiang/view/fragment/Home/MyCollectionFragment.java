/*
 * Shows the logged-in user's collected posts in a two-column staggered grid, loaded one page at a
 * time through MyCollectionPresenter. When the fragment becomes visible with a saved user, it
 * resets to page 1 and queries. The adapter's load-more callback waits 1.5 seconds, then either
 * requests the next page or ends loading once page times page size reaches the count the last
 * response reported. queryMyCollectionSuccess replaces the list for page 1 and appends later
 * pages, while queryMyCollectionError steps the page back so the same page is asked for again.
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
import com.demo.lijiang.adapter.MyCollectionAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.MyCollectionPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.iView.IMyCollectionFragment;
import com.demo.lijiang.widgets.CustomLoadMoreView;

import java.io.Serializable;

public class MyCollectionFragment extends BaseFragment implements IMyCollectionFragment {

    protected View rootView;
    private MyCollectionPresenter presenter;
    private RecyclerView remenlist;
    private MyCollectionAdapter adapter;
    /**
     * 1-based number of the last requested page; the error handler steps it back after a failure.
     */
    private int page = 1;
    /**
     * Kept as a string, sent as is in queries and parsed for the load-more check.
     */
    private String pagesize = "10";
    /**
     * Set from the response's pageCount field and compared with page times pagesize to decide
     * whether more pages remain.
     */
    private int recordCount;
    private static final int DELAY_MILLIS = 1500;
    private UserInfo userInfo = null;

    @Override
    public View setView(LayoutInflater inflater) {
        // Read on every setView; null means not logged in, and then no query runs when the
        // fragment becomes visible.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mycollection_fragment, null);
            // Registered only when the view is first inflated, matched by the unregister in
            // onDestroy.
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

        // 可见时，已登录则查询收藏列表
        if (isVisibleToUser && remenlist != null) {
            presenter = new MyCollectionPresenter(this);
            if (userInfo != null) {
                // Going back to page 1 makes the success handler replace the list instead of
                // appending to it.
                page = 1;
                presenter.queryMyCollection("1", page + "", pagesize + "");
            }
        }
    }

    @Override
    public void initView() {
        presenter = new MyCollectionPresenter(this);
        remenlist = view.findViewById(R.id.remenlist);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        remenlist.setLayoutManager(staggeredGridLayoutManager);
        adapter = new MyCollectionAdapter(R.layout.list_item0, getActivity());
        remenlist.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, page 2 with pagesize 10 gives 20: a count of 20 ends
                        // loading, while a count of 25 requests page 3.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            // Incremented before the request; queryMyCollectionError undoes it if
                            // the request fails.
                            page = page + 1;
                            presenter.queryMyCollection("1", page + "", pagesize + "");
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, remenlist);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void queryMyCollectionSuccess(MyCollectionResponse myCollectionResponse) {
        // Stored for the next load-more check; Integer.parseInt throws if the field is not a
        // number.
        recordCount = Integer.parseInt(myCollectionResponse.pageCount);


        // The listener is replaced on every response; it reads the tapped row from the adapter,
        // which holds every page loaded so far.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items whose overduFlag is "N" open the detail screen, with the whole item
                // passed as a Serializable extra; any other flag shows the expired-post toast.
                if(((MyCollectionResponse.MyCollectionFileListBean) adapter.getData().get(position)).overduFlag.equals("N")){
                    Intent intent = new Intent(getActivity(), ImpressionofLijiang.class );
                    intent.putExtra("myCollectionResponse", (Serializable) adapter.getData().get(position));
                    startActivity(intent);
                }else {
                    ToastUtil.shortToast(getActivity(),"帖子已过期");
                }

            }
        });
        if (myCollectionResponse.myCollectionFileList != null && myCollectionResponse.myCollectionFileList.size() >= 0) {
            // Page 1 replaces what the adapter holds, and later pages are added after it.
            if (page == 1)
                adapter.setNewData(myCollectionResponse.myCollectionFileList);
            else
                adapter.addData(myCollectionResponse.myCollectionFileList);
        }
        // Runs even when the list is null, so the load-more footer always leaves its loading
        // state.
        adapter.loadMoreComplete();
    }

    @Override
    public void queryMyCollectionError(String error) {
        // Undoes the increment from the load-more callback so the next attempt asks for the same
        // page; page 1 stays at 1.
        if (page > 1) {
            page = page - 1;
        }
        adapter.loadMoreFail();
        ToastUtil.shortToast(getActivity(), error);
    }


    @Override
    public void initData() {

    }
}
