/*
 * Hosts four order tabs, each an AllFragment given a status string, in a ViewPager linked both
 * ways to a TabLayout. A caller can open a given tab by passing "tabsPosition" in an "args"
 * bundle, and that index is also copied into the shared PublicConfig. When the screen is created
 * it requests the customer-service phone number. Title-bar action 4 shows a dialog whose ok
 * callback dials that number and whose no callback opens CustomerserviceActivity. Order replies
 * are stored in PublicConfig for other code to read.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.presenter.MyOrderActivityPresenter;
import com.demo.lijiang.view.fragment.AllFragment;
import com.demo.lijiang.view.iView.IMyOrderActivity;
import com.demo.lijiang.widgets.Dialog_click;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Arrays;

public class MyOrderActivity extends AppCompatActivity implements IMyOrderActivity, Dialog_click.DialogClickListener{
    /**
     * Tab labels; their order fixes both the tab indices and the status string each AllFragment
     * receives.
     */
    private String[] tabLists = {"全部", "待支付", "待使用", "待评价"};
    /**
     * Index of the tab to open first; stays 0 when no "args" bundle is passed.
     */
    private int tabsPosition = 0;
    private int page = 1;
    private String pagesize = "8";
    private CommonTitleBar commonTitleBar;
    private TabLayout tabs;
    private ViewPager fragments;
    private MyOrderActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        presenter = new MyOrderActivityPresenter(this);
        // The request is sent before the views exist; phone stays empty until
        // getCustomServerSuccess runs.
        presenter.getCustomServer();

        intview();
        intdata();
    }

    /**
     * 初始化页面
     */
    public void intview() {
        //标题栏
        commonTitleBar = findViewById(R.id.titlebar);
        //1.标题栏
        //左上角返回键
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                //返回
                if (action == 1) {
                    MyOrderActivity.this.finish();
                }
                // The dialog shows whatever phone holds at tap time, and this activity becomes its
                // listener for ok and no.
                if (action == 4) {
                    //执行电话拨打动作
                    Dialog_click.getInstance().showDialog(MyOrderActivity.this, phone, 2);
                    Dialog_click.getInstance().setDialogClickListener(MyOrderActivity.this);
                }
            }
        });

        //2.TabLayout+Viewpager
        tabs=findViewById(R.id.tabs);
        fragments=findViewById(R.id.fragments);
    }




    /**
     * 初始化数据
     */
    public void intdata() {
        // Without a bundle, tabsPosition stays 0 and PublicConfig.tabsPosition is left unchanged.
        Bundle bundle = getIntent().getBundleExtra("args");
        //临时变量tagPosition
        if (bundle != null) {
            tabsPosition = bundle.getInt("tabsPosition");
            // Stored as a string in the shared config so other code can read which tab was
            // requested.
            PublicConfig.tabsPosition=String.valueOf(tabsPosition);
        }
        /*
         * TabLayout
         * ViewPager
         * */

        setTabs();
    }

    /*
     viewpage+fragmet+tablayout
     * */
    public void setTabs() {
        //tabs布局
        for (int i = 0; i < tabLists.length; i++) {
            // Each tab gets its own inflated custom view, whose title TextView holds the label.
            View tab = LayoutInflater.from(getApplicationContext()).inflate(R.layout.jingqujieshao_item, null);
            //设置文字
            ((TextView) tab.findViewById(R.id.title)).setText(Arrays.asList(tabLists).get(i));
            TabLayout.Tab newTab = tabs.newTab().setCustomView(tab);
            tabs.addTab(newTab);
            //根据外部跳转位置动态跳转至viewpage和TabLayout
            if (i == tabsPosition) {
                // The tab is selected before the tab listener below is added, so this alone
                // doesn't move the pager; setCurrentItem does that.
                newTab.select();
            }
        }
        // A limit equal to the tab count keeps all four fragments alive while switching tabs.
        fragments.setOffscreenPageLimit(tabLists.length);

        //Viewpage布局
        TopTabsAdapter topTabsAdapter = new TopTabsAdapter(getSupportFragmentManager());
        fragments.setAdapter(topTabsAdapter);
        // Swiping the pager updates the tab strip; the listener below does the reverse when a tab
        // is tapped.
        fragments.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        fragments.setCurrentItem(tabsPosition);

        //监听
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragments.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 分与总的碎片数据适配器
     */
    private class TopTabsAdapter extends FragmentPagerAdapter {
        //构造
        public TopTabsAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
        //通过位置获取碎片类
        @Override
        public Fragment getItem(int position) {
            // Example: position 2 yields AllFragment("3"), since the string is always the position
            // plus one. The default branch is reached only for positions above 3, which getCount
            // does not allow while there are four tabs.
            switch (position) {
                case 0:
                    return new AllFragment("1");
                case 1:
                    return new AllFragment("2");
                case 2:
                    return new AllFragment("3");
                case 3:
                    return new AllFragment("4");
                default:
                    return null;
            }
        }

        //指定体系的个数
        @Override
        public int getCount() {
            // Tabs are added before setAdapter is called, so this already returns four when the
            // pager first asks.
            return tabs.getTabCount();
        }
    }


    /**
     * Filled in by getCustomServerSuccess; until then the dialog and the call use an empty string.
     */
    String phone="";

    @Override
    public void getOrderSuccess(OrderInfoResponse orderInfos) {
        // Shared static holder; each successful reply replaces it.
        PublicConfig.orderInfos = orderInfos;
    }

    @Override
    public void getOrderError(String msg) {

    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        phone=response.getServiceTel();

    }

    @Override
    public void getCustomServerError() {

    }

    @Override
    public void no() {
        // The dialog's no callback opens the customer-service screen instead of calling.
        Intent intent =new Intent(MyOrderActivity.this,CustomerserviceActivity.class);
        startActivity(intent);
    }

    @Override
    public void ok() {
        //判断权限是否开启
        if (ContextCompat.checkSelfPermission(MyOrderActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {//请求权限
            // When the permission was denied before, the rationale check is true, and the user
            // gets a toast and is sent to this app's system settings page instead of being
            // prompted again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(MyOrderActivity.this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(MyOrderActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                appIntent.setData(uri);
                startActivity(appIntent);
            } else {
                // The system prompt is shown with request code 1; no call is placed here, so ok
                // has to be triggered again after the permission is granted.
                ActivityCompat.requestPermissions(MyOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {//权限已经开启
            // ACTION_CALL dials directly without a dialer confirmation, which is why CALL_PHONE is
            // checked first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }

    }


}
