/*
 * Shows a scenic spot's detail page from the bean passed in the "Scenicspot_ticketingResponse"
 * extra: banner images, name, address, rating summary, two tabbed product pages, and a bottom
 * sheet that hands the spot's coordinates to one of three map apps. onCreate first runs initview,
 * which binds views, builds the tabs, splits the coordinates and sends the details request. It
 * then runs intdata, which copies the spot's ids into PublicConfig static fields and installs the
 * banner adapter. Presenter calls form a chain: a details success fills the banner and sends the
 * "JQMP" product request, and that request's success sends the "ZHTC" one. A guard in
 * dispatchTouchEvent drops presses that come within 300 ms of the previous one.
 */
package com.demo.lijiang.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.config.ColumHorizontalProduct;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.presenter.ProductDetailsPresenter;
import com.demo.lijiang.utils.MapUtil;
import com.demo.lijiang.view.iView.IProductDetailsActivity;
import com.demo.lijiang.widgets.AutoHeightViewPager;
import com.demo.lijiang.widgets.ColumnHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
* todo 景区联票_产品详情界面
* */
public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener, IProductDetailsActivity {
//todo 栏目标签容器
    LinearLayout mRadioGroupContent;
//todo 轮播图适配器
    private BGABanner.Adapter<ImageView, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean.PicturePathListBean> bannerAdapter;
//   todo 获取到视图控件
    private ImageView fanhui;
    ColumnHorizontalScrollView column;
    private BGABanner mContentBanner;
    private String[] productType = {"JQMP", "ZHTC"};
    private ColumHorizontalProduct columHorizontalProduct;
//   todo 景区数据
    private Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean scenicspot_ticketingResponse;
    AutoHeightViewPager viewpagerColumn;
    private TextView scenic_name;
    private LinearLayout lunbo_bg;
    private TextView youkecomment;
    private TextView haoping;
    private LinearLayout layoutxueshan;
    private LinearLayout linearLayout;
    private LinearLayout pingjia;
    private TextView xueshan;
    private TextView gaodemap;
    private TextView tengxunmap;
    private TextView baidumap;
    /**
     * Replaced by a new dialog each time show runs.
     */
    private Dialog dialog;
    private View inflate;
//   todo 经度
    private String jindu;
//    todo 纬度
    private String weidu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
//todo 获取景区数据并绑定视图
        Intent intent = getIntent();
        if (intent != null) {
            // initview and intdata both dereference this bean, so the screen cannot start without
            // this extra.
            scenicspot_ticketingResponse = (Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean) intent.getSerializableExtra("Scenicspot_ticketingResponse");
        }
        initview();
        intdata();
    }
 // todo 地图APP定位
    public void show(View view) {
        // Each call inflates a fresh bottom sheet and binds its three map entries to this
        // activity's onClick.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.location_dialog, null);
        gaodemap = (TextView) inflate.findViewById(R.id.gaodemap);
        tengxunmap = (TextView) inflate.findViewById(R.id.tengxunmap);
        baidumap = (TextView) inflate.findViewById(R.id.baidumap);
        gaodemap.setOnClickListener(this);
        tengxunmap.setOnClickListener(this);
        baidumap.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // Window attributes must be written back with setAttributes for the full-width change to
        // take effect.
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
/*
    防多击
 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is tested; returning true consumes that press before any view sees it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        // The time is stored even for a rejected press, so taps each under 300 ms apart keep being
        // rejected.
        clicktime = time;
        if (timeD <= 300) {
            return true;
        } else {
            return false;
        }
    }
    //    todo 获取视图组件
    public void initview() {
        fanhui = findViewById(R.id.fanhui);
        lunbo_bg = findViewById(R.id.lunbo_bg);
        // An alpha of 100 out of 255 leaves the background about 39% opaque.
        lunbo_bg.getBackground().setAlpha(100);//0~255透明度值
        column = findViewById(R.id.column);
        linearLayout = findViewById(R.id.introduction);
        pingjia = findViewById(R.id.pingjia);
        xueshan = findViewById(R.id.xueshan);
        layoutxueshan = findViewById(R.id.layoutxueshan);
        viewpagerColumn = (AutoHeightViewPager) findViewById(R.id.viewpager_column);
        mRadioGroupContent = (LinearLayout) findViewById(R.id.mRadioGroup_content);
        scenic_name = (TextView) findViewById(R.id.scenic_name);
        mContentBanner = (BGABanner) findViewById(R.id.banner_fresco_demo_content);
        haoping = (TextView) findViewById(R.id.haoping);
        youkecomment = (TextView) findViewById(R.id.youkecomment);
        columHorizontalProduct = new ColumHorizontalProduct(this, column, viewpagerColumn);
//        todo 初始化栏目和页面
        columHorizontalProduct.initData(this, mRadioGroupContent);
        viewpagerColumn.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Requests a fresh measure and layout of the pager whenever a page is selected, so
                // its height can follow the page now shown.
                viewpagerColumn.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        /*
        todo 点击图标事件
        * */
        lunbo_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping lunbo_bg closes the screen.
                finish();
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailsActivity.this, JingquIntroductionActivity.class);
                // The introduction and booking-notes text reach the next screen through
                // PublicConfig static fields set just before startActivity, not through intent
                // extras.
                PublicConfig.scenicSpotsIntroduce = scenicspot_ticketingResponse.scenicSpotsIntroduce;
                PublicConfig.scenicSpotsYdxz = scenicspot_ticketingResponse.scenicSpotsYdxz;
                startActivity(intent);
            }
        });

        pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extra is attached, so UserCommentsActivity gets nothing from this intent.
                Intent intent = new Intent(ProductDetailsActivity.this, UserCommentsActivity.class);
                startActivity(intent);
            }
        });
        layoutxueshan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(v);
            }
        });
