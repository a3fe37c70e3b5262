/*
 * Shows one scenic spot's detail screen from a serialized spot bean passed in the launching
 * intent, with an image/video pager, a product/meal pager, detail links and a navigation dialog.
 * onCreate registers on AppBus, then intview binds the views, pagers and presenter, and only then
 * does intdata copy spot fields into PublicConfig and wire the clicks, so that order is required.
 * Each onStart asks the presenter for customer-service info. Its success stores the phone number
 * used by the service popup and only then requests product details for the rating text. A touch
 * listener watches the scroll view after the finger lifts and reveals bottom_layout once scrolling
 * stops far enough down, while the zhifu button and an ImpressionDetailEvent scroll to the end and
 * hide it again.
 */
package com.demo.lijiang.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.PopupWindowCompat;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ImpressionFragmentpager;
import com.demo.lijiang.adapter.ProductdetailsFragmentAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.event.ImpressionDetailEvent;
import com.demo.lijiang.presenter.ImpressionLijiangPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.MapUtil;
import com.demo.lijiang.utils.NetworkUtil;
import com.demo.lijiang.view.iView.IImpressionLijiangActivity;
import com.demo.lijiang.widgets.PhonePopupWindow;
import com.demo.lijiang.widgets.StickyScrollView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Acts as the shared listener for both radio groups, both view pagers, the map dialog items and
 * the presenter callbacks, so each callback tells its sources apart by view id or by reading both
 * pagers.
 */
public class ImpressionLijiangActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, IImpressionLijiangActivity, View.OnClickListener, StickyScrollView.OnObservableScrollViewListener {

