/*
 * Shows one bookable product on a detail screen: an image banner, a sale price and a
 * struck-through list price, two tabbed fragments, a header that fades in as the page scrolls, a
 * back-to-top button and a customer-service popup. onCreate reads the product from one of two
 * intent extras and copies both into PublicConfig. Then intview binds the views and wires
 * scrolling, and intdata fills the views from whichever bean is present and builds the tabs.
 * onStart asks the presenter for the service phone number, which getCustomServerSuccess stores for
 * the popup and the dial dialog. The booking button checks for a stored login and then asks the
 * presenter about unpaid orders; queryUnpaidOrderSuccess opens either the order form or an
 * existing order.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.Hot_Remendetailspresenter;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.StatusbarUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.fragment.Instructions_fragment_list;
import com.demo.lijiang.view.fragment.Product_listFragment;
import com.demo.lijiang.view.iView.IHot_RemendetailsActivity;
import com.demo.lijiang.widgets.AutoHeightViewPager;
import com.demo.lijiang.widgets.MyToast;
import com.demo.lijiang.widgets.ObservableScrollView;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * The presenter reports back through the IHot_RemendetailsActivity callbacks below, and
 * ObservableScrollView calls onObservableScrollViewListener once the first layout pass has
 * registered it.
 */
public class Hot_RemendetailsActivity extends AppCompatActivity implements IHot_RemendetailsActivity, ObservableScrollView.OnObservableScrollViewListener {
    private BGABanner mContentBanner;
    /**
     * Always empty here; it is passed as the second argument of both banner setData calls.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private BGABanner.Adapter<ImageView, FindRecommendRespone.CooperativeProductResultListBean.PicturePathListBean> bannerAdapter;
    private BGABanner.Adapter<ImageView, ProductFragmentReponse.PicturePathListBean> bannerAdapters;

    private TextView original_price,hengxianjiage;
    private ImageView left_back,fanhui;
    private ObservableScrollView mObservableScrollView;
    private Button toTopBtn;

    private TabLayout tabs;
    private AutoHeightViewPager fragments;
    private String[] tabLists = {"产品详情","购买须知"};
    private TextView text_kefu;//底部浮现的在线客服

    /**
     * Rebuilt on each clickpop call; the click handlers in setOnPopupViewClick dismiss whichever
     * instance is current.
     */
    PopupWindow popupWindow;
    private LinearLayout mHeaderContent;
    private TextView tv_header_title;
    /**
     * Scroll distance over which the header fades from transparent to opaque: banner height minus
     * header height. It is set once in the first global-layout callback.
     */
    private int mHeight;

