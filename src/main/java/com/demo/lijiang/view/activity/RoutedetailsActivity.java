/*
 * Shows one route handed over by RouteActivity and acts on it through RoutedetailPresenter.
 * onCreate reads the route and finishes at once if it is absent. Otherwise it starts a location
 * lookup, fills the views in showRoute and wires the buttons. Collect and book need a stored user;
 * the other three buttons only start screens. The location fix arrives later into longitude and
 * latitude, which the collect request reads at tap time, so an early tap sends "0.0" for both.
 * Booking first asks queryUnpaidOrder: an empty reply books anew, and a non-empty one offers to
 * pay the existing order.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.RoutedetailPresenter;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IRoutedetailsActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 线路详情 of a route from RouteActivity (extra "routeResponse"): picture, name, keywords, start
 * city, price and popularity; 收藏 keeps it in the user's collection, 立即预订 first checks for an
 * unpaid order of the route, 查看行程 opens the route's page, 导游说明 / 司机说明 the documents on the
 * route's guide and driver.
 */
public class RoutedetailsActivity extends AppCompatActivity implements IRoutedetailsActivity {

    /*线路产品*/
    private static final String PRODUCT_TYPE = "LYXL";
    /*收藏（"1" 是分享转发）*/
    private static final String JOIN_COLLECTION = "2";
    /*业务类型：线路*/
    private static final String BUSINESS_ROUTE = "3";

