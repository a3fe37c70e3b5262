/*
 * Shows a search screen with a text box, a three-column grid filled from one presenter query and a
 * list of recommended spots filled from a second query. Setup starts an asynchronous location
 * request and then the first query with a loading dialog shown. The first query's success handler
 * fills the grid and only then starts the second query, and the second's success or either failure
 * closes the dialog. Coordinates from the location callback are read when the second list is
 * built, so they are still 0.0 if no fix has arrived by then.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.LijiangRecommandAdapter;
import com.demo.lijiang.adapter.SearchAdapter;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.presenter.SearchPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.view.iView.ISearchActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SearchActivity extends AppCompatActivity implements ISearchActivity {

    private SearchPresenter presenter;
    /**
     * Page and page size are sent to the presenter as strings; on this screen they are used once,
     * for the first page.
     */
    private int page = 1;
    private String pagesize = "10";
    private SearchAdapter adapter;
    private RecyclerView recyclerView,rl;
    private EditText content;
    private String datess;
    /**
     * Time of the last touch-down, read by isFastDoubleClick; InitData resets it, so a touch
     * within 300 ms of setup is swallowed too.
     */
    private long clicktime = System.currentTimeMillis();
    private LosLoadDialog losLoadDialog;
    /**
     * Written by the location callback on success and read in ScenicspotsSuccess; stays 0.0 until
     * a fix arrives.
     */
    private double latitude;
    private double longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        losLoadDialog = new LosLoadDialog(this);
        MapUtils mapUtils = new MapUtils();
        // The location result arrives later through MyLonLatListener; InitData runs without
        // waiting for it.
        mapUtils.getLonLat(this, new MyLonLatListener());
        InitData();
    }

    private void InitData() {
        clicktime = System.currentTimeMillis();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        rl = (RecyclerView) findViewById(R.id.ljfm_rl);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rl.setLayoutManager(linearLayoutManager);
        content = (EditText) findViewById(R.id.content);
        // throttleFirst lets the first click through and drops further clicks for the next 3
        // seconds, so a burst of taps opens SearchSpotActivity once; the trimmed text is empty if
        // nothing was typed.
        RxView.clicks(findViewById(R.id.search))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(SearchActivity.this, SearchSpotActivity.class);
                        intent.putExtra("scenicSpotsShortName",content.getEditableText().toString().trim());
                        startActivity(intent);
                    }
                });
        // The same 3-second throttle keeps repeated taps on the cancel button from calling finish
        // more than once per burst.
        RxView.clicks(findViewById(R.id.quxiao))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.this.finish();
                    }
                });

        presenter = new SearchPresenter(this);
        //获取时间日期
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd");
        datess = dataformat.format(date);//format(date)方法将Date转换成自己制定的格式类型
        // The dialog stays up through both chained queries and is dismissed only by
        // ScenicspotsSuccess or by either error handler.
        losLoadDialog.show();
        // "7" and the empty last argument are passed as they stand; on success, searchXlSuccess
        // starts the second query.
        presenter.searchXl("" + pagesize, "" + page, datess,"7","");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 双击屏幕时不让操作
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true consumes the ACTION_DOWN, so the rest of that gesture does not reach
            // the views below.
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    // 防止双击过快
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        clicktime = time;
        if (timeD <= 300) {
            return true;
        }
        return false;
    }

    @Override
    public void searchXlSuccess(SearchResponse response) {
        // A new grid layout manager and adapter are created on each success, replacing any earlier
        // ones.
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(grid);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter = new SearchAdapter(R.layout.search_item,response.cooperativeScenicSpotAndProductList,response.cooperativeScenicSpotAndProductList,
                new BaseAdapterListener<SearchResponse.CooperativeScenicSpotAndProductListBean>() {
            @Override
            public void convertView(BaseViewHolder helper, SearchResponse.CooperativeScenicSpotAndProductListBean item) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                Intent intent = new Intent(SearchActivity.this,SearchSpotActivity.class);
                // The tapped item is passed whole as an extra; the cast throws ClassCastException
                // if its type does not implement Serializable.
                intent.putExtra("scenicSpotsShortNamelist",(Serializable) adapters.getData().get(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // The second query reuses the date string computed in InitData.
        presenter.Scenicspots("7",datess);
    }

    @Override
    public void searchXlError(String error) {
        losLoadDialog.dismiss();
    }

    @Override
    public void ScenicspotsSuccess(List<ScenicspotsResponse> response) {
        losLoadDialog.dismiss();
        // Coordinates go in as strings such as "0.0", longitude before latitude, taken at the
        // moment this list is built.
        LijiangRecommandAdapter adapter = new LijiangRecommandAdapter(R.layout.layout_travel_rl, response, longitude+"", latitude+"");
        rl.setAdapter(adapter);
        adapter.setNewData(response);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this,ImpressionofLijiang.class);
                intent.putExtra("responses",(Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void ScenicspotsError(String error) {
        losLoadDialog.dismiss();
    }
    // 实现高德定位的接口方法
    class MyLonLatListener implements MapUtils.LonLatListener {
        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            // A null result is ignored, and a nonzero error code only logs, so the fields keep
            // their earlier values.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                } else {
                    //定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }

}
