/*
 * Lists recommended products in a two-column grid, paging them from PopularPresenter six at a time
 * with pull-to-refresh and load-more. The "types" extra picks one of two query codes, and the
 * value "1" also retitles the screen. Every request reuses that code, the page size, the fixed "7"
 * argument and the date captured once in intdata. intview must run before intdata, because intdata
 * registers the load-more listener on the adapter that intview creates. getfindRecommendSuccess
 * replaces the grid for page 1 and appends any other page, while getfindRecommendError rolls the
 * page back so the next load-more asks for the same page again.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.FindRecommendAdapter;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.presenter.PopularPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IPopularActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
* todo 热门推荐数据列表界面
* */
public class PopularActivity extends AppCompatActivity implements IPopularActivity, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView remenlist;
    private FindRecommendAdapter findRecommendAdapter;
    //   todo PopularPresenter层对象调用
    private PopularPresenter popularPresenter;
    /**
     * Both load-more and pull-to-refresh wait this 1500 ms on the main thread before sending their
     * request.
     */
    private static final int DELAY_MILLIS = 1500;
    private SwipeRefreshLayout contactsRefresh;
    /**
     * Reassigned to each response's page list in getfindRecommendSuccess, so it holds only the
     * latest page, not every row shown.
     */
    private volatile List<FindRecommendRespone.CooperativeProductResultListBean> list_item1 = new ArrayList<>();
    /**
     * Starts at 1, so the first request in intdata asks for page "1"; onRefresh resets it to 1 and
     * each load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * Kept as a string because it is concatenated straight into every request; the load-more check
     * parses it back to 6.
     */
    private String pagesize = "6";
    /**
     * Total count reported by the last successful response; load-more stops once page times page
     * size reaches it.
     */
    private int recordCount;
    private int space = 6;
    //   todo 防多击
    private long clicktime = System.currentTimeMillis();
    //   todo 类型，1查询景区联票，其他查询热门推荐
    private String types;
    /**
     * Today's date as yyyy-MM-dd, set once in intdata and reused by every later page and refresh
     * for as long as the screen stays open.
     */
    private String datess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves types null, yet intview, intdata and onRefresh all call
            // types.equals, so callers must supply it.
            types = intent.getStringExtra("types");
        }
