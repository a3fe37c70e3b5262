/*
 * Shows the user's orders for one groupType as a paged list with pull-to-refresh and load-more,
 * and runs pay, cancel, refund and comment actions on a row. Each load goes through
 * AllFragmentPresenter.getOrderInfo and returns to getOrderSuccess or getOrderError, where the
 * shared page field decides whether rows replace the list (page 1) or are appended. Pay and refund
 * store the clicked row index in pos or positions before their request, and the matching success
 * callback reads it back; cancel, refund and review success all end in a page-1 reload. The first
 * load is started from setView or from a bus event, gated by the static isFirst flag that
 * onDestroy sets back to true.
 */
package com.demo.lijiang.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.AllOrderAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.event.AddCommentEvents;
import com.demo.lijiang.event.OrderdetailsEvent;
import com.demo.lijiang.presenter.AllFragmentPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.AddCommentActivity;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.MyCommentActivity;
import com.demo.lijiang.view.activity.OrderDetailsWebActivity;
import com.demo.lijiang.view.iView.IAllFragment;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MeassagenoticeDialogs;
import com.demo.lijiang.widgets.examineDialogs;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Acts as the view for AllFragmentPresenter through IAllFragment and as the refresh listener of
 * its own SwipeRefreshLayout.
 */
public class AllFragment extends BaseFragment implements IAllFragment, SwipeRefreshLayout.OnRefreshListener {


    /**
     * page is the last page requested, starting at 1; recordCount is the total reported by the
     * latest response and bounds load-more; pos and positions hold the row index of the pending
     * pay query and refund, read back in queryCusOrderSuccess and refundOrderSuccess.
     */
    private int mShowType, space, page, recordCount, pos, positions;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout orderRefresh;
    private LosLoadDialog iosLoadDialog;
    private List<OrderInfoResponse.DataListBean> orderInfoResponses;
    private String groupType;
    private Stack<View> stack;
    protected View rootView;
    private AllFragmentPresenter allFragmentPresenter;
    private AllOrderAdapter mAdapter;
    /**
     * Static, so it is shared by every AllFragment instance: once one instance has loaded from
     * setView or an event, the others skip that first load until some onDestroy sets it back to
     * true.
     */
    public  static boolean isFirst=true;
    /**
     * Kept as a string because the presenter takes strings; load-more parses it with
     * Integer.parseInt, so it must stay a decimal number.
     */
    private String pagesize;

    private static final  int DELAY_MILLIS = 1500;
    /**
     * Snapshot of the adapter's rows taken on a pay click and read at index pos when the batch
     * query returns.
     */
    private List<OrderInfoResponse.DataListBean> datas;
    /**
     * Defaults: first page 1, eight rows per page, and 8 passed to SpaceItemDecoration as the gap
     * between rows.
     */
    public AllFragment() {
        mShowType = 0;
        space = 8;
        page = 1;
        pagesize = "8";
        orderInfoResponses = new ArrayList<>();;
    }

    public AllFragment(String groupType) {
        this();
        this.groupType = groupType;
        // setView reads the value back with keptArgument under the same key.
        keepArgument("groupType", groupType);
    }


    @Override
    public View setView(LayoutInflater inflater) {
        groupType = keptArgument("groupType", groupType);
        // The view is inflated once per instance; registering on AppBus and creating the dialog
        // only here keeps a repeated setView call from registering the same object again or
        // replacing the dialog.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all, null);
            AppBus.getInstance().register(this);
            iosLoadDialog = new LosLoadDialog(getActivity());
        }

