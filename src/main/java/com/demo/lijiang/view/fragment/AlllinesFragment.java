/*
 * Shows a paged list of routes for one groupType, five rows at a time, through
 * AlllinesPresenter.Route, and opens ImpressionofLijiang with the tapped route. page drives every
 * request: visibility and the first setView reset it to 1, load-more raises it, RouteSuccess uses
 * it to replace rows on page 1 or append them later, and RouteError steps it back. A static
 * isFirst flag shared by all instances gates the load started from setView and is set back in
 * onDestroy.
 */
package com.demo.lijiang.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.RouteAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.presenter.AlllinesPresenter;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.iView.IAlllinesFragment;
import com.demo.lijiang.widgets.CustomLoadMoreView;
import com.demo.lijiang.widgets.LosLoadDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlllinesFragment extends BaseFragment implements IAlllinesFragment {

    private AlllinesPresenter presenter;
    private int page;
    private String pagesize;
    private RecyclerView rl;
    /**
     * Total taken from the latest RouteSuccess; it bounds load-more.
     */
    private int recordCount;
    private String groupType;
    private List<RouteResponse.DataListBean> routeResponses;
    private int space;
    private RouteAdapter adapter;
    private LosLoadDialog losLoadDialog;
    private SwipeRefreshLayout orderRefresh;
    protected View rootView;
    /**
     * Static, shared by every instance; cleared in setView and set back in onDestroy.
     */
    public  static boolean isFirst=true;
    private static final  int DELAY_MILLIS = 1500;

    public AlllinesFragment() {
        page = 1;
        pagesize = "5";
        space = 8;
        routeResponses = new ArrayList<>();
    }

    public AlllinesFragment(String groupType) {
        this();
        // groupType is only set here, so an instance made with the no-argument constructor sends
        // null.
        this.groupType = groupType;
    }

    @Override
    public View setView(LayoutInflater inflater) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_alllines, null);
        }
        // Presenter and dialog are recreated on every setView call, unlike rootView, and must
        // exist before onFragmentVisibleChange uses them.
        presenter = new AlllinesPresenter(this);
        losLoadDialog = new LosLoadDialog(getActivity());
        if (isFirst){
            isFirst=false;
            onFragmentVisibleChange(true);//第一次被加载不等待setUserVisibleHint()被调用而直接加载数据
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//如果开启预加载则主要在这个方法中判断fragment显示时根据isVisibleToUser状态加载数据
        super.setUserVisibleHint(isVisibleToUser);
        // rl is assigned in initData, so a visibility change that comes before the list exists
        // starts no request.
        if (isVisibleToUser&&rl!=null) {

            onFragmentVisibleChange(true);//在fragment开启预加载并且可见的状态初始化时加载

        }
    }

    /**
     * isVisible is ignored: each call shows the dialog and restarts at page 1.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

            losLoadDialog.show();
            page = 1;
            presenter.Route("APPSJ", "" + pagesize, "" + page, "1001", groupType);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirst = true;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        rl =(RecyclerView) view.findViewById(R.id.route_rl);
        rl.setLayoutManager(new LinearLayoutManager(getActivity()));
        rl.addItemDecoration(new SpaceItemDecoration(space));
        adapter = new RouteAdapter(getActivity(), R.layout.layout_rl_route);
        rl.setAdapter(adapter);
        if (getActivity() != null) {
            View view = getLayoutInflater().inflate(R.layout.nonelijiang, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(view);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 1.5 seconds: with pagesize 5 and recordCount 12, page 1 gives 5 <
                        // 12 so page 2 is asked, 10 < 12 gives page 3, and 15 >= 12 ends loading.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();//设置结束标志
                        } else {
                            page++;
                            presenter.Route("APPSJ", "" + pagesize, "" + page, "1001", groupType);
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, rl);
        //设置自定义的footer
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void RouteSuccess(RouteResponse response) {
        losLoadDialog.dismiss();
        routeResponses = response.dataList;
        recordCount = response.recordCount;
        // Replaced on every response; it reads the route from the adapter at click time and passes
        // it as a Serializable extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ImpressionofLijiang.class);
                intent.putExtra("routeResponse", (Serializable) adapter.getData().get(position));
                startActivity(intent);

            }
        });
        if (routeResponses != null) {
            // An empty page adds no rows.
            if (response.dataList.size() > 0) {
                // An empty page 1 also leaves the rows already shown in place, so the empty view
                // appears only while the adapter holds none.
                if (page == 1) {
                    adapter.setNewData(routeResponses);
                    if (orderRefresh != null) {
                        orderRefresh.setRefreshing(false);
                    }
                } else {
                    adapter.addData(routeResponses);
                }
            }
        } else {
            adapter.setNewData(routeResponses);
        }
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();//设置加载完成标志
    }

    @Override
    public void RouteError(String message) {
        losLoadDialog.dismiss();
        // Only load-more failures step page back and mark the footer failed; a failed first page
        // leaves the footer as it is. The toast is skipped once the fragment has no activity.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

}
