/*
 * Builds the district list for the city passed in and returns the tapped district. The city id is
 * sent as a Gson-serialised JSON body through HttpFactory, and the answer refills areaList in
 * place, the same list the CityAdapter displays. When there is no city, an error or an empty
 * answer, the list is replaced by a single NO_DATA row. A tap turns the row into a CityBean and
 * finishes.
 */
package com.demo.lijiang.view.company.cactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.request.findDistrictByCityIdRequest;
import com.demo.lijiang.entity.resutl.findDistrictByCityIdResult;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.utils.ToastUtil;
import com.google.gson.Gson;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citythreelist.CityAdapter;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Third level of the province, city and area picker: lists the areas (districts) of the city
 * passed in as "bundata" by CityNewActivity and hands the chosen one back as the CityBean "area"
 * with result code 1002, which CityNewActivity forwards together with its city.
 */
public class AreaNewActivity extends AppCompatActivity {

    /**
     * Row shown when the city has no areas; picking it returns an area with id "0" and no name.
     */
    private static final String NO_DATA = "暂无数据，请从新选择";

    private CommonTitleBar commonTitleBar;
    private RecyclerView mAreaRecyclerView;
    private CityAdapter areaAdapter;
    //区县集合
    private List<CityInfoBean> areaList;
    /**
     * Stays null when the intent has no "bundata"; onCreate then shows the placeholder row without
     * any request.
     */
    private CityInfoBean mCityInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets window flags before the content view is created.
        makeStatusBarTransparent(this);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.company_activity_area_new);
        mCityInfo = getIntent().getParcelableExtra("bundata");
        commonTitleBar = findViewById(R.id.add_title_bar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left text closes the screen, and it sets no result.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    // 左边的“返回”被点击
                    finish();
                }
            }
        });
        areaList = new ArrayList<>();
        mAreaRecyclerView = findViewById(R.id.area_recyclerview);
        mAreaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAreaRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true));
        // CityAdapter gets areaList itself, so the callbacks below clear and refill that list and
        // then notify.
        areaAdapter = new CityAdapter(this, areaList);
        mAreaRecyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new CityAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                CityBean area = new CityBean();
                // The placeholder row has no id, so it is recognised by its text.
                if (NO_DATA.equals(areaList.get(position).getName())) {
                    area.setId("0");
                    area.setName("");
                } else {
                    // The tapped position indexes areaList directly because the adapter shows that
                    // same list.
                    area.setId(areaList.get(position).getId());
                    area.setName(areaList.get(position).getName());
                }
                Intent intent = new Intent();
                intent.putExtra("area", area);
                // CityNewActivity takes 1002 as the result code of a chosen area.
                setResult(1002, intent);
                finish();
            }
        });
        if (mCityInfo != null) {
            // The city's id is the only request parameter.
            findDistrictByCityId(mCityInfo.getId());
        } else {
            showNoData();
        }
    }

    /**
     * Each call replaces the list with the new answer.
     */
    public void findDistrictByCityId(String cityId) {
        HttpSubscriberOnNextListener<List<findDistrictByCityIdResult>> listener = new HttpSubscriberOnNextListener<List<findDistrictByCityIdResult>>() {
            @Override
            public void onNext(List<findDistrictByCityIdResult> results) {
                // The adapter holds this same list, so it is refilled in place.
                areaList.clear();
                // A null answer is treated like an empty one and ends in the placeholder row.
                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        CityInfoBean areaInfo = new CityInfoBean();
                        areaInfo.setName(results.get(i).getDistrictName());
                        // Appending "" turns the district id into a string whatever type the
                        // result uses.
                        areaInfo.setId(results.get(i).getDistrictId() + "");
                        areaList.add(areaInfo);
                    }
                }
                if (areaList.isEmpty()) {
                    showNoData();
                } else {
                    areaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.shortToast(AreaNewActivity.this, msg);
                // The placeholder is shown after the toast so the list is not left with no row to
                // tap.
                showNoData();
            }
        };
        findDistrictByCityIdRequest request = new findDistrictByCityIdRequest();
        request.setCityId(cityId);
        String json = new Gson().toJson(request);
        // Company requests are signed with the JSON kept in PublicConfig.jsons.
        PublicConfig.jsons = json;
        // The body is made from the same JSON string stored just above, so the stored copy and the
        // sent body match.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().findDistrictByCityId(new HttpProgressSubscriber<>(listener, this, false), body);
    }

    private void showNoData() {
        // Clearing first makes the placeholder the only row, even after earlier districts.
        areaList.clear();
        CityInfoBean noData = new CityInfoBean();
        noData.setName(NO_DATA);
        areaList.add(noData);
        areaAdapter.notifyDataSetChanged();
    }

    //状态栏透明，内容延伸到状态栏下
    public void makeStatusBarTransparent(Activity activity) {
        // Below API 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        final Window window = activity.getWindow();
        // On API 21 and up, the content is laid out under a transparent status bar; on API 19 and
        // 20, a translucent status bar flag is used instead.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = window.getDecorView();
            // The new flags are ORed into the current ones, so flags already set stay in place.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | uiOptions);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