        // A presenter is built on every call, and initView builds another; whichever ran last is
        // the one later requests use.
        allFragmentPresenter = new AllFragmentPresenter(this);
        // onFragmentVisibleChange needs iosLoadDialog and the presenter, which is why it runs only
        // after both exist.
        if (isFirst){
           isFirst=false;
          onFragmentVisibleChange(true);//第一次被加载不等待setUserVisibleHint()被调用而直接加载数据
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the shared flag lets the next AllFragment load from setView again; the
        // unregister pairs the register in setView.
        isFirst=true;
        AppBus.getInstance().unregister(this);
    }
    @Subscribe
    public void OrderdetailsEvent(OrderdetailsEvent event) {
        if (isFirst){
            isFirst=false;
            onFragmentVisibleChange(true);//第一次被加载不等待setUserVisibleHint()被调用而直接加载数据
        }

    }
    @Subscribe
    public void AddCommentEvents(AddCommentEvents events) {
        if (isFirst){
            isFirst=false;
            onFragmentVisibleChange(true);//第一次被加载不等待setUserVisibleHint()被调用而直接加载数据
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//如果开启预加载则主要在这个方法中判断fragment显示时根据isVisibleToUser状态加载数据
        super.setUserVisibleHint(isVisibleToUser);
        // recyclerView is set in initView, so this check keeps a visibility change that arrives
        // before the views exist from starting a request.
        if (isVisibleToUser&&recyclerView!=null) {

            onFragmentVisibleChange(true);//在fragment开启预加载并且可见的状态初始化时加载

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * isVisible is ignored. Each call shows the dialog and fetches page 1, so a call after
     * scrolling replaces the list instead of appending the last page again.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        iosLoadDialog.show();
        page = 1;
        allFragmentPresenter.getOrderInfo("" + pagesize, "" + page, groupType);

    }


    @Override
    public void initView() {
        allFragmentPresenter = new AllFragmentPresenter(this);
        orderRefresh = view.findViewById(R.id.order_refresh);
        recyclerView = view.findViewById(R.id.order_list_recycler);
        orderRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));//设置SwipeRefreshLayout初始背景色
        orderRefresh.setOnRefreshListener(this);//刷新监听器
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));//设置recyclerview布局管理器
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));//添加item间距
        mAdapter = new AllOrderAdapter(mActivity, R.layout.allorderlist_item);
        recyclerView.setAdapter(mAdapter);
        if (getActivity() != null) {
            View view = getLayoutInflater().inflate(R.layout.none_order, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mAdapter.setEmptyView(view);
        }

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Handler() with no argument posts to the current thread's looper. After the 1.5
                // second delay: with pagesize 8 and recordCount 20, page 1 gives 8 < 20 so page 2
                // is asked, 16 < 20 gives page 3, and 24 >= 20 ends loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            mAdapter.loadMoreEnd();//设置结束标志
                        } else {
                            // page is raised before the request so getOrderSuccess appends the
                            // rows; getOrderError lowers it again.
                            page++;
                            allFragmentPresenter.getOrderInfo("" + pagesize, "" + page, groupType);
                            // The load-more footer is closed when the result or the error comes
                            // back, not as soon as the request is sent.
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.orderPayShowFlag:
                        // pos and datas are stored because the batch query answers asynchronously
                        // and queryCusOrderSuccess needs the row it was asked for.
                        pos = position;
                        datas = adapter.getData();
                        allFragmentPresenter.queryCusOrder(mAdapter.getData().get(position).orderBatchId);//查询订单批次

                        break;
                    case R.id.orderReturnShowFlag:
                        MeassagenoticeDialogs.getInstance().showDialog(getActivity(), "尊敬的用户，您正在发起订单退订，你确定要取消订单吗?", 2);
                        // The dialog is a shared singleton, so each click sets its listener anew;
                        // positions is set only on ok, so refundOrderSuccess finds the row that
                        // was confirmed.
                        MeassagenoticeDialogs.getInstance().setDialogClickListener(new MeassagenoticeDialogs.DialogClickListener() {
                            @Override
                            public void ok() {
                                MeassagenoticeDialogs.getInstance().dialogClose();
                                iosLoadDialog.show();
                                positions = position;
                                allFragmentPresenter.refundOrder(mAdapter.getData().get(position).orderBatchNO);

                            }

                            @Override
                            public void quxiao() {
                                MeassagenoticeDialogs.getInstance().dialogClose();

                            }
                        });
                        break;
                    case R.id.orderCancelShowFlag:
                        MeassagenoticeDialogs.getInstance().showDialog(getActivity(), "尊敬的用户，您正在发起订单取消，你确定要取消订单吗?", 2);
                        MeassagenoticeDialogs.getInstance().setDialogClickListener(new MeassagenoticeDialogs.DialogClickListener() {
                            @Override
                            public void ok() {
                                MeassagenoticeDialogs.getInstance().dialogClose();
                                iosLoadDialog.show();
                                // Cancel keeps no index: its success callback only reloads page 1.
                                allFragmentPresenter.cancelOrder(mAdapter.getData().get(position).orderBatchNO);
                            }

                            @Override
                            public void quxiao() {
                                MeassagenoticeDialogs.getInstance().dialogClose();

                            }
                        });
                        break;
                    case R.id.wait_coment:
                        Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                        // The row is passed as a Serializable extra, so the adapter's item type
                        // must implement Serializable or the cast throws.
                        intent.putExtra("orderInfos", (Serializable) adapter.getData().get(position));
                        startActivity(intent);
                        break;
                    case R.id.pingjia:
                        startActivity(new Intent(getActivity(), MyCommentActivity.class));
                        break;
                }

            }
        });

    }

    @Override
    public void initData() {
        stack = new Stack<>();
    }

    @Override
    public void getOrderSuccess(OrderInfoResponse response) {
        iosLoadDialog.dismiss();
        orderInfoResponses = response.dataList;
        // The click listener is replaced on every response; it reads the row from the adapter at
        // click time, so it opens whatever row is shown at that position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), OrderDetailsWebActivity.class);
                intent.putExtra("orderInfos", (Serializable) adapter.getData().get(position));
                startActivity(intent);

            }
        });
        // recordCount is taken from each response, so load-more compares against the latest total.
        recordCount = response.recordCount;
        if (orderInfoResponses != null) {
            // Page 1 replaces the rows even when it is empty, so the empty view shows; an empty
            // later page adds nothing.
            if (response.dataList.size() > 0 || page == 1) {
            if (page == 1) {
                mAdapter.setNewData(orderInfoResponses);
                // Closes the pull spinner only for page-1 results.
                orderRefresh.setRefreshing(false);
            } else {
                mAdapter.addData(orderInfoResponses);
                }
            }

        } else {
            // With a null dataList the adapter is given null directly and the page-1 and append
            // branches are skipped.
            mAdapter.setNewData(orderInfoResponses);
        }
        mAdapter.notifyDataSetChanged();
        // Called for every page, page 1 included, so the footer is ready for the next scroll.
        mAdapter.loadMoreComplete();//设置加载完成标志
    }

    @Override
    public void getOrderError(String message) {
        ToastUtil.shortToast(getActivity(), message);
        iosLoadDialog.dismiss();
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            page--;
        }
        // loadMoreFail is called for page 1 as well, leaving the footer in its failed state.
        mAdapter.loadMoreFail();
    }

    @Override
    public void getOrderError1(String message) {
        // Only closes the dialog; no message is shown.
        iosLoadDialog.dismiss();
    }

    @Override
    public void getOrderSuccess1(OrderInfoResponse response) {

    }

    @Override
    public void queryCusOrderSuccess(QueryCusOrderResponse response) {
        // Runs after a pay click: combines the query's auto time, batch number and pay amount with
        // the row at pos; orderBatchId comes from the adapter's current rows and orderInfos from
        // the datas snapshot, so both expect pos to still point at the clicked row.
        Intent intent = new Intent(getActivity(), MaketOrderActivity.class);
        intent.putExtra("orderAutoTime", response.orderAutoTime);
        intent.putExtra("orderBatchNO", response.orderBatchNO);
        intent.putExtra("orderBatchId", mAdapter.getData().get(pos).orderBatchId);
        intent.putExtra("actualPayAmout", response.acountPayAmount);
        intent.putExtra("orderInfos", datas.get(pos));
        startActivity(intent);

    }

    @Override
    public void queryCusOrderError(String message) {

    }

    @Override
    public void cancelOrderSuccess() {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(getActivity(), "取消订单成功");
        // Reloads from page 1, so the result replaces the list.
        page = 1;
        allFragmentPresenter.getOrderInfo("" + pagesize, "" + page, groupType);
    }

    @Override
    public void cancelOrderError(String message) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(getActivity(), message);
    }
    @Override
    public void orderManagerSuccess(OrderManagerResponse response) {

    }

    @Override
    public void orderManagerError(String message) {

    }

    @Override
    public void findBatchOrderSuccess(findBatchOrderResponse response) {

    }

    @Override
    public void findBatchOrderError(String message) {

    }
    @Override
    public void refundOrderSuccess() {
        iosLoadDialog.dismiss();
        // PublicConfig.code is not set in this class; when it equals "53001" a reason dialog opens
        // first. The toast and reload below run in either case, so the list reloads while that
        // dialog is still showing.
        if (PublicConfig.code != null) {
            if (PublicConfig.code.equals("53001")) {
                // The order number is read now, before the reload below replaces the rows.
                final String orderBatchNO = mAdapter.getData().get(positions).orderBatchNO;
                examineDialogs.getInstance().showDialog(getActivity(), "尊敬的用户，退订需要审核，请填写退订理由", 1);
                examineDialogs.getInstance().setDialogClickListener(new examineDialogs.DialogClickListener() {
                    @Override
                    public void ok(String ed_text) {
                        examineDialogs.getInstance().dialogClose();
                        iosLoadDialog.show();
                        // Sends the typed reason with the order number captured above; the answer
                        // arrives in examineSuccess or examineError.
                        allFragmentPresenter.examine(ed_text, orderBatchNO);
                    }

                    @Override
                    public void quxiao() {
                        examineDialogs.getInstance().dialogClose();
                    }
                });
            }
        }
        ToastUtil.shortToast(getActivity(), "退订成功");
        page = 1;
        allFragmentPresenter.getOrderInfo("" + pagesize, "" + page, groupType);
    }

    @Override
    public void refundOrderError(String message) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(getActivity(), message);
    }

    @Override
    public void examineSuccess(String message) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(getActivity(), "提交退订审核成功");
        // After the reason is accepted, reloads from page 1 so the result replaces the list.
        page = 1;
        allFragmentPresenter.getOrderInfo("" + pagesize, "" + page, groupType);
    }

    @Override
    public void examineError(String message) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(getActivity(), message);

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the result replaces the list; the spinner is stopped right away, and
        // getOrderSuccess stops it again when page 1 arrives.
        page = 1;
        allFragmentPresenter.getOrderInfo("" + pagesize, "" + page, groupType);
        orderRefresh.setRefreshing(false);
    }


}
