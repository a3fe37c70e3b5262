/*
 * Shows a pull-to-refresh list of a spot's products for the current day through
 * RestaurantPresenter, which answers through the IRestaurantActivity callbacks. onCreate settles
 * the two ids, taking the intent first and the shared PublicConfig values otherwise. It then sets
 * up the list and loads once, and each pull reloads with a date computed afresh. Each reply
 * replaces the whole list and stops the refresh spinner.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.RestaurantAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.presenter.RestaurantPresenter;
import com.demo.lijiang.view.iView.IRestaurantActivity;
import com.demo.lijiang.widgets.MyToast;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 美食 (restaurant products of a scenic spot).
 * Lists today's products of type "CYMS" (餐饮美食) of the spot given as "scenicSpotsId" and
 * "businessOrgId" (else the spot last opened, PublicConfig, as the product tabs do), platform "7".
 * A row opens the product's detail and booking screen (Hot_RemendetailsActivity, "product").
 */
public class RestaurantActivity extends AppCompatActivity implements IRestaurantActivity, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RestaurantAdapter adapter;
    private RestaurantPresenter presenter;
    private String businessOrgId;
    private String scenicSpotsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            businessOrgId = intent.getStringExtra("businessOrgId");
            scenicSpotsId = intent.getStringExtra("scenicSpotsId");
        }
        // Each id falls back on its own, so one can come from the intent and the other from
        // PublicConfig.
        if (TextUtils.isEmpty(businessOrgId)) {
            businessOrgId = PublicConfig.businessOrgId;
        }
        if (TextUtils.isEmpty(scenicSpotsId)) {
            scenicSpotsId = PublicConfig.scenicSpotsId;
        }
        refreshLayout = findViewById(R.id.restaurant_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.restaurant_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        // The adapter binds its rows itself; its row listener is never called.
        adapter = new RestaurantAdapter(R.layout.restaurant_item, new ArrayList<ProductFragmentReponse>(), null);
        // The adapter shows this view whenever its data is empty, such as when a reply returns no
        // products.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.restaurant_empty, recyclerView, false));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only taps on commodity_rel open the detail; any other child id falls through and
                // does nothing.
                if (view.getId() == R.id.commodity_rel) {
                    Intent detail = new Intent(RestaurantActivity.this, Hot_RemendetailsActivity.class);
                    // position indexes the adapter's current data, which the last setNewData put
                    // there.
                    detail.putExtra("product", adapter.getData().get(position));
                    startActivity(detail);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        presenter = new RestaurantPresenter(this);
        // The first load runs without the spinner; onRefresh runs it again on each pull.
        load();
    }

    /**
     * The presenter's parameter names are old; the module sends them as businessOrgId,
     * scenicSpotsId, date, platform and productType.
     */
    private void load() {
        // Computed on every load, so a pull after midnight asks for the new day; the fixed Locale
        // keeps the digits independent of the device language.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        presenter.getProductFragment(businessOrgId, scenicSpotsId, today, "7", "CYMS");
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> response) {
        // Stopped on success and on error alike, so the spinner does not stay after a reply.
        refreshLayout.setRefreshing(false);
        // Replaces the list rather than appending to it; an empty list brings up the empty view.
        adapter.setNewData(response);
    }

    @Override
    public void getProductFragmentError(String error) {
        refreshLayout.setRefreshing(false);
        new MyToast(this, error);
    }
}
