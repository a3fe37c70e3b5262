package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.fragment.My.LoginFragment;
import com.demo.lijiang.view.fragment.My.RegistFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 登录 / 注册
 * Hosts LoginFragment and RegistFragment as two tabs. The fragments do the work themselves: a
 * login saves the user, posts ReloginEventss and closes this screen through SystemManager, a
 * registration or either quit button finishes it.
 */
public class LoginActivity extends AppCompatActivity {

    private String[] tabLists = {"登录", "注册"};
    private TabLayout tabs;
    private ViewPager fragments;
    /**
     * Set by ChangePasswordActivity after a password change: the session is gone and the screens
     * it came from are closed, so leaving this screen goes back to the main screen's 我的 tab.
     */
    private boolean relogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Intent intent = getIntent();
        if (intent != null) {
            // Read once here. Every later exit through finish() uses this value.
            relogin = intent.getBooleanExtra("relogin", false);
            // "shixiao"="1" comes from HttpInterceptor when the server reports the token expired;
            // the saved user is already cleared there.
            if ("1".equals(intent.getStringExtra("shixiao"))) {
                ToastUtil.shortToast(this, "登录已失效，请重新登录");
            }
        }

        tabs = findViewById(R.id.tabs);
        fragments = findViewById(R.id.fragments);
        setTabs();
    }

    /**
     * Tabs first, then the pager, like MyOrderActivity: the adapter's count is the tab count.
     */
    public void setTabs() {
        for (int i = 0; i < tabLists.length; i++) {
            TabLayout.Tab newTab = tabs.newTab().setText(tabLists[i]);
            tabs.addTab(newTab);
            if (i == 0) {
                // Selected while the tabs are added, before the pager has an adapter. The pager
                // then starts on its default page 0, which matches.
                newTab.select();
            }
        }
        // Both pages stay alive, so RegistFragment has its views by the time its tab is shown
        // and its visibility hook can load the document.
        fragments.setOffscreenPageLimit(tabLists.length);
        fragments.setAdapter(new TopTabsAdapter(getSupportFragmentManager()));
        // Two listeners keep pager and tabs in step both ways: a swipe selects the tab, and a tab
        // tap moves the pager.
        fragments.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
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
     * Every way out (the fragments' quit buttons, a finished registration, a login popped by
     * SystemManager, the back key) ends here. After a password change the main screen is brought
     * back with "relogin", which makes it open on 我的.
     */
    @Override
    public void finish() {
        // The isFinishing check stops a second call from starting Main2Activity again. CLEAR_TOP
        // closes the screens above an existing Main2Activity, and Main2Activity reads "relogin"
        // only while it is being created.
        if (relogin && !isFinishing()) {
            Intent intent = new Intent(this, Main2Activity.class);
            intent.putExtra("relogin", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.finish();
    }

    /**
     * 登录与注册的碎片适配器
     */
    private class TopTabsAdapter extends FragmentPagerAdapter {

        /**
         * The one-argument constructor keeps the setUserVisibleHint behaviour that
         * RegistFragment relies on to load its document when its tab is selected.
         */
        public TopTabsAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is 登录. Every other position gives 注册.
            if (position == 0) {
                return new LoginFragment();
            }
            return new RegistFragment();
        }

        @Override
        public int getCount() {
            return tabs.getTabCount();
        }
    }
}