    private RadioGroup rg_ml;
    private RadioButton image_ml;
    private RadioButton video_ml;
    private ViewPager tg_viewpager;
    private ImpressionFragmentpager mAdapter;
    private ViewPager tg_viewpager_details;
    private ProductdetailsFragmentAdapter adapter;
    private RadioGroup details_rg;
    private RadioButton product_rg0;
    private RadioButton meal_rg1;
    private RelativeLayout bottom_layout;
    private TextView fanhui;
    private Button zhifu;
    private TextView gaodemap;
    private TextView tengxunmap;
    private TextView baidumap;
    private Dialog dialog;
    private View inflate;
    private LinearLayout layoutxueshan;
    private String jindu;
    private String weidu;
    private TextView fenshu;
    private TextView pingjia;
    private Bitmap bitmap;
    public LinearLayout scroll_title_one;
    public LinearLayout scroll_title_two;
    public  LinearLayout title_detail;
    private TextView text_kefu;
    private LinearLayout jingqujiehsao;
    /**
     * The initial buffer is replaced by the encoded bitmap when the first detail entry is tapped;
     * only that entry sends it.
     */
    byte[] buff = new byte[31250];
    /**
     * Stays empty until getCustomServerSuccess stores the service number, so a popup opened before
     * that gets an empty string.
     */
    String phone = "";
    private ImpressionLijiangPresenter presenter;
    /**
     * Set from the intent extra in onCreate; intdata, the click handlers and the presenter
     * callbacks all read its fields, so the extra must be present.
     */
    private Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean scenicspot_ticketingResponse;
    private TextView xueshan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impression_lijiang);
        // Paired with the unregister in onDestroy; while registered, posted ImpressionDetailEvent
        // objects reach this activity.
        AppBus.getInstance().register(this);
        Intent intent  = getIntent();
        if(intent!=null){
            scenicspot_ticketingResponse = (Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean) intent.getSerializableExtra("Scenicspot_ticketingResponse");
        }
        // intview must run first: intdata uses text_kefu, xueshan, layoutxueshan and the other
        // views intview looks up, and onStart uses the presenter it creates.
        intview();
        intdata();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }

    /**
     * Otto subscriber with the same effect as tapping zhifu: scroll to the end of the content and
     * hide bottom_layout.
     */
    @Subscribe
    public void ImpressionDetailEvent(ImpressionDetailEvent event) {
        // Posting defers the scroll to a later pass of the main loop rather than running it inside
        // this callback.
        mObservableScrollView.post(new Runnable() {
            @Override
            public void run()
            {
                mObservableScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        bottom_layout.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // When the video player consumes back, for example by leaving its full-screen mode, the
        // activity stays open; otherwise normal back handling finishes it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void intview() {
        // The scroll view is looked up first because contentView and the touch listener below both
        // need it.
        mObservableScrollView = (StickyScrollView) findViewById(R.id.sv_main_content);
        bottom_layout = (RelativeLayout)findViewById(R.id.bottom_layout);
        zhifu = (Button) findViewById(R.id.zhifu);
        fenshu =(TextView)findViewById(R.id.fenshu);
        pingjia = (TextView)findViewById(R.id.pingjia);
        layoutxueshan =(LinearLayout)findViewById(R.id.layoutxueshan);
        jingqujiehsao = (LinearLayout)findViewById(R.id.jingqujiehsao);

        fanhui = (TextView)findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Scrolls to the end and hides bottom_layout; doOnBorderListener shows it again after the
        // next scroll that stops more than 30 pixels down.
        zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mObservableScrollView.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        mObservableScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                bottom_layout.setVisibility(View.GONE);
            }
        });

        // A ScrollView hosts a single child, so the first child's measured height is the full
        // content height used by doOnBorderListener.
        if (contentView == null) {
            contentView = mObservableScrollView.getChildAt(0);
        }
        // 手指抬起后每5毫秒检查一次，滚动停止时再判断是否到达边界
        mObservableScrollView.setOnTouchListener(new View.OnTouchListener()
        {
            // Holds the scroll position seen at the previous check. It starts at 0, so if the
            // finger lifts at the top with no fling, the first check already counts as stopped.
            int lastY = 0;
            // An arbitrary what-code that marks this listener's own messages so handleMessage
            // ignores any others.
            int touchEventId = -9983761;
            Handler handler = new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId)
                    {
                        // Two checks 5 ms apart with the same scrollY mean the fling has ended.
                        // For example, readings 400, 520, 580, 580 stop at the fourth; otherwise
                        // the handler re-posts itself and remembers the new position.
                        if (lastY == scroller.getScrollY())
                        {
                            handleStop(scroller);
                        } else
                        {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Only the finger lift starts polling; the 5 ms delay gives a fling time to
                    // move before the first comparison.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                }
                // Returning false leaves the touch to the scroll view, so normal scrolling and
                // flinging still happen.
                return false;
            }

            private void handleStop(Object view)
            {
                StickyScrollView scrollView = (StickyScrollView) view;
                // Stores the resting position in the scrollY field before the border check.
                scrollY = scrollView.getScrollY();
                doOnBorderListener();
            }
        });
        mHeaderContent = (LinearLayout) findViewById(R.id.ll_header_content);
        scroll_title_one = (LinearLayout) findViewById(R.id.scroll_title_one);
        title_detail = (LinearLayout) findViewById(R.id.title_detail);
        scroll_title_two = (LinearLayout)findViewById(R.id.scroll_title_two);
        mAdapter = new ImpressionFragmentpager(getSupportFragmentManager());
        rg_ml = (RadioGroup) findViewById(R.id.rg_ml);
        image_ml = (RadioButton)findViewById(R.id.image_ml);
        video_ml = (RadioButton)findViewById(R.id.video_ml);
        tg_viewpager = (ViewPager)findViewById(R.id.tg_viewpager);
        rg_ml.setOnCheckedChangeListener(this);
        tg_viewpager.setAdapter(mAdapter);
        // The video page opens first only when the status code is 1; any other value starts on the
        // image page, and checking the matching radio button keeps the group in step.
        if(NetworkUtil.getNetWorkStatus(this) == 1){
            tg_viewpager.setCurrentItem(1);
            video_ml.setChecked(true);

        }else{
            tg_viewpager.setCurrentItem(0);
            image_ml.setChecked(true);
        }
        tg_viewpager.addOnPageChangeListener(this);
        adapter = new ProductdetailsFragmentAdapter(getSupportFragmentManager());
        details_rg = (RadioGroup) findViewById(R.id.details_rg);
        product_rg0 = (RadioButton)findViewById(R.id.product_rg0);
        meal_rg1 = (RadioButton)findViewById(R.id.meal_rg1);
        tg_viewpager_details = (ViewPager) findViewById(R.id.tg_viewpager_details);
        details_rg.setOnCheckedChangeListener(this);
        tg_viewpager_details.setAdapter(adapter);
        tg_viewpager_details.setCurrentItem(0);
        tg_viewpager_details.addOnPageChangeListener(this);
        // Checking here fires onCheckedChanged, which sets the details pager to page 0 again.
        product_rg0.setChecked(true);

         text_kefu = (TextView)findViewById(R.id.text_kefu);
        xueshan=(TextView)findViewById(R.id.xueshan);
        presenter = new ImpressionLijiangPresenter(this);
    }

    /**
     * Only ever shows bottom_layout, never hides it; hiding is done by the zhifu click and
     * ImpressionDetailEvent. A stop near the top (scrollY 30 or less, not at the bottom) leaves it
     * as it was.
     */
    private void doOnBorderListener()
    {
        // 底部
        if (contentView != null && contentView.getMeasuredHeight() <= mObservableScrollView.getScrollY() + mObservableScrollView.getHeight()) {
            bottom_layout.setVisibility(View.VISIBLE);
        }
        else if (mObservableScrollView.getScrollY() != 0&&mObservableScrollView.getScrollY()>30){
            bottom_layout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * The first child of the scroll view, set once in intview.
     */
    private View contentView;
    @Override
    public void onObservableScrollViewListener(final int l, final int t, int oldl, int oldt) {

    }
        private int scrollY = 0;
        private StickyScrollView mObservableScrollView;
        private LinearLayout mHeaderContent;
        private int mHeight;
        private int topHeight;
    public void intdata() {
        // These static PublicConfig fields outlive this activity and are overwritten each time a
        // spot detail screen runs intdata.
        PublicConfig.businessOrgId=scenicspot_ticketingResponse.businessOrgId;
        PublicConfig.scenicSpotsId=scenicspot_ticketingResponse.scenicSpotsId;
        PublicConfig.destinationType=scenicspot_ticketingResponse.destinationType;
        PublicConfig.destinationID=scenicspot_ticketingResponse.destinationID;
        // The picture page (ImageFragment) shows this spot's pictures.
        PublicConfig.list_itemss=scenicspot_ticketingResponse;
        text_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhonePopupWindow phonePopupWindow = new PhonePopupWindow(ImpressionLijiangActivity.this, bottom_layout, phone, ImpressionLijiangActivity.this, getPackageName());
                // A negative y offset of three times bottom_layout's height lifts the popup above
                // its anchor; with a height of 150 px it moves up 450 px.
                PopupWindowCompat.showAsDropDown(phonePopupWindow, bottom_layout, 0, -(bottom_layout.getHeight() + bottom_layout.getHeight() + bottom_layout.getHeight()), Gravity.START);

            }
        });
        xueshan.setText(scenicspot_ticketingResponse.scenicSpotsAddress);
        // throttleFirst keeps the first tap and drops further taps for 3 seconds, so a double tap
        // cannot start the target screen twice.
        RxView.clicks(findViewById(R.id.scroll_title_two)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(ImpressionLijiangActivity.this, JingquIntroductionActivity.class);
                // The introduction texts are copied into PublicConfig just before the start, so
                // the latest spot's values are in place. This entry also passes types "1", which
                // the jingqujiehsao entry omits.
                PublicConfig.scenicSpotsIntroduce=scenicspot_ticketingResponse.scenicSpotsIntroduce;
                PublicConfig.scenicSpotsYdxz=scenicspot_ticketingResponse.scenicSpotsYdxz;
                intent.putExtra("types", "1");
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.jingqujiehsao)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(ImpressionLijiangActivity.this, JingquIntroductionActivity.class);
                PublicConfig.scenicSpotsIntroduce=scenicspot_ticketingResponse.scenicSpotsIntroduce;
                PublicConfig.scenicSpotsYdxz=scenicspot_ticketingResponse.scenicSpotsYdxz;
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.xiangqing)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TextView content = (TextView)findViewById(R.id.content);
                ImageView Novel_imag = (ImageView)findViewById(R.id.Novel_imag);
                // Decodes the bundled image, PNG-encodes it into buff for the "image" extra, and
                // also paints it as Novel_imag's background.
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.content_image1);
                buff = Bitmap2Bytes(bitmap);
                Novel_imag.setBackgroundDrawable(new BitmapDrawable(bitmap));

                Intent intent = new Intent(ImpressionLijiangActivity.this,DetailsActivity.class);
                // tabsPosition runs from "0" to "6" across the seven detail entries, each paired
                // with the text of its own content view.
                intent.putExtra("tabsPosition","0");
                intent.putExtra("context",content.getText().toString());
                intent.putExtra("image",buff);
                startActivity(intent);
            }
        });

        RxView.clicks(findViewById(R.id.xiangqing1)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TextView content = (TextView)findViewById(R.id.content1);
                Intent intent = new Intent(ImpressionLijiangActivity.this,DetailsActivity.class);
                intent.putExtra("tabsPosition","1");
                intent.putExtra("context",content.getText().toString());
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.xiangqing2)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TextView content = (TextView)findViewById(R.id.content2);
                Intent intent = new Intent(ImpressionLijiangActivity.this,DetailsActivity.class);
                intent.putExtra("tabsPosition","2");
                intent.putExtra("context",content.getText().toString());
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.xiangqing3)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TextView content = (TextView)findViewById(R.id.content3);
                Intent intent = new Intent(ImpressionLijiangActivity.this,DetailsActivity.class);
                intent.putExtra("tabsPosition","3");
                intent.putExtra("context",content.getText().toString());
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.xiangqing4)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TextView content = (TextView)findViewById(R.id.content4);
                Intent intent = new Intent(ImpressionLijiangActivity.this,DetailsActivity.class);
                intent.putExtra("tabsPosition","4");
                intent.putExtra("context",content.getText().toString());
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.xiangqing5)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TextView content = (TextView)findViewById(R.id.content5);
                Intent intent = new Intent(ImpressionLijiangActivity.this,DetailsActivity.class);
                intent.putExtra("tabsPosition","5");
                intent.putExtra("context",content.getText().toString());
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.xiangqing6)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TextView content = (TextView)findViewById(R.id.content6);
                Intent intent = new Intent(ImpressionLijiangActivity.this,DetailsActivity.class);
                intent.putExtra("tabsPosition","6");
                intent.putExtra("context",content.getText().toString());
                startActivity(intent);
            }
        });
        // The user_comtent and user_comment views both open the same comments screen.
        RxView.clicks(findViewById(R.id.user_comtent)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(ImpressionLijiangActivity.this,UserCommentsActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(findViewById(R.id.user_comment)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(ImpressionLijiangActivity.this,UserCommentsActivity.class);
                startActivity(intent);
            }
        });
        layoutxueshan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bottom map-choice dialog, whose items call back into this activity's
                // onClick.
                show(v);
            }
        });
        // latiLongitude must hold at least two comma-separated parts, or list.get(1) throws. For
        // example, "100.2,26.8" gives jindu "100.2" and weidu "26.8", kept as strings until a map
        // item parses them.
        String info = scenicspot_ticketingResponse.latiLongitude;
        String[] split = info.split(",");
        List<String> list = new ArrayList<>();
        for (String s:split){
            list.add(s);
        }
        jindu = list.get(0);
        weidu = list.get(1);

    }

    public void show(View view) {
        // A new dialog and layout are built on every call, replacing the previous dialog field.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.location_dialog, null);
        gaodemap =(TextView)inflate.findViewById(R.id.gaodemap);
        tengxunmap =(TextView)inflate.findViewById(R.id.tengxunmap);
        baidumap =(TextView)inflate.findViewById(R.id.baidumap);

        gaodemap.setOnClickListener(this);
        tengxunmap.setOnClickListener(this);
        baidumap.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full-width window with bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }



    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality argument has no effect on the
     * output bytes.
     */
    private byte[] Bitmap2Bytes(Bitmap bm){
        //将Bitmap对象转化为byte数组
        /*实例化ByteArrayOutputStream*/
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        /*将位图压缩为指定格式的编码图片写入输出流中
        * 第一个参数是format：对图片进行何种方式的压缩，例如：JPEG….
        * 第二个参数quality：0-100.压缩比，0把压缩到最小体积，100最大
        * 第三个参数是stream即输出流*/
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        /*返回输出到流的字节数组*/
        return baos.toByteArray();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from screens opened here, so customer info and
        // then product details are fetched again each time.
        presenter.getCustomServer();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.image_ml:
                tg_viewpager.setCurrentItem(0);
                break;
            case R.id.video_ml:
                tg_viewpager.setCurrentItem(1);
                break;
            case R.id.product_rg0:
                tg_viewpager_details.setCurrentItem(0);
                break;
            case R.id.meal_rg1:
                tg_viewpager_details.setCurrentItem(1);
                break;
            default:
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING. Both pagers report here, so whenever either
        // settles after a swipe, both radio groups are re-synced from both pagers' current items.
        if(state ==2){
            int i = tg_viewpager.getCurrentItem();
            int b =tg_viewpager_details.getCurrentItem();
            switch (i){
                case 0:
                    image_ml.setChecked(true);
                    break;
                case 1:
                    video_ml.setChecked(true);
                    break;
            }
            switch (b){
                case 0:
                    product_rg0.setChecked(true);
                    break;
                case 1:
                    meal_rg1.setChecked(true);
                    break;
            }

        }
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        // Stores the number for the service popup and only then asks for product details, so a
        // failed customer-service request leaves the rating and comment count unrequested.
        phone=response.getServiceTel();
        presenter.getProductDetails(scenicspot_ticketingResponse.destinationID);
    }

    @Override
    public void getCustomServerError() {

    }

    @Override
    public void getProductDetailsSuccess(ProductDetailsResponse response) {
        double totalCommentSum = response.totalCommentSum;
        double totalCommentLevel = response.totalCommentLevel;
        // The score is sum divided by level times 100; for example, sum 45 and level 50 give 90.0.
        // As double division, a zero level yields Infinity or NaN text rather than an exception.
        double v = totalCommentSum / totalCommentLevel * 100;
        fenshu.setText(v+"分");
        // The comment count is printed as a double, so 45 shows as 45.0 before the suffix.
        pingjia.setText(response.totalCommentSum+"条评价");
    }

    @Override
    public void getProductDetailsError(String msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gaodemap:
                if(MapUtil.isGdMapInstalled()){
                    // The coordinates are converted with MapUtil.bdToGaoDe, jindu first, before
                    // being handed to the chosen app. A non-numeric part makes Double.parseDouble
                    // throw NumberFormatException.
                    double[] doubles = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openGaoDeNavi(ImpressionLijiangActivity.this,doubles[0], doubles[1],scenicspot_ticketingResponse.scenicSpotsAddress);

                }else{
                    // When the chosen app is missing, only a short toast is shown; the dialog is
                    // not dismissed here in either case.
                    Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tengxunmap:
                if (MapUtil.isTencentMapInstalled()) {
                    // Uses the same parse and conversion as the first map item before launching
                    // this app with the spot address.
                    double[] doubles = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openTencentMap(ImpressionLijiangActivity.this, doubles[0], doubles[1], scenicspot_ticketingResponse.scenicSpotsAddress);
                }else{
                    Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.baidumap:
                if (MapUtil.isBaiduMapInstalled()) {
                    // The third item follows the same pattern: parse both parts, convert, then
                    // launch with the spot address.
                    double[] doubles = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openBaiDuNavi(ImpressionLijiangActivity.this, doubles[0], doubles[1],scenicspot_ticketingResponse.scenicSpotsAddress);
                }else{
                    Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
