/*
 * Acts as the city step of a province, city and area picker. It receives a province CityInfoBean
 * in "bundata", fetches that province's cities over HTTP as JSON, lists them, and on a tap opens
 * AreaNewActivity with request code 1002. When that screen returns result code 1002, this one
 * returns the tapped city and the returned area with RESULT_OK. cityList is shared by the adapter
 * and the HTTP callbacks; it is changed in place and then notifyDataSetChanged is called.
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
import com.demo.lijiang.entity.request.findCityByProvinceIdRequset;
import com.demo.lijiang.entity.resutl.findCityByProvinceIdResult;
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

public class CityNewActivity extends AppCompatActivity {

    private CommonTitleBar commonTitleBar;
    private RecyclerView mCityRecyclerView;
    private CityAdapter cityAdapter;
    //城市集合
    private List<CityInfoBean> cityList;
    /**
     * The province passed by the caller. Its id is read in onCreate, so the "bundata" extra must
     * be supplied.
     */
    private CityInfoBean mProInfo = null;
    /**
     * Filled when a city is tapped and read in onActivityResult, so the result pairs the city with
     * the area chosen after it.
     */
    private CityBean cityBean=new CityBean();
    private CityBean area=new CityBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Changes the window flags before setContentView builds the layout.
        makeStatusBarTransparent(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_city_new);
        mProInfo = getIntent().getParcelableExtra("bundata");
        commonTitleBar = findViewById(R.id.add_title_bar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        // 左边的“返回”被点击
                        finish();
                        break;
                    case CommonTitleBar.ACTION_RIGHT_TEXT:
                        // 右边文字被点击
                        break;
                }
            }
        });
        // The field has no initializer, so this always creates the list before the adapter is
        // given it.
        if (cityList == null) {
            cityList = new ArrayList<>();
        }

        mCityRecyclerView = findViewById(R.id.city_recyclerview);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true));
        cityAdapter = new CityAdapter(this, cityList);
        mCityRecyclerView.setAdapter(cityAdapter);
        // The fetch runs after the adapter is attached, so the callbacks can refresh it.
        findCityByProvinceId(mProInfo.getId());
        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // The placeholder row is recognised by its exact text, which must match the text
                // used in findCityByProvinceId.
                if (!cityList.get(position).getName().equals("暂无数据，请从新选择")) {
                    cityBean.setId(cityList.get(position).getId());
                    cityBean.setName(cityList.get(position).getName());
                    Intent intent=new Intent(CityNewActivity.this,AreaNewActivity.class);
                    intent.putExtra("bundata",cityList.get(position));
                    startActivityForResult(intent,1002);
                } else {
                    // When the placeholder is tapped, the list is rebuilt as one blank city with
                    // id "0". That city is returned under result code 1002, the code this class
                    // also checks in onActivityResult, and the screen closes without opening the
                    // area step.
                    cityList.clear();
                    CityInfoBean cityInfoBean=new CityInfoBean();
                    cityInfoBean.setName("");
                    cityInfoBean.setId("0");
                    cityList.add(cityInfoBean);
                    Intent intent=new Intent();
                    intent.putExtra("bundata",cityList.get(position));
                    setResult(1002,intent);
                    CityNewActivity.this.finish();
                }
            }
        });
    }

    public void findCityByProvinceId(String province) {
        HttpSubscriberOnNextListener httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<findCityByProvinceIdResult>>() {
            @Override
            public void onNext(List<findCityByProvinceIdResult> findCityByProvinceIdResults) {
                // The list is rebuilt from the response, and numeric city ids become strings
                // through concatenation.
                cityList.clear();
                for (int i = 0; i < findCityByProvinceIdResults.size(); i++) {
                    CityInfoBean cityInfoBean = new CityInfoBean();
                    cityInfoBean.setName(findCityByProvinceIdResults.get(i).getCityName());
                    cityInfoBean.setId(findCityByProvinceIdResults.get(i).getCityId() + "");
                    cityList.add(cityInfoBean);
                }
                // An empty response yields a single placeholder row with no id.
                if (findCityByProvinceIdResults.size() <= 0) {
                    CityInfoBean cityInfoBean = new CityInfoBean();
                    cityInfoBean.setName("暂无数据，请从新选择");
                    cityList.add(cityInfoBean);
                }
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // On error the placeholder is appended without clearing the list, and the server
                // message is shown.
                CityInfoBean cityInfoBean = new CityInfoBean();
                cityInfoBean.setName("暂无数据，请从新选择");
                cityList.add(cityInfoBean);
                ToastUtil.shortToast(CityNewActivity.this, msg);
                cityAdapter.notifyDataSetChanged();

            }
        };
        findCityByProvinceIdRequset findCityByProvinceIdRequset = new findCityByProvinceIdRequset();
        findCityByProvinceIdRequset.setProvinceId(province);
        Gson gson = new Gson();
        String json = gson.toJson(findCityByProvinceIdRequset);
        // The request JSON is stored in PublicConfig.jsons as well as being sent as the body.
        PublicConfig.jsons = json;
        RequestBody request = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().findCityByProvinceId(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, this, false), request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 with data is handled. Other results, such as a cancelled area
        // screen, leave this list open.
        if(resultCode==1002&&data!=null){
            area=data.getParcelableExtra("area");
            Intent mIntent = new Intent();
            mIntent.putExtra("city",cityBean);
            mIntent.putExtra("area",area);
            // 设置结果，并进行传送
            this.setResult(RESULT_OK, mIntent);
            finish();
        }

    }

    //状态栏透明，内容延伸到状态栏下
    public void makeStatusBarTransparent(Activity activity) {
        // Below API 19 the window is left unchanged. From API 21 the status bar is drawn
        // transparent and content is laid out behind it. On API 19 and 20 the translucent-status
        // flag is used instead.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | uiOptions);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
