/*
 * Lists routes a page at a time and keeps only those of one route type. onCreate wires the title
 * bar, the adapter and its load-more listener, then shows the loading dialog and sends the first
 * request. RouteSuccess and RouteError then set the adapter's footer state and may move the page
 * counter. The page field is the only paging state. It is raised before each request and lowered
 * again only when a later page fails, so both callbacks see the page that was just asked for.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.RouteAdapter;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.presenter.RoutePresenter;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.fragment.Travel.OnedaytourFragment;
import com.demo.lijiang.view.iView.IRouteActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 旅游线路, opened from the home page's two route tiles: the routes, a page at a time. The extra
 * "url" ("1" or "2") names the route variant (touristRouteType) the tile stands for; only routes
 * of that type are listed. A tap opens RoutedetailsActivity; 单日游 shows today's one-day tours
 * (OnedaytourFragment) over the list.
 */
public class RouteActivity extends AppCompatActivity implements IRouteActivity {

    /*APP售价*/
    private static final String PRICE_TYPE = "APPSJ";
    /*线路的浏览编码*/
    private static final String PAGE_CODE = "1001";
    /**
     * Rows asked for per request. It is also multiplied by page and compared with recordCount to
     * decide whether more pages remain.
     */
    private static final int PAGE_SIZE = 10;

    private RoutePresenter presenter;
    private RouteAdapter adapter;
    private RecyclerView list;
    private LosLoadDialog losLoadDialog;
    /**
     * Read from the "url" extra. When it is null or empty nothing is filtered out, so every route
     * in the reply is shown.
     */
    private String routeType;
    /**
     * Page of the request in flight, starting at 1. Page 1 replaces the list's data and later
     * pages append to it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourist1_activity_route);
        CommonTitleBar titleBar = findViewById(R.id.route_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Left text or button closes the screen. Right text adds OnedaytourFragment only
                // while R.id.route_oneday holds no fragment, so repeated taps do not stack copies.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT
                        && getSupportFragmentManager().findFragmentById(R.id.route_oneday) == null) {
                    // 单日游 over the list; back returns to the list.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.route_oneday, new OnedaytourFragment())
                            .addToBackStack(null)
                            .commit();
                }
            }
        });
        routeType = getIntent().getStringExtra("url");

        list = findViewById(R.id.route_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RouteAdapter(this, R.layout.layout_rl_route);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RouteActivity.this, RoutedetailsActivity.class);
                // The row's DataListBean goes along as a Serializable extra. RoutedetailsActivity
                // reads it back under the same key and finishes if it is missing.
                intent.putExtra("routeResponse", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that the callbacks see the page being loaded.
                // RouteError lowers it again if that page fails.
                page++;
                request();
            }
        }, list);

        losLoadDialog = new LosLoadDialog(this);
        losLoadDialog.show();
        presenter = new RoutePresenter(this);
        // First page. The loading dialog shown just above is dismissed by whichever callback
        // answers.
        request();
    }

    private void request() {
        // Page size and page number are sent as strings, e.g. "10" and "3".
        presenter.Route(PRICE_TYPE, String.valueOf(PAGE_SIZE), String.valueOf(page), PAGE_CODE);
    }

    @Override
    public void RouteSuccess(RouteResponse response) {
        losLoadDialog.dismiss();
        // Filtering happens here on the client, so a page of 10 rows can yield fewer rows of the
        // wanted type, or none.
        List<RouteResponse.DataListBean> routes = new ArrayList<>();
        if (response != null && response.dataList != null) {
            for (RouteResponse.DataListBean route : response.dataList) {
                // Example: with routeType "2" only routes whose touristRouteType equals "2" are
                // kept; with routeType null every route is kept.
                if (TextUtils.isEmpty(routeType) || routeType.equals(route.touristRouteType)) {
                    routes.add(route);
                }
            }
        }
        if (page == 1) {
            adapter.setNewData(routes);
            // Set only now, so "暂无线路" does not show while the first page is on its way.
            View empty = LayoutInflater.from(this).inflate(R.layout.tourist1_route_empty, list, false);
            adapter.setEmptyView(empty);
        } else {
            adapter.addData(routes);
        }
        // More pages exist only if this page returned rows and the rows seen so far are fewer than
        // recordCount. Example with recordCount 25: page 2 gives 20 < 25, so page 3 is asked for;
        // page 3 gives 30 >= 25, so loading ends.
        boolean more = response != null && response.dataList != null && !response.dataList.isEmpty()
                && page * PAGE_SIZE < response.recordCount;
        if (!more) {
            adapter.loadMoreEnd();
        } else if (routes.isEmpty()) {
            // Nothing of this type on this page: go on with the next one.
            page++;
            request();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void RouteError(String error) {
        losLoadDialog.dismiss();
        // On page 1 there is nothing to step back. The empty view is set instead so the screen is
        // not left blank.
        if (page > 1) {
            // Stops the footer from asking again at once for the page that just failed.
            page--;
            adapter.loadMoreFail();
        } else {
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.tourist1_route_empty, list, false));
        }
        // Only a non-empty message is toasted; an empty error fails without a message.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.shortToast(this, error);
        }
    }
}