    private RelativeLayout popupWindow_layout;
    private LinearLayout online_server;//在线客服父布局
    private LinearLayout hotline_phone;//客服热线父布局
    private TextView tv_phone;
    private LinearLayout lunbo_bg;//轮播图背景色 虚化背景色


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot__remendetails);
        SystemManager.get().pushRemoveActivity(this);
        StatusbarUtils.enableTranslucentStatusbar(this);
        Intent intent = getIntent();
        // intdata needs at least one of these two extras, because when findRecommendRespone is
        // null its else branch reads product directly.
        if (intent != null) {
            findRecommendRespone = (FindRecommendRespone.CooperativeProductResultListBean) intent.getSerializableExtra("findRecommendRespone");
            product = (ProductFragmentReponse) intent.getSerializableExtra("product");
        }
        PublicConfig.findRecommendRespone=findRecommendRespone;
        PublicConfig.productFragmentReponses=product;
        // The order matters: intdata uses views and the presenter that intview looks up and
        // creates.
        intview();
        intdata();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a touch within 300 ms of the previous one is swallowed
        // as a whole, and its later move and up events then find no target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Starts at construction time, so a tap within 300 ms of the activity being created is also
     * swallowed. The booking click resets it too.
     */
    private long clicktime = System.currentTimeMillis();

    /**
     * Each call stores the current time, so the window slides: taps at 0, 250 and 500 ms make the
     * second and third count as double clicks, because each is 250 ms after the one before.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        clicktime=time;
        return timeD <= 300;
    }
    int  screenWidth,screenHeight;

    public void intview() {
        WindowManager windowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        // getRealSize counts the navigation bar area, and clickpop relies on this when it sizes
        // the popup.
        if (Build.VERSION.SDK_INT >= 17) {
            // 可能有虚拟按键的情况
            display.getRealSize(outPoint);
        } else {
            // 不可能有虚拟按键
            display.getSize(outPoint);
        }
         screenWidth = outPoint.x;// 总宽度
         screenHeight = outPoint.y;// 总高度
        left_back = findViewById(R.id.left_back);
        left_back.setOnClickListener(   new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContentBanner = (BGABanner) findViewById(R.id.banner_fresco_demo_content);
        bottom_layout = (RelativeLayout)findViewById(R.id.bottom_layout);

        toTopBtn = findViewById(R.id.top_btn);
        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting queues the scroll behind any pending layout, so fullScroll sees the
                // final content height.
                mObservableScrollView.post(new Runnable() {
                    public void run() {
                        mObservableScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });///fullScroll(View.FOCUS_UP)可以让ScrollView滑动置顶
                // Hidden at once; doOnBorderListener only shows it again after a touch ends with
                // the view scrolled more than 30 px.
                toTopBtn.setVisibility(View.GONE);
            }
        });

        mObservableScrollView = (ObservableScrollView) findViewById(R.id.sv_main_content);
        // The scroll view's only child holds the whole page; its measured height is compared with
        // the scroll position to detect the bottom.
        if (contentView == null) {
            contentView = mObservableScrollView.getChildAt(0);
        }
        mObservableScrollView.setOnTouchListener(new View.OnTouchListener() {
            // Polls after the finger lifts, because a fling keeps scrolling with no further touch
            // events. Every 5 ms it compares the scroll offset with the last one, and when two
            // readings match the scroll has stopped.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        //如果和此时滚动的距离和刚才的一样说明手指已经停止滑动了
                        if (lastY == scrollView.getScrollY()) {
                            handleStop(scrollView);
                        } else {//否则更新最后滚动距离
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 5);
                            lastY = scrollView.getScrollY();
                        }
                    }
                }
            };
            // Message code that marks these polling messages; the handler ignores any other code.
            private int touchEventId = -9983761;
            private int lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//当手指抬起的时候
                    // Starts polling 5 ms after the finger lifts. Returning false lets the scroll
                    // view still handle the touch itself.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                }
                return false;
            }

            private void handleStop(Object object) {
                ObservableScrollView scrollView = (ObservableScrollView) object;
                // Writes the activity's scrollY field, not a local, then updates the back-to-top
                // button for the resting position.
                scrollY = scrollView.getScrollY();
                doOnBorderListener();
            }
        });

        mHeaderContent = (LinearLayout) findViewById(R.id.ll_header_content);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        //初始化Header透明度，并设置随着Header的变化而改变透明度
        mContentBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //只会调用1次。layout完成后调用（此时，可以获取到各个控件的宽高），然后这个布局就显示在屏幕上
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizes below be computed once, from the
                // first finished layout.
                mContentBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //轮播图高度减去Header高度
                mHeight = mContentBanner.getHeight() - mHeaderContent.getHeight();
                // scroll_title_one and scroll_title_two are looked up further down in this method,
                // which still runs before the layout pass, so they are set when this runs.
                // Example: title container bottom 900, fixed holder height 100 and mHeight 400
                // give topHeight 400.
                topHeight = scroll_title_two.getBottom() - scroll_title_one.getHeight() - mHeight;
                //设置ScrollView滑动监听
                mObservableScrollView.setOnObservableScrollViewListener(Hot_RemendetailsActivity.this);
            }
        });


        scroll_title_one = findViewById(R.id.scroll_title_one);
        title_detail = findViewById(R.id.title_detail);
        scroll_title_two  = findViewById(R.id.scroll_title_two);
        fanhui = findViewById(R.id.fanhui);
        lunbo_bg = findViewById(R.id.lunbo_bg);
        lunbo_bg.getBackground().setAlpha(100);//背景色虚化 0~255,0 is transparent. 255 means 100% opaque
        scenic_name = findViewById(R.id.scenic_name);//景区名字
        qian = findViewById(R.id.qian);//价格
        original_price = findViewById(R.id.original_price);//删除线原价格
        zhuye = findViewById(R.id.zhuye);
        qians = findViewById(R.id.qians);
        hengxianjiage = findViewById(R.id.hengxianjiage);
        yuding = findViewById(R.id.yuding);

        tabs = findViewById(R.id.tabs);
        fragments = findViewById(R.id.fragments);
        //让高度随着页面变化而变化
        fragments.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // AutoHeightViewPager is asked to measure again so its height follows the page
                // just selected.
                fragments.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        text_kefu=findViewById(R.id.text_kefu);
        // Created last in intview; onStart and the booking click rely on it being set.
        hot_remendetailspresenter=new Hot_Remendetailspresenter(this);
    }
    private void doOnBorderListener() {
        //滑到底部时隐藏置顶按钮
        if ((contentView!=null)&&( contentView.getMeasuredHeight() <= mObservableScrollView.getScrollY() + mObservableScrollView.getHeight())) {
            toTopBtn.setVisibility(View.GONE);
        } else if (mObservableScrollView.getScrollY() > 30) {
            toTopBtn.setVisibility(View.VISIBLE);
        }
    }

    private Hot_Remendetailspresenter hot_remendetailspresenter;



    private TextView scenic_name, qian,qians, zhuye;
    private Button yuding;
    private RelativeLayout bottom_layout;
    private View contentView;
    /**
     * Resting scroll position, written each time the touch-end polling finds the scroll view has
     * stopped.
     */
    private int scrollY = 0;//标记上次滑动位置
    private FindRecommendRespone.CooperativeProductResultListBean findRecommendRespone;
    private ProductFragmentReponse product;
    private UserInfo userInfo = null;
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the phone number is fetched again each time the screen returns
        // to the foreground.
        hot_remendetailspresenter.getCustomServer();
    }

    //客服弹出
    public void clickpop(View v) {
        View contentView = View.inflate(this, R.layout.popwindow_layout, null);
        // 0 is an UNSPECIFIED measure spec, letting the popup content take its natural size.
        contentView.measure(0, 0);
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        int  statusbar =getTitleBarHeight();
        // Full screen width. The height is the real screen height minus the anchor's height plus
        // getTitleBarHeight(); for example 1920 − 150 + 0 gives 1770 px.
        popupWindow = new PopupWindow(contentView, screenWidth, screenHeight-height+statusbar);
        int popupWidthHalf = contentView.getMeasuredWidth();
        int popupHeightHalf = contentView.getMeasuredHeight();
        // Focusable together with outside-touchable lets a tap outside or the back key close the
        // popup; the translucent black background dims the page behind it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xaa000000));
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标,getWidth获取的是显示宽度,setPadding会使宽度增大
        v.getLocationOnScreen(location);
        // Drops down directly below the anchor view with no offset.
        popupWindow.showAsDropDown(v, 0, 0);
        setOnPopupViewClick(contentView);

        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
    }

    public void intdata() {

        lunbo_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //立即预订
        yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the double-click timer here makes a second tap within 300 ms of a
                // booking click be ignored.
                clicktime = System.currentTimeMillis();
                // A stored UserInfo bean is taken as the sign of being logged in; without one, the
                // login screen opens instead of the order check.
                userInfo = SharedPreferencesUtils.getBeanByFastJson(Hot_RemendetailsActivity.this, "userInfo", "userInfo", UserInfo.class);
                if (userInfo == null) {
                    ToastUtil.shortToast(Hot_RemendetailsActivity.this, "请先登录");
                    Intent intent = new Intent(Hot_RemendetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (findRecommendRespone != null) {
                        // The order check uses the type and product number of whichever bean
                        // arrived; the presenter answers through queryUnpaidOrderSuccess or
                        // queryUnpaidOrderError.
                        hot_remendetailspresenter.queryUnpaidOrder(findRecommendRespone.productType, findRecommendRespone.productOnlyNO);
                    } else {
                        hot_remendetailspresenter.queryUnpaidOrder(product.productType, product.productOnlyNO);
                    }
                }
            }
        });
        zhuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home_intent=new Intent();
                home_intent.setClass(Hot_RemendetailsActivity.this,Main2Activity.class);
                // CLEAR_TOP finishes any activities above an existing Main2Activity in the task,
                // so the user returns to that instance.
                home_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home_intent);
            }
        });
        text_kefu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The popup is anchored to the bottom bar, which sets both its position and its
                // height.
                clickpop(bottom_layout);
            }
        });
        if (findRecommendRespone != null) {
            // No grouping and up to eleven decimals, with trailing zeros dropped: 120.0 prints as
            // "120" and 88.50 as "88.5".
            DecimalFormat df = new DecimalFormat("###################.###########");
            //景区名字
            scenic_name.setText(findRecommendRespone.productName);
            qian.setText(""+df.format(findRecommendRespone.salePrice));
            // This turns the list price string "120.0" into "120". Only a trailing ".0" is
            // removed.
            original_price.setText("￥"+findRecommendRespone.rackRatePrice .replaceAll("\\.0+$", ""));
            qians.setText("￥"+df.format(findRecommendRespone.salePrice));
            // The pattern needs a dot followed only by zeros, so "99.00" becomes "99" while
            // "99.50" stays as it is.
            hengxianjiage.setText("￥"+findRecommendRespone.rackRatePrice .replaceAll("\\.0+$", ""));


            ////中间横线
            hengxianjiage.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            original_price.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            mContentBanner.setData(findRecommendRespone.picturePathList, strings);
            bannerAdapter = new BGABanner.Adapter<ImageView, FindRecommendRespone.CooperativeProductResultListBean.PicturePathListBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, FindRecommendRespone.CooperativeProductResultListBean.PicturePathListBean s, int position) {
                    // Each banner page loads its picture path through Glide, with the same
                    // placeholder shown while loading and on failure.
                    Glide.with(getApplicationContext())
                            .load(s.picturePath)
                            .placeholder(R.mipmap.none_content)
                            .error(R.mipmap.none_content)
                            .fitCenter()
                            .centerCrop()
                            .into(itemView);
                }
            };
            mContentBanner.setAdapter(bannerAdapter);
        } else {
            // Same rendering as above, taken from the ProductFragmentReponse bean when no
            // recommendation bean came with the intent.
            DecimalFormat df = new DecimalFormat("###################.###########");
            //景区名字
            scenic_name.setText(product.productName);
            qian.setText(""+df.format(product.salePrice));
            original_price.setText("￥"+product.rackRatePrice .replaceAll("\\.0+$", ""));
            qians.setText("￥"+df.format(product.salePrice));
            hengxianjiage.setText("￥"+product.rackRatePrice .replaceAll("\\.0+$", ""));


            ////中间横线
            hengxianjiage.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            original_price.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        mContentBanner.setData(product.picturePathList, strings);
            bannerAdapters = new BGABanner.Adapter<ImageView, ProductFragmentReponse.PicturePathListBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, ProductFragmentReponse.PicturePathListBean s, int position) {
                    Glide.with(getApplicationContext())
                            .load(s.picturePath)
                            .placeholder(R.mipmap.none_content)
                            .error(R.mipmap.none_content)
                            .fitCenter()
                            .centerCrop()
                            .into(itemView);
                }
            };
            mContentBanner.setAdapter(bannerAdapters);
        }
        setTabs();
    }
    private int topHeight;
    /**
     * Top of the content area minus the status bar height from ScreenUtils. For example, a content
     * top of 63 with a status bar of 63 gives 0.
     */
    public int getTitleBarHeight() {
        View v = getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        return v.getTop() - ScreenUtils.getStatusBarHeight();
    }


    private void setOnPopupViewClick(View contentView) {
        popupWindow_layout = contentView.findViewById(R.id.popwindow_layout);
        online_server = contentView.findViewById(R.id.online_server);
        hotline_phone = contentView.findViewById(R.id.hotline_phone);
        tv_phone = contentView.findViewById(R.id.tv_phone);
        // Shows whatever phone holds at this moment; it stays empty until getCustomServerSuccess
        // has run.
        tv_phone.setText(phone);
        popupWindow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup root fills the popup, so a tap on its dimmed area closes it.
                popupWindow.dismiss();
            }
        });
        online_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Hot_RemendetailsActivity.this,CustomerserviceActivity.class);

                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        hotline_phone .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog comes from a shared DialogUtils instance, so its listener is set
                // again on each tap; ok dials and then closes it.
                DialogUtils.getInstance().showDialog(Hot_RemendetailsActivity.this, "拨打"+phone, 2);
                DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().dialogClose();
                    }
                    @Override
                    public void ok() {
                        call_phone(phone);
                        DialogUtils.getInstance().dialogClose();
                    }
                });

            }
        });

    }
    public void call_phone(String phoneNumber) {
        // Without CALL_PHONE the call is not placed here. After an earlier refusal it shows a
        // toast and opens this app's settings page; otherwise it asks for the permission with
        // request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权拨打电话权限！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            // ACTION_CALL dials at once without a confirmation screen, which is why it needs the
            // CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * title_detail moves between these two containers: it sits in scroll_title_two while it
     * scrolls with the page and in scroll_title_one once it reaches the top.
     */
    public LinearLayout  title_detail,scroll_title_one, scroll_title_two;

    public void setTabs() {
        for (int i = 0; i < tabLists.length; i++) {

            // Each tab uses the jingqujieshao_item layout as its custom view, with its title set
            // from tabLists.
            View inflate = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.jingqujieshao_item, null);
            TextView tab = inflate.findViewById(R.id.title);

            tab.setText(Arrays.asList(tabLists).get(i));
            TabLayout.Tab tab1 = tabs.newTab().setCustomView(inflate);
            tabs.addTab(tab1);
            if (i == 0) {
                // The first tab is selected before the tab listener below is added, so this first
                // selection neither changes the page nor scrolls.
                tab1.select();
            }
        }
        // With the limit equal to the tab count, both fragments stay alive when the user switches
        // tabs.
        fragments.setOffscreenPageLimit(tabLists.length);
        // The adapter's count reads the tab count, so the tabs must be added before the adapter is
        // set.
        fragments.setAdapter(new TopTabsAdapter(getSupportFragmentManager()));
        // Together with the tab listener this keeps both sides in step: swiping updates the tab,
        // and tapping a tab changes the page and scrolls the screen back to the top.
        fragments.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragments.setCurrentItem(tab.getPosition());
                mObservableScrollView.post(new Runnable() {
                    public void run() {
                        mObservableScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });///fullScroll(View.FOCUS_UP)可以让ScrollView滑动置顶
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }



    private class TopTabsAdapter extends FragmentPagerAdapter {

        public TopTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 give a fragment; any other position returns null, so each
            // entry added to tabLists needs its own case here.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new Product_listFragment();
                    break;
                case 1:
                    fragment = new Instructions_fragment_list();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.getTabCount();
        }

    }

    /**
     * Empty until the presenter reports the customer-service info; getCustomServerError leaves it
     * empty.
     */
    String phone="";

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        phone=customerServerInfoResponse.getServiceTel();
    }

    @Override
    public void getCustomServerError() {

    }

    @Override
    public void queryUnpaidOrderSuccess(final String batchid) {
        // A non-empty batch id means an unpaid order exists for this product. ok opens that order
        // with type "3", and cancel still continues to a new order form; an empty or null id goes
        // straight to the form.
        if (!TextUtils.isEmpty(batchid)) {
            DialogUtils.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 2);
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void cancel() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(Hot_RemendetailsActivity.this, WriteOrderActivity.class);
                    // Both extras are passed, and one of them may be null, matching how onCreate
                    // reads them.
                    intent.putExtra("findRecommendRespone", findRecommendRespone);
                    intent.putExtra("product", product);
                    startActivity(intent);
                }

                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(Hot_RemendetailsActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("orderBatchId", batchid);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            });

        } else {
            //该产品可以立即预约
            Intent intent = new Intent(this, WriteOrderActivity.class);
            intent.putExtra("findRecommendRespone", findRecommendRespone);
            intent.putExtra("product", product);
            startActivity(intent);
        }
    }

    @Override
    public void queryUnpaidOrderError(String message) {
        // Constructing MyToast with the message is the whole error path; no screen change follows.
        new MyToast(this, message);
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        //Header透明度变化
        if (t <= 0) {
            mHeaderContent.setBackgroundColor(Color.argb((int) 0, 247,247,248));
            tv_header_title.setVisibility(View.GONE);
            left_back.setVisibility(View.GONE);
        } else if (t > 0 && t < mHeight) {
            // Alpha grows linearly across mHeight. Example: mHeight 400 and t 100 give scale 0.25
            // and alpha 63.75, cast to 63. Title and back button visibility stays as it was in
            // this range.
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            mHeaderContent.setBackgroundColor(Color.argb((int) alpha, 247,247,248));
        } else {
            mHeaderContent.setBackgroundColor(Color.argb((int) 255, 247,247,248));
            tv_header_title.setVisibility(View.VISIBLE);
            left_back.setVisibility(View.VISIBLE);
        }
        //标题与TabLayout顶部平齐时固定标题布局
        if (t >= topHeight) {
            // The parent checks skip the move when the block is already in place. A view that
            // still has a parent cannot be added again, so it is removed before being added.
            if (title_detail.getParent() != scroll_title_one) {
                scroll_title_two.removeView(title_detail);
                scroll_title_one.addView(title_detail);
            }
        } else {
            if (title_detail.getParent() != scroll_title_two) {
                scroll_title_one.removeView(title_detail);
                scroll_title_two.addView(title_detail);
            }
        }
    }
}