//todo 拆分经纬度
        String[] split = scenicspot_ticketingResponse.latiLongitude.split(",");
        List<String> list = new ArrayList<>();
        for (String str : split) {
            list.add(str);
        }
        jindu = list.get(0);
        weidu = list.get(1);
//todo 实例化子类presenter
        productDetailsPresenter = new ProductDetailsPresenter(this);
        // The request is keyed by the spot's destinationID, and its success starts the
        // product-list chain.
        productDetailsPresenter.getProductDetails(scenicspot_ticketingResponse.destinationID);
    }

    public void intdata() {
        // Restarting the guard's clock here rejects any press within 300 ms of setup finishing.
        clicktime = System.currentTimeMillis();
//        todo 传递数值给子Fragment
        PublicConfig.businessOrgId = scenicspot_ticketingResponse.businessOrgId;
        PublicConfig.scenicSpotsId = scenicspot_ticketingResponse.scenicSpotsId;
        PublicConfig.destinationType = scenicspot_ticketingResponse.destinationType;
        PublicConfig.destinationID = scenicspot_ticketingResponse.destinationID;
        scenic_name.setText(scenicspot_ticketingResponse.scenicSpotsShortName);
        xueshan.setText(scenicspot_ticketingResponse.scenicSpotsAddress);
//todo 把景区联票——产品详情的图片展示
        bannerAdapter = new BGABanner.Adapter<ImageView, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean.PicturePathListBean>() {

            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean.PicturePathListBean model, int position) {
                // Glide is bound to the application context, so these loads are not tied to this
                // activity's lifecycle; none_content shows while an image loads and when its load
                // fails.
                Glide.with(ProductDetailsActivity.this.getApplicationContext())
                        .load(model.picturePath)
                        .placeholder(R.mipmap.none_content)
                        .error(R.mipmap.none_content)
                        .centerCrop()
                        .fitCenter()
                        .into(itemView);
            }
        };
        mContentBanner.setAdapter(bannerAdapter);
    }

    /*
    todo三个地图点击事件的结果
     */
    @Override
    public void onClick(View view) {
        // Only the three dialog entries register this activity as their click listener, so no
        // other id reaches this switch.
        switch (view.getId()) {
            case R.id.gaodemap:
//                 高德
                if (MapUtil.isGdMapInstalled()) {
                    // All three branches convert the stored pair with MapUtil.bdToGaoDe, passing
                    // jindu and then weidu, and hand doubles[0] and doubles[1] on in that order;
                    // parseDouble throws if either part is not numeric.
                    double[] doubles = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openGaoDeNavi(ProductDetailsActivity.this, doubles[0], doubles[1], scenicspot_ticketingResponse.scenicSpotsAddress);
                } else {
                    Toast.makeText(ProductDetailsActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tengxunmap:
//                 腾讯
                if (MapUtil.isTencentMapInstalled()) {
                    double[] doubles = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openTencentMap(ProductDetailsActivity.this, doubles[0], doubles[1], scenicspot_ticketingResponse.scenicSpotsAddress);
                } else {
                    Toast.makeText(ProductDetailsActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.baidumap:
                // Each branch first checks that its app is installed; if it is not, the branch
                // only shows a toast.
                if (MapUtil.isBaiduMapInstalled()) {

                    double[] doubles = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openBaiDuNavi(ProductDetailsActivity.this, doubles[0], doubles[1], scenicspot_ticketingResponse.scenicSpotsAddress);
                } else {
                    Toast.makeText(ProductDetailsActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

//    todo 景区联票_产品详情presenter
    private ProductDetailsPresenter productDetailsPresenter;
    /**
     * Set at construction, reset in intdata, and read and updated by isFastDoubleClick.
     */
    private long clicktime = System.currentTimeMillis();

//    todo 景区联票_产品详情 获取成功

    @Override
    public void getProductDetailsSuccess(ProductDetailsResponse productDetailsResponse) {
        // Today's date, in the device's default time zone, is formatted afresh for each request
        // rather than cached.
        SimpleDateFormat formatdatess = new SimpleDateFormat("yyyy-MM-dd");
        String formatdate = formatdatess.format(new Date(System.currentTimeMillis()));
        // First link of the chain: the "JQMP" product list is requested only after the details
        // call succeeds, with the fixed "7" argument.
        productDetailsPresenter.getProductFragment(scenicspot_ticketingResponse.businessOrgId,
                scenicspot_ticketingResponse.scenicSpotsId, formatdate, "7", "JQMP");
        // favorableRate is shown exactly as received, with no formatting, before the suffix.
        haoping.setText(productDetailsResponse.favorableRate + "的好评率");
        youkecomment.setText("来自" + productDetailsResponse.totalCommentSum + "位游客的真实评价");
        // The banner's pictures come from the intent's bean rather than the details response,
        // which supplies only the rating texts.
        mContentBanner.setData(scenicspot_ticketingResponse.picturePathList, strings);
    }

//    todo 景区联票_产品Fragment  获取到数据
    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> productFragmentReponseList) {
        SimpleDateFormat formatdatess = new SimpleDateFormat("yyyy-MM-dd");
        String formatdate = formatdatess.format(new Date(System.currentTimeMillis()));
        // Second link: the "ZHTC" request goes out only after the "JQMP" request succeeds, and
        // this class does not use the list it receives.
        productDetailsPresenter.getProductFragment1(scenicspot_ticketingResponse.businessOrgId,
                scenicspot_ticketingResponse.scenicSpotsId, formatdate, "7", "ZHTC");
    }

//    todo 景区联票_产品Fragment 请求出错
    @Override
    public void getProductFragmentError(String error) {
        // When the first product request fails, the pager moves to index 1, the second tab; the
        // "ZHTC" request is not sent on this path.
        viewpagerColumn.setCurrentItem(1);
    }

//    todo 景区联票_产品详情 请求出错
    @Override
    public void getProductDetailsError(String error) {

    }

//    todo 景区联票_组合套餐Fragment 获取到数据
    @Override
    public void getProductFragmentSuccess1(List<ProductFragmentReponse> productFragmentReponseList) {

    }

//    todo 景区联票_组合套餐Fragment 请求出错
    @Override
    public void getProductFragmentError1(String error) {

    }
    /**
     * Passed to the banner as its tip texts; nothing in this class adds to it.
     */
    private ArrayList<String> strings = new ArrayList<>();
}
