/*
 * Shows a paged list of scenic spots found by a name search, with pull-to-refresh and
 * scroll-to-load-more. The search name comes from an intent extra, either as a plain string or as
 * the short name inside a serialized bean. InitData sends the first request through the presenter
 * and wires up the title bar, list, refresh and click listeners. The presenter answers through
 * searchXlSuccess or searchXlError, which fill the adapter or roll back the page using the shared
 * page and recordCount fields. A press that comes within 300 ms of the previous one is dropped
 * before it reaches any view.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.SearchSpotAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.presenter.SearchSpotPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ISearchSpotActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchSpotActivity extends AppCompatActivity implements ISearchSpotActivity, SwipeRefreshLayout.OnRefreshListener {
    private SearchSpotPresenter presenter;
    private SearchSpotAdapter adapter;
    /**
     * One-based page number sent with each request. Load-more raises it, a failed load-more lowers
     * it again, and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Kept as a string because it is sent as request text. The load-more check parses it back to
     * the number 10.
     */
    private String pagesize = "10";
    private volatile List<SearchResponse.CooperativeScenicSpotAndProductListBean> list_item1 = new ArrayList<>();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView quanbu;
    private TextView fengguang;
    /**
     * Total match count from the latest successful response. Load-more compares it with how many
     * rows the pages so far should hold.
     */
    private int recordCount;
    private static final int DELAY_MILLIS = 1500;
    /**
     * Today's date as yyyy-MM-dd, set once in InitData. Every later request sends this same date.
     */
    private String datess;
    private int pos;
    private String scenicSpotsShortName;
    /**
     * Time of the last ACTION_DOWN, seeded when the activity is built and again in InitData. A
     * touch right after startup can therefore count as a double click.
     */
    private long clicktime = System.currentTimeMillis();

    @Override //分发事件
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only press events are filtered. Move and up events of a gesture still pass through, so a
        // swallowed down event leaves the views without the start of that gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Compares the current time with the previous press and records the current time either way.
     * Example: presses at 1000, 1250 and 1500 ms give gaps of 250 ms twice, so both later presses
     * are dropped. Because each dropped press also moves clicktime forward, a steady stream of
     * fast taps is dropped as a whole.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        clicktime = time;
        if (timeD <= 300) { //这里设置过滤强度
            return true;
        } else {
            return false;
        }
    }

    private com.demo.lijiang.entity.response.SearchResponse.CooperativeScenicSpotAndProductListBean scenicSpotsShortNamelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_spot);

        Intent intent = getIntent();
        if (intent!=null){//携带scenicSpotsShortName
            scenicSpotsShortName = intent.getStringExtra("scenicSpotsShortName");
            scenicSpotsShortNamelist = (SearchResponse.CooperativeScenicSpotAndProductListBean) intent.getSerializableExtra("scenicSpotsShortNamelist");
        }
        losLoadDialog = new LosLoadDialog(this);

        InitData();
    }
    private LosLoadDialog losLoadDialog;
    private void InitData() {
        clicktime = System.currentTimeMillis();
        // The dialog stays up until searchXlSuccess or searchXlError dismisses it. If neither
        // extra was supplied, no request is sent here.
        losLoadDialog.show();
        presenter = new SearchSpotPresenter(this );
        datess = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        if (scenicSpotsShortName!=null){//携带scenicSpotsShortName
            if (scenicSpotsShortName.equals("")){
                presenter.searchXl(pagesize+"",page+"",datess,"7","");

            }else {
                presenter.searchXl(pagesize+"",page+"",datess,"7",scenicSpotsShortName);

            }
        }

        // Not chained to the check above with else. When both extras are present, two first-page
        // requests are sent.
        if (scenicSpotsShortNamelist!=null){ //携带scenicSpotsShortNamelist
            presenter.searchXl(pagesize+"",page+"",datess,"7",scenicSpotsShortNamelist.scenicSpotsShortName);
        }

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int position, String title) {
                switch (position){
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        finish();
                        break;
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        quanbu = (TextView) findViewById(R.id.quanbu);
        fengguang = (TextView) findViewById(R.id.fengguang);
        //获取SwipeRefreshLayout实例
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_comment_srl);
        //设置主题颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        //设置下拉监听
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        //实例化适配器
        adapter = new SearchSpotAdapter(R.layout.layout_travel_rl, list_item1, list_item1, new BaseAdapterListener<SearchResponse.CooperativeScenicSpotAndProductListBean>() {
            @Override
            public void convertView(BaseViewHolder holder, SearchResponse.CooperativeScenicSpotAndProductListBean response) {
            }
        });
        //设置适配器
        recyclerView.setAdapter(adapter);
        // The inflated none_order layout fills the list area and is shown by the adapter whenever
        // its data is empty.
        if (getApplicationContext()!=null){
            View emptyview = getLayoutInflater().inflate(R.layout.none_order,null);
            emptyview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(emptyview);
        }
        /**
         * 设置上拉加载监听
         */
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The Handler is created on the thread that requests more data. The check below
                // runs on that same thread after DELAY_MILLIS, which is 1.5 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {//这里写上拉加载更多网络请求
                        // Example: page 2, page size 10, recordCount 20 gives 20 >= 20, so loading
                        // ends. With recordCount 25, page becomes 3 and a third page is requested.
                        if (page  * Integer.parseInt(pagesize) >= recordCount) {
                            //数据全部加载完毕
                            adapter.loadMoreEnd();
                        } else {//成功获取更多数据
                            page  ++;
                            if (scenicSpotsShortName!=null){//携带scenicSpotsShortName
                                presenter.searchXl(pagesize+"",page+"",datess,"7",scenicSpotsShortName);

                            }else if (scenicSpotsShortNamelist==null) {
                                // Without either extra, an empty keyword is sent, so the search is
                                // not filtered by name.
                                presenter.searchXl(pagesize+"",page+"",datess,"7","");
                            }
                            if (scenicSpotsShortNamelist!=null){//携带scenicSpotsShortNamelist

                                presenter.searchXl(pagesize+"",page+"",datess,"7",scenicSpotsShortNamelist.scenicSpotsShortName);

                            }
                            // Loading is marked complete or failed when the response or the error
                            // arrives, not when the request is sent.
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pos is stored here but not read by any of the code shown.
                pos = position;
                Intent intent = new Intent(SearchSpotActivity.this, ImpressionofLijiang.class);
                // The cast succeeds only if the clicked bean implements Serializable. The bean is
                // passed to the next screen under the key "searchResponse".
                intent.putExtra("searchResponse", (Serializable) adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }



    @Override
    public void searchXlSuccess(SearchResponse response) {
        losLoadDialog.dismiss();
        // Replaces the total on every response, so a refresh picks up a changed count.
        recordCount = response.recordCount;
        // The field now points at the response's own list. Removals in the loop below change that
        // list directly.
        list_item1 = response.cooperativeScenicSpotAndProductList;

        // An empty list skips the loop, so the adapter is left as it was and only loadMoreComplete
        // runs.
        for (int i=0;i<list_item1.size();i++){
            // A response with exactly one item hides both filter labels and shows that item.
            if (list_item1.size()==1){
                quanbu.setVisibility(View.GONE);
                fengguang.setVisibility(View.GONE);
                if (page == 1) {
                    adapter.setNewData(list_item1);
                } else {
                    adapter.addData(list_item1);
                }
            }else {
                // Items whose scenicSpotsId is "0" are removed from the response list by position i,
                // and i steps back so the following item is not skipped.
                if (list_item1.get(i).scenicSpotsId.equals("0")){
                    list_item1.remove(i--);
                    adapter.notifyDataSetChanged();
                }else {
                    // This check is always true inside the loop. When page is 1, setNewData runs
                    // again for each kept item with the same list. On later pages, each kept item
                    // is appended one at a time.
                    if (list_item1.size() > 0) {
                        quanbu.setVisibility(View.VISIBLE);
                        fengguang.setVisibility(View.VISIBLE);
                        //判断是首次加载还是加载更多
                        if (page == 1) {//首次加载，正常绑定数据
                            adapter.setNewData(list_item1);
                            //结束刷新
                            refreshLayout.setRefreshing(false);
                        } else {//加载更多
                            adapter.addData(list_item1.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.shortToast(this, "没有更多数据");
                    }
                }
            }
        }
        // Runs after every successful response, including the single-item and empty cases, so the
        // load-more footer can fire again.
        adapter.loadMoreComplete();
    }

    @Override
    public void searchXlError(String msg) {
        losLoadDialog.dismiss();

        ToastUtil.shortToast(this, msg);
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            // Page 1 is never lowered, so a failed first load or refresh keeps page at 1.
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // With page at 1, searchXlSuccess replaces the adapter data instead of appending to it.
        page = 1;
        //加载数据
        if (scenicSpotsShortName!=null){//携带scenicSpotsShortName
            presenter.searchXl(pagesize+"",page+"",datess,"7",scenicSpotsShortName);

        }else if (scenicSpotsShortNamelist==null) {
            presenter.searchXl(pagesize+"",page+"",datess,"7","");

        }
        if (scenicSpotsShortNamelist!=null){//携带scenicSpotsShortNamelist
            presenter.searchXl(pagesize+"",page+"",datess,"7",scenicSpotsShortNamelist.scenicSpotsShortName);

        }
                // This runs right after the request is sent, not when the answer arrives, so the
                // spinner stops before new data shows.
                refreshLayout.setRefreshing(false);
    }
}
