package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.view.ciView.ChangeFragment;
import com.demo.lijiang.view.company.cfragment.CHomePageFragment;
import com.demo.lijiang.view.company.cfragment.CompanyBookFragment;
import com.demo.lijiang.view.company.cfragment.CompanyMyFragment;
import com.demo.lijiang.widgets.GlobalParms;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业首页: the company portal's shell with three tabs, 首页 (CHomePageFragment, the permission
 * grid), 订票 (CompanyBookFragment) and 我的 (CompanyMyFragment). It registers itself in
 * GlobalParms, so the dashboard and the payment screens switch tabs with changge(index).
 * <p>
 * The int extra "userloginflag" is the tab to show when the home is (re)opened: WaitPayforActivity
 * passes 1 after the unpaid order was cancelled, which brings the user back to 订票, the same tab
 * its back button switches to. Without it the home opens on 首页.
 */
public class Company_home_Activity extends AppCompatActivity implements ChangeFragment {

    private BottomNavigationBar mBottomNavigationBar;
    private FragmentManager fm;
    private List<BaseFragment> fragments;
    /**
     * -1 means no tab has been shown yet.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_home);
        // A password change (ChangePasswordActivityc) ends the session and closes this screen
        // through SystemManager before it opens the login again.
        SystemManager.get().pushRemoveActivity(this);
        GlobalParms.setFragmentSelected(this);
        fm = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // After recreation the fragment manager already holds the tabs under "tab0".."tab2".
        // Reusing them avoids adding a second copy over the restored one.
        fragments.add(restored(0, new CHomePageFragment()));
        fragments.add(restored(1, new CompanyBookFragment()));
        fragments.add(restored(2, new CompanyMyFragment()));
        // A tab restored as visible wins over the intent's tab.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded() && !fragments.get(i).isHidden()) {
                current = i;
            }
        }
        mBottomNavigationBar = (BottomNavigationBar) findViewById(R.id.company_nav_bar);
        initNav();
        changge(current >= 0 ? current : tabOf(getIntent()));
    }

    private BaseFragment restored(int position, BaseFragment fresh) {
        // The tag must match the one showFragment uses when it adds the page.
        Fragment found = fm.findFragmentByTag("tab" + position);
        return found instanceof BaseFragment ? (BaseFragment) found : fresh;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent would still return the intent that first created
        // the screen.
        setIntent(intent);
        // The intent arrives here when OnlinepayActivity brings back the existing home with
        // CLEAR_TOP | SINGLE_TOP.
        changge(tabOf(intent));
    }

    private int tabOf(Intent intent) {
        int tab = intent == null ? 0 : intent.getIntExtra("userloginflag", 0);
        // Out-of-range values fall back to 首页, e.g. 5 or -1 gives 0.
        return tab >= 0 && tab < fragments.size() ? tab : 0;
    }

    private void initNav() {
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorNavBg));
        mBottomNavigationBar.setInActiveColor(R.color.colorRedioButton);
        mBottomNavigationBar.setActiveColor(R.color.colorBlue);
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.lj_16, "首页")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.lj_15)))
                .addItem(new BottomNavigationItem(R.mipmap.lj_18, "订票")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.lj_17)))
                .addItem(new BottomNavigationItem(R.mipmap.lj_20, "我的")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.lj_23)))
                .initialise();
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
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
     * Each page is added the first time it is shown and only hidden afterwards, so its view and
     * the data it loaded are built once (the pages fill their lists when their view is created).
     */
    private void showFragment(int position) {
        // A repeat call for the current tab does nothing. This is why changge can call
        // showFragment after selectTab without a second transaction.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // The first page shown has nothing to hide.
        if (current >= 0) {
            transaction.hide(fragments.get(current));
        }
        Fragment target = fragments.get(position);
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.company_home_frag, target, "tab" + position);
        }
        transaction.commit();
        // commit runs later, but current changes at once so the next call hides the right page.
        current = position;
    }

    //切换底部导航的页面，如首页"订单查询"切到第2页
    @Override
    public void changge(int index) {
        // selectTab calls onTabSelected, which shows the page; showFragment covers a bar that
        // already has this tab selected.
        mBottomNavigationBar.selectTab(index);
        showFragment(index);
    }

    @Override
    protected void onDestroy() {
        // A newer home may have registered itself already. Only this screen's own entry is
        // cleared.
        if (GlobalParms.sChangeFragment == this) {
            GlobalParms.setFragmentSelected(null);
        }
        super.onDestroy();
    }
}