    /**
     * The route on screen. It is non-null after the check in onCreate, and every button handler
     * relies on that.
     */
    private RouteResponse.DataListBean route;
    private RoutedetailPresenter presenter;
    /**
     * Disabled while a collect request is in flight and re-enabled only on error. After a
     * successful collect it stays disabled with the collected label.
     */
    private TextView collect;
    /**
     * Written by MyLonLatListener; it stays 0 until a fix succeeds.
     */
    private double longitude;
    private double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourist1_activity_routedetails);
        CommonTitleBar titleBar = findViewById(R.id.routedetails_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // Casts the Serializable extra that RouteActivity's item click put under this key.
        route = (RouteResponse.DataListBean) getIntent().getSerializableExtra("routeResponse");
        if (route == null) {
            finish();
            // Returning here, before the presenter and views are wired, means no handler can run
            // with a null route.
            return;
        }
        presenter = new RoutedetailPresenter(this);
        // The lookup is asynchronous; coordinates arrive later in MyLonLatListener.getLonLat.
        new MapUtils().getLonLat(this, new MyLonLatListener());
        showRoute();

        collect = findViewById(R.id.routedetails_collect);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loggedIn()) {
                    return;
                }
                // Disabling before the call keeps a double tap from sending two requests;
                // forwardCollectionError enables the button again.
                collect.setEnabled(false);
                // The coordinates go as decimal strings built by concatenation. Without a fix yet,
                // both are "0.0".
                presenter.forwardCollection(JOIN_COLLECTION, route.touristRouteId, BUSINESS_ROUTE, PublicConfig.netip,
                        longitude + "", latitude + "", route.minPrice);
            }
        });
        findViewById(R.id.routedetails_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loggedIn()) {
                    // The reply lands in queryUnpaidOrderSuccess or queryUnpaidOrderError.
                    presenter.queryUnpaidOrder(PRODUCT_TYPE, route.productOnlyNO);
                }
            }
        });
        // 线路的导游、司机服务说明
        findViewById(R.id.routedetails_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RoutedetailsActivity.this, GuidefreeActivity.class));
            }
        });
        findViewById(R.id.routedetails_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RoutedetailsActivity.this, DriverfreeActivity.class));
            }
        });
        findViewById(R.id.routedetails_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RoutedetailsActivity.this, ImpressionofLijiang.class);
                // The route goes along under the same key RouteActivity used, again as a
                // Serializable.
                intent.putExtra("routeResponse", route);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the header views from the route. Optional fields either hide their view or fall back
     * to a default.
     */
    private void showRoute() {
        Glide.with(this).load(route.picturePath).placeholder(R.mipmap.none_content).error(R.mipmap.none_content)
                .centerCrop().into((ImageView) findViewById(R.id.routedetails_img));
        ((TextView) findViewById(R.id.routedetails_name)).setText(route.touristRouteName);
        ((TextView) findViewById(R.id.routedetails_phrases)).setText(route.promotionalPhrases);
        TextView keywords = findViewById(R.id.routedetails_keywords);
        if (route.routeKeyWordList == null || route.routeKeyWordList.isEmpty()) {
            keywords.setVisibility(View.GONE);
        } else {
            // Example: keywords ["古城", "雪山"] show as "古城 | 雪山".
            keywords.setText(TextUtils.join(" | ", route.routeKeyWordList));
        }
        // Builds the start place as province then city, skipping the city when it equals the
        // province so the name does not print twice. Example: "云南" and "丽江" give "云南丽江"; "北京" and
        // "北京" give "北京".
        StringBuilder start = new StringBuilder();
        if (!TextUtils.isEmpty(route.startProvinceName)) {
            start.append(route.startProvinceName);
        }
        if (!TextUtils.isEmpty(route.startCityName) && !route.startCityName.equals(route.startProvinceName)) {
            start.append(route.startCityName);
        }
        ((TextView) findViewById(R.id.routedetails_start)).setText(getString(R.string.tourist1_route_start, start));
        ((TextView) findViewById(R.id.routedetails_price)).setText(getString(R.string.tourist1_route_price,
                TextUtils.isEmpty(route.minPrice) ? "0" : route.minPrice));
        // The price above falls back to "0" when minPrice is empty. The rack rate has no default,
        // so its view is hidden instead.
        TextView rackRate = findViewById(R.id.routedetails_rack_rate);
        if (TextUtils.isEmpty(route.rackRatePrice)) {
            rackRate.setVisibility(View.GONE);
        } else {
            rackRate.setText(getString(R.string.tourist1_route_rack_rate, route.rackRatePrice));
        }
        ((TextView) findViewById(R.id.routedetails_renqi)).setText("人气" + (route.browseTimesStr == null ? "0" : route.browseTimesStr));
    }

    /**
     * Reads the stored user on every call, so a login finished on LoginActivity counts on the next
     * tap. When logged out it opens LoginActivity and returns false, and the caller stops.
     */
    private boolean loggedIn() {
        UserInfo userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        if (userInfo == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Opens the order form for the route's product id. It is reached when there is no unpaid order
     * or when the user declines to pay one.
     */
    private void book() {
        Intent intent = new Intent(this, LineordersNewActivity.class);
        intent.putExtra("touristRouteProductId", route.touristRouteProductId);
        intent.putExtra("productType", PRODUCT_TYPE);
        startActivity(intent);
    }

    /**
     * A non-empty reply is the batch id of an unpaid order of this route: pay it, or book anew.
     */
    @Override
    public void queryUnpaidOrderSuccess(final String response) {
        // An empty or null reply means no unpaid order, so booking goes ahead without asking.
        if (TextUtils.isEmpty(response)) {
            book();
            return;
        }
        // quxiao books anew. ok opens the unpaid batch in OrderDetailsWebActivity with type "1".
        SubmDialog.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 1);
        SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
            @Override
            public void quxiao() {
                SubmDialog.getInstance().dialogClose();
                book();
            }

            @Override
            public void ok() {
                SubmDialog.getInstance().dialogClose();
                Intent intent = new Intent(RoutedetailsActivity.this, OrderDetailsWebActivity.class);
                intent.putExtra("orderBatchIds", response);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryUnpaidOrderError(String error) {
        // Uses a fixed string when the error text is empty.
        ToastUtil.shortToast(this, TextUtils.isEmpty(error) ? getString(R.string.tourist1_request_failed) : error);
    }

    @Override
    public void forwardCollectionSuccess(String response) {
        // The button stays disabled from the click, so the route cannot be collected twice from
        // this screen.
        collect.setText(R.string.tourist1_collected);
        ToastUtil.shortToast(this, getString(R.string.tourist1_collect_done));
    }

    @Override
    public void forwardCollectionError(String error) {
        // Enabled again so the user can retry.
        collect.setEnabled(true);
        ToastUtil.shortToast(this, TextUtils.isEmpty(error) ? getString(R.string.tourist1_request_failed) : error);
    }

    // 实现高德定位的接口方法
    class MyLonLatListener implements MapUtils.LonLatListener {
        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            // A null location or a non-zero error code leaves the previous coordinates in place (0
            // at start); only error code 0 updates them.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                            + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