//todo 绑定视图
        intview();
        intdata();
    }

    public void intview() {
        remenlist = findViewById(R.id.remenlist);
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        // Only "1" changes the title; any other value keeps the layout's default title and uses
        // the recommendation query code.
        if (types.equals("1")) {
            titlebar.getCenterTextView().setText("景区联票");
        }
//todo 标题栏点击事件
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left text action closes the screen; other title bar actions are
                // ignored.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
//todo 下拉刷新控件
        contactsRefresh = findViewById(R.id.contacts_people_refresh);
        contactsRefresh.setOnRefreshListener(this);
        contactsRefresh.setColorSchemeResources(R.color.colorAccent);
//todo 两列网格布局
        remenlist.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // The strike-through is applied on every bind, so recycled row views carry it whichever
        // item they show.
        findRecommendAdapter = new FindRecommendAdapter(R.layout.list_item0, list_item1, new BaseAdapterListener<FindRecommendRespone.CooperativeProductResultListBean>() {
            @Override
            public void convertView(BaseViewHolder helper, FindRecommendRespone.CooperativeProductResultListBean item) {
//todo  设置原价删除线
                TextView original_price = helper.getView(R.id.original_price);
                original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            }
        });
        remenlist.setAdapter(findRecommendAdapter);
    }

    /*
    防多击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is tested; returning true consumes that press before any view in the
        // window gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // clicktime is updated even when a press is rejected, so a run of taps each under 300 ms
        // apart stays blocked until a gap of more than 300 ms. Example: presses 250 ms and then
        // 500 ms after an accepted one are both rejected, since each gap is 250 ms. Because the
        // field is set at construction, a press within 300 ms of creation is rejected too.
        long timeD = time - clicktime;
        clicktime = time;
        if (timeD <= 300) {
            return true;
        } else {
            return false;
        }
    }

    public void intdata() {
        // Formatted with the device's default time zone and locale.
        SimpleDateFormat formatdatess = new SimpleDateFormat("yyyy-MM-dd");
        String formatdate = formatdatess.format(new Date(System.currentTimeMillis()));
        datess = formatdate;
//todo 实例化presenter
        popularPresenter = new PopularPresenter(this);
//todo 判断调用不同的接口方法以获取景区联票信息和热门推荐信息
        if (types.equals("1")) {
            // The first request always asks for page 1 with the query code chosen by types.
            popularPresenter.gefindRecommend("" + pagesize, "" + page, "7", datess, "SJDJQPWJQLPTJ");
        } else {
            popularPresenter.gefindRecommend("" + pagesize, "" + page, "7", datess, "SJDSYRMTJ");
        }

        /*
        todo 上拉加载
        */
        findRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example with recordCount 14 and page size 6: after page 1, 6 < 14, so
                        // page 2 is requested; after page 2, 12 < 14, so page 3 is requested;
                        // after page 3, 18 >= 14 and load-more ends.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            findRecommendAdapter.loadMoreEnd();//将关闭上拉加载
                        } else {
                            if (types.equals("1")) {
                                // page is advanced before the request, so the response handler
                                // sees the page the data belongs to; getfindRecommendError undoes
                                // the step on failure.
                                page++;
                                popularPresenter.gefindRecommend("" + pagesize, "" + page, "7", datess, "SJDJQPWJQLPTJ");
                                // loadMoreComplete is called when the response arrives, not right
                                // after the request is sent.
                            }else {
                                page++;
                                popularPresenter.gefindRecommend("" + pagesize, "" + page, "7", datess, "SJDSYRMTJ");
                            }
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, remenlist);
    }

    /*
     * todo 热门推荐数据 成功返回数据
     * */
    @Override
    public void getfindRecommendSuccess(FindRecommendRespone findRecommendRespone) {
        // parseInt throws NumberFormatException if recordCount is not a plain integer string.
        recordCount = Integer.parseInt(findRecommendRespone.recordCount);
        list_item1 = findRecommendRespone.cooperativeProductResultList;
        if (list_item1.size() > 0) {
            // Only page 1 (the initial load or a refresh) replaces the adapter data; any other page
            // is appended to whatever is already shown.
            if (page == 1) {
                findRecommendAdapter.setNewData(list_item1);
                // On success the refresh spinner is cleared only on a non-empty page-1 response; an
                // empty refresh leaves it spinning.
                contactsRefresh.setRefreshing(false);
            } else {
                findRecommendAdapter.addData(list_item1);
            }
            findRecommendAdapter.notifyDataSetChanged();
        } else {
            // An empty page leaves the grid unchanged and only shows a toast.
            ToastUtil.shortToast(this, "暂时没有评论");
        }
        // Runs for every successful response, empty or not, so the load-more footer always returns
        // to idle.
        findRecommendAdapter.loadMoreComplete();
        // Set again on each success, replacing the previous listener.
        findRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Resetting the guard's clock makes another press on this screen within 300 ms,
                // such as a second tap before the detail screen appears, be rejected.
                clicktime = System.currentTimeMillis();
                Intent intent = new Intent(PopularActivity.this, Hot_RemendetailsActivity.class);
                // The bean is read from the adapter's data, which covers every appended page, not
                // from list_item1.
                FindRecommendRespone.CooperativeProductResultListBean cooperativeProductResultListBean = (FindRecommendRespone.CooperativeProductResultListBean) adapter.getData().get(position);
                intent.putExtra("findRecommendRespone", cooperativeProductResultListBean);
                startActivity(intent);
            }
        });

    }

    /*
     * todo 热门推荐数据 出错
     * */
    @Override
    public void getfindRecommendError() {
        // Clears the spinner whether the failed request was a refresh, the first load or a
        // load-more.
        contactsRefresh.setRefreshing(false);
        ToastUtil.shortToast(this, "加载失败");
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            // Example: load-more moved page from 2 to 3 and that request failed, so page returns
            // to 2 and the retry increments it to 3 again; page is never taken below 1.
            page--;
        }
        findRecommendAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reset inside the delayed runnable, so page keeps its old value during the 1.5 s
                // wait; the page-1 response then replaces all rows instead of appending.
                page = 1;
                if (types.equals("1")) {
                    popularPresenter.gefindRecommend("" + pagesize, "" + page, "7", datess, "SJDJQPWJQLPTJ");
                } else {
                    popularPresenter.gefindRecommend("" + pagesize, "" + page, "7", datess, "SJDSYRMTJ");
                }
            }
        }, DELAY_MILLIS);
    }
}
