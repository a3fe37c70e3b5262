/*
 * Shows two tabs over a ViewPager whose fragments take their text from PublicConfig fields rather
 * than from arguments. When a scenic detail record arrives, getJingquIntroductionSuccess
 * overwrites both fields and notifies the adapter. Because getItemPosition answers POSITION_NONE,
 * the pager then recreates both fragments, and they read the new text.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.fragment.IntroductionFragment;
import com.demo.lijiang.view.fragment.PurchaseFragment;
import com.demo.lijiang.view.iView.IJingquIntroductionActivity;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 景区介绍 and 购买须知 of a scenic spot, as two tabs (IntroductionFragment, PurchaseFragment). The
 * openers put the texts in PublicConfig.scenicSpotsIntroduce / scenicSpotsYdxz; extra "types" "1"
 * opens on 购买须知.
 */
public class JingquIntroductionActivity extends AppCompatActivity implements IJingquIntroductionActivity {

    private ViewPager pager;
    private IntroductionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourist1_activity_jingqu_introduction);
        CommonTitleBar titleBar = findViewById(R.id.jingqu_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        pager = findViewById(R.id.jingqu_pager);
        TabLayout tabs = findViewById(R.id.jingqu_tabs);
        adapter = new IntroductionAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle and keeps tabs and pager in step,
        // so moving the pager to page 1 below also selects its tab.
        tabs.setupWithViewPager(pager);
        // Any other value, or no extra at all, stays on the first tab.
        if ("1".equals(getIntent().getStringExtra("types"))) {
            pager.setCurrentItem(1);
        }
    }

    /**
     * A scenic spot's detail record carries the same two texts: they replace the pages' content.
     */
    @Override
    public void getJingquIntroductionSuccess(ProductDetailsResponse productDetailsResponse) {
        PublicConfig.scenicSpotsIntroduce = productDetailsResponse.scenicDescribe;
        PublicConfig.scenicSpotsYdxz = productDetailsResponse.notesForBooking;
        // Without the POSITION_NONE answer below, this notify would keep the old fragments and
        // their old text.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getJingquIntroductionError(String meg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(meg)) {
            ToastUtil.shortToast(this, meg);
        }
    }

    private class IntroductionAdapter extends FragmentStatePagerAdapter {

        IntroductionAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches RESUMED; the other page stays
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the introduction; every other position, here only 1, is the purchase
            // notes.
            return position == 0 ? new IntroductionFragment() : new PurchaseFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.tourist1_scenic_introduction : R.string.tourist1_purchase_notes);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilt pages read the texts again.
            return POSITION_NONE;
        }
    }
}
