/*
 * Runs the app's main screen: five fragments built once in initData are swapped into
 * R.id.main_frag by the bottom navigation bar, and the launching intent's flags choose the first
 * tab. onCreate creates the presenter and registers the activity with BaseApplication. It then
 * fills data before views, asks for camera and storage access and requests the app version config;
 * onStart also asks for the customer-service info each time it runs. The presenter answers through
 * the IMainActivity callbacks, which store the service phone number, offer an update dialog or
 * open a download address. Lifting a finger from ll_3 opens a popup whose entries jump to the
 * customer-service tab or dial the stored number after a confirmation dialog.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.demo.lijiang.R;
import com.demo.lijiang.BuildConfig;
import com.demo.lijiang.base.BaseApplication;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.presenter.MainActivityPresenter;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.GlobalParmss;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.ciView.ChangeFragment;
import com.demo.lijiang.view.fragment.Guide.CustomerServerCenterFragment;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;
import com.demo.lijiang.view.fragment.My.PersonalFragment;
import com.demo.lijiang.view.fragment.Travel.LiJiangFragment;
import com.demo.lijiang.view.fragment.TravelGuidesFragment;
import com.demo.lijiang.view.iView.IMainActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class Main2Activity extends AppCompatActivity implements IMainActivity, ChangeFragment {

    /**
     * Tab positions 0 to 4 match the indexes in fragments, so the position from the tab listener
     * also picks fragments.get(position).
     */
    private BottomNavigationBar mBottomNavigationBar;

    private FragmentManager fm;
    /**
     * Each page is created once in initData, and every tab switch puts the same stored instance
     * back into the container.
     */
    private List<BaseFragment> fragments;

    /**
     * Launch flags read in initData: isLogin or isReLogin opens tab 4, otherwise ishot opens tab
     * 3, and with none set the home tab opens.
     */
    private boolean isLogin=false;
    private boolean isReLogin=false;
    private boolean ishot=false;

    /**
     * A new popup is built on every click1 call, and the popup's listeners dismiss whichever one
     * this field holds at that time.
     */
    PopupWindow popupWindow;
    /*屏幕宽高*/
    int screenWidth;
    /**
     * On API 17 and above this is the real display size, system bars included, and it sizes the
     * popup in click1.
     */
    int screenHeight;
    private View ll_3;
    private TextView tv_phone;
    private LinearLayout online_server;
    private LinearLayout hotline_phone;
    private RelativeLayout popupWindow_layout;
    private MainActivityPresenter mainActivityPresenter;

    /**
     * Stays empty until getCustomServerSuccess supplies a non-null number; the popup text and the
     * dial dialog use whatever it holds when they are built.
     */
    String phone="";


    /*2次点击间隔*/
    private long clicktime=System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BaseApplication.addActivity(this);
        // The presenter must exist before the version request below and before onStart calls
        // getCustomServer.
        mainActivityPresenter = new MainActivityPresenter(this);
        GlobalParmss.setFragmentSelected(this);
        // initData must run before initView, which reads fm, the fragment list and the launch
        // flags that initData fills.
        initData();
        initView();
        //检测权限
        getPermission();
        // The reply comes back through findAppVersionConfigSuccess or findAppVersionConfigError.
        mainActivityPresenter.findAppVersionConfig(APP_TYPE);
    }
    //屏蔽快速连续的点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is tested; returning true consumes the event here, so no view receives
        // that down. Every down event moves clicktime forward, whether or not it is swallowed.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            if(isFastDoubleClick()){
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    //获取时间间隔,并设置时间间隔限制
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // The gap is measured from the previous down event, not from the last accepted one: with a
        // down at 1000 ms, one at 1250 (gap 250) is swallowed, and so is one at 1500, because
        // clicktime moved to 1250; one at 1600 instead (gap 350) would pass.
        long count = time-clicktime;
        clicktime = time;
        if (count <= 300) {
            return true;
        }
        return false;
    }
    /*请求权限方法*/
    public static final int REQUEST_PERMISSIONS=0;
    /**
     * Checked as a group in getPermission: if any of them is missing, EasyPermissions is asked for
     * this array with request code 1.
     */
    private String[] permissions= {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private void getPermission() {
        //检查权限是否被授权
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            //第二个参数是被拒绝后再次申请该权限的解释
            //第三个参数是请求码
            //第四个参数是要申请的权限
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }
    private void initData() {
        fm = getSupportFragmentManager();
        fragments = new ArrayList<>();
        clicktime=System.currentTimeMillis();
        // Insertion order sets each page's tab index (0 HomePageFragment through 4
        // PersonalFragment), and initNav adds its items in the same order.
        fragments.add(new HomePageFragment());
        fragments.add(new LiJiangFragment());
        fragments.add(new TravelGuidesFragment());
        fragments.add(new CustomerServerCenterFragment());
        fragments.add(new PersonalFragment());

        // A missing extra reads as false.
        isLogin=getIntent().getBooleanExtra("isLogin",false);
        isReLogin=getIntent().getBooleanExtra("relogin",false);
        ishot=getIntent().getBooleanExtra("ishot",false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the customer-service data is fetched again each time the
        // activity returns to the foreground, not only at creation. mainActivityPresenter is
        // created in onCreate.
        mainActivityPresenter.getCustomServer();
    }

    private void initView() {
        //获取屏幕宽 高
        WindowManager w_manager = (WindowManager) getBaseContext().getSystemService(WINDOW_SERVICE);
        Display display = w_manager.getDefaultDisplay();
        //为兼容低版本API 16
        Point point = new Point();
        // getRealSize needs API 17 (JELLY_BEAN_MR1); older versions use getSize, which leaves out
        // system decoration areas.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
            display.getSize(point);
        }else {
            display.getRealSize(point);
        }
        screenWidth = point.x;
        screenHeight = point.y;
        ll_3 = findViewById(R.id.ll_3);
        mBottomNavigationBar = (BottomNavigationBar) findViewById(R.id.nav_bar);
        ll_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
           // The listener returns true for every event, so ll_3 consumes its whole gesture and
           // opens the popup only when the finger is lifted.
           if(event.getAction() == MotionEvent.ACTION_UP){
               click1(mBottomNavigationBar);
           }
                return true;
            }
        });
        // The items must be added and initialised before selectTab below can select one of them.
        initNav();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if(isLogin || isReLogin){
            // The login flags are tested before ishot, so they win when both are set.
            fragmentTransaction.replace( R.id.main_frag, fragments.get(4));
            mBottomNavigationBar.selectTab(4);
        }else if(ishot){
            fragmentTransaction.replace( R.id.main_frag, fragments.get(3));
            mBottomNavigationBar.selectTab(3);
        }else{
            fragmentTransaction.replace( R.id.main_frag, fragments.get(0));
            mBottomNavigationBar.selectTab(0);
        }
        fragmentTransaction.commit();
    }


    private void initNav() {
        //导航栏初始化
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorNavBg));
        mBottomNavigationBar.setInActiveColor(R.color.colorRedioButton);
        mBottomNavigationBar.setActiveColor(R.color.colorBlue);
        // Five items in the same order as fragments, each with its own icon for the inactive
        // state; initialise comes last, once all items have been added.
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.lj_16,"首页")
                .setInactiveIcon(ContextCompat.getDrawable(this,R.mipmap.lj_15)))
                .addItem(new BottomNavigationItem(R.mipmap.lj_18,"走进丽江")
                        .setInactiveIcon(ContextCompat.getDrawable(this,R.mipmap.lj_17)))
                .addItem(new BottomNavigationItem(R.mipmap.lj_14, "旅游攻略")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.lj_22)))
                .addItem(new BottomNavigationItem(R.mipmap.lj_19, "客服中心")
                        .setInactiveIcon(ContextCompat.getDrawable(this,R.mipmap.lj_21)))
                .addItem(new BottomNavigationItem(R.mipmap.lj_20, "我的")
                        .setInactiveIcon(ContextCompat.getDrawable(this,R.mipmap.lj_23))) .initialise();
        //导航栏的监听
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Swaps pages by replacing the container's content with the stored instance.
                // Reselecting the current tab changes nothing, because onTabReselected is empty.
                FragmentTransaction f = fm.beginTransaction();
                f.replace(R.id.main_frag, fragments.get(position));
                f.commit();
            }
            @Override
            public void onTabUnselected(int position) {
            }
            @Override
            public void onTabReselected(int position) {
            }
        });

    }
    /**
     * The popup fills the screen width, and its height is the screen height minus v's measured
     * height plus getTitleBarHeight(). Example: a 1920 screen, a 168 bar and a title bar of 0 give
     * 1752.
     */
    public void click1(View v){
        View contentView = View.inflate(this, R.layout.popwindow_layout, null);
        // A size-0 UNSPECIFIED spec lets the inflated content measure itself at its natural size
        // before it is shown.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(spec, spec);
        /** 得到导航栏的宽和高 */
        int measuredWidth = v.getMeasuredWidth();
        int measuredHeight = v.getMeasuredHeight();
        popupWindow = new PopupWindow(contentView,screenWidth ,screenHeight-measuredHeight+getTitleBarHeight());

        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        /** 设置焦点 */
        popupWindow.setFocusable(true);
        /** 设置相应的布局属性 */
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xAA000000));
        // Together with the non-null translucent black background set just above, this lets a
        // touch outside the popup close it.
        popupWindow.setOutsideTouchable(true);

        /** 获取底部 */
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Anchored to v, the navigation bar passed in from ll_3's listener, with no offset.
        popupWindow.showAsDropDown(v,0,0);
        //丰富弹窗中内容
        setOnPopupViewClick(contentView);
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
    }

    /**
     * Looks the views up inside the freshly inflated popup, so the fields point at the current
     * popup. tv_phone shows phone as it stands now, so a number that arrives later appears only in
     * the next popup.
     */
    private void setOnPopupViewClick(View v) {
        popupWindow_layout = (RelativeLayout) v.findViewById(R.id.popwindow_layout);
        online_server = (LinearLayout) v.findViewById(R.id.online_server);
        hotline_phone = (LinearLayout) v.findViewById(R.id.hotline_phone);
        tv_phone = (TextView) v.findViewById(R.id.tv_phone);
        tv_phone.setText(phone);
        // Tapping the popup's root layout closes it.
        popupWindow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        online_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selects tab 3 and also commits its own replace with the customer-service page,
                // then closes the popup.
                mBottomNavigationBar.selectTab(3);
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.main_frag, fragments.get(3));
                fragmentTransaction.commit();
                popupWindow.dismiss();
            }
        });
        hotline_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  // Asks for confirmation first; only ok() goes on to call_phone with the current
                  // phone value.
                  DialogUtils.getInstance().showDialog(Main2Activity.this,"拨打"+phone,2);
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

    /**
     * Three outcomes. With CALL_PHONE granted, it starts ACTION_CALL on "tel:" plus the number. If
     * the user refused before and a rationale should be shown, it shows a toast and opens this
     * app's settings page. Otherwise it requests the permission with code 1 and returns without
     * dialing, so the user has to tap again after granting.
     */
    public void call_phone(String phone) {
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，需要在这里写申请权限的代码
            boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
            if (b){
                //用户已经拒绝过一次，引导用户到设置页授权
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        }else {
            //权限已被授予，拨打电话
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Requests the camera permission with code 0 whenever it is missing; both branches make the
     * same request, and the first also shows a toast saying the user refused before.
     */
    private void initPermission() {
        final int REQUEST_CODE_CAMERA = 0;
        final String[] authBaseArr = {Manifest
                .permission.CAMERA};
        //相机权限校验
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                Toast.makeText(this, "用户曾拒绝打开相机权限", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, authBaseArr,
                        REQUEST_CODE_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this, authBaseArr,
                        REQUEST_CODE_CAMERA);
            }
        }

    }


    //标题栏高度
    public int getTitleBarHeight()
    {
        // The content area's top inside the window minus the status bar height from ScreenUtils;
        // for example, a top of 168 and a status bar of 72 give 96.
        Window window = getWindow();
        int contentTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        //内容区顶部减去状态栏的高度
        return contentTop-ScreenUtils.getStatusBarHeight();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The fragments' own requests (the 我的 tab's call) are answered through super; results
        // are also forwarded to EasyPermissions with this activity as the receiver for its callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /*版本检查的应用类型*/
    private static final String APP_TYPE = "android";
    /*安装包下载地址的配置项*/
    private static final String APK_URL_KEY = "android.apk.download.url";

    //切换底部导航的页面，如首页"去旅行"切到走进丽江
    @Override
    public void changge(int index) {
        // selectTab calls onTabSelected, which replaces the shown fragment.
        mBottomNavigationBar.selectTab(index);
    }

    //客服电话
    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo) {
        // A null number keeps the previous value, so phone stays empty until a reply carries one.
        if (customServerInfo.getServiceTel() != null) {
            phone = customServerInfo.getServiceTel();
        }
    }

    /**
     * On failure phone keeps its last value, and nothing is shown.
     */
    @Override
    public void getCustomServerError() {
    }

    //版本检查：服务端的当前版本与本应用不同时提示更新
    @Override
    public void findAppVersionConfigSuccess(findAppVersionConfigResponse response) {
        // A missing version or an exact string match with VERSION_NAME ends here without a dialog;
        // any other version string opens it.
        if (response.version == null || response.version.equals(BuildConfig.VERSION_NAME)) {
            return;
        }
        String content = "发现新版本" + response.version;
        // Example: version "2.0" with notes "fixes" gives 发现新版本2.0, a line break, then fixes.
        if (response.updateContent != null && response.updateContent.length() > 0) {
            content = content + "\n" + response.updateContent;
        }
        // The listener is set before the dialog is shown. ok closes the dialog and asks the
        // presenter for the APK_URL_KEY setting, whose reply arrives in downloadSuccess or
        // downloadError.
        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
            @Override
            public void ok() {
                DialogUtils.getInstance().dialogClose();
                mainActivityPresenter.getdownload(APK_URL_KEY);
            }

            @Override
            public void cancel() {
                DialogUtils.getInstance().dialogClose();
            }
        });
        DialogUtils.getInstance().showDialog(this, content, 2);
    }

    /**
     * A failed version check shows nothing.
     */
    @Override
    public void findAppVersionConfigError(String meg) {
    }

    //安装包地址，交给浏览器下载
    @Override
    public void downloadSuccess(String success) {
        try {
            // The address goes to whatever app handles ACTION_VIEW; any exception from parsing it
            // or from starting that app is caught and shown as 下载失败.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(success)));
        } catch (Exception e) {
            ToastUtil.shortToast(this, "下载失败");
        }
    }

    @Override
    public void downloadError(String meg) {
        // Falls back to 下载失败 when the message is null or empty.
        ToastUtil.shortToast(this, meg == null || meg.length() == 0 ? "下载失败" : meg);
    }
}
