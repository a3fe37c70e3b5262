/*
 * Shows a seven-section detail screen where one TabLayout drives two ViewPagers and a numeric
 * counter together. onCreate reads the opened section index, its text and an image from the
 * Intent, wires two throttled buttons that close the screen, then calls setTabs. setTabs must run
 * after the views are found, since it adds the tabs first and the pagers' adapters size themselves
 * from the tab count. Selecting a tab moves both pagers and the counter; swiping either pager
 * selects the matching tab, which in turn syncs the other pager. The screen stays registered on
 * AppBus from onCreate until onDestroy.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.event.ImpressionDetailEvent;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.view.fragment.TabFragment;
import com.demo.lijiang.widgets.ObservableScrollView;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DetailsActivity extends AppCompatActivity {

    /**
     * Zero-based index of the opened section, as a decimal string; each Integer.parseInt below
     * throws NumberFormatException if the extra is missing or not a number.
     */
    private String tabsPosition;
    /**
     * Text shown on the opened section's page in place of its name.
     */
    private String contexts;
    private byte[] buff;
    private ViewPager top_viewpager,bottom_viewpager;
    private TextView counts;
    private ObservableScrollView sv_main_content;
    TabLayout tabs;
    /**
     * One entry per tab; its length sets how many tabs and pages exist and how many pages each
     * pager keeps offscreen.
     */
    String[] tabLists = {"简介", "古道马帮", "对酒雪山", "天上人间","打跳组歌","鼓舞祭天","祈福仪式"};
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        AppBus.getInstance().register(this);
        Intent intent = getIntent();
        if (intent != null){
            tabsPosition = intent.getStringExtra("tabsPosition");
            contexts = intent.getStringExtra("context");
            buff = intent.getByteArrayExtra("image");
        }
        tabs          = (TabLayout) findViewById(R.id.tabs);
        top_viewpager = (ViewPager) findViewById(R.id.top_viewpager);
        bottom_viewpager = (ViewPager) findViewById(R.id.bottom_viewpager);
        counts = (TextView) findViewById(R.id.counts);
        sv_main_content = (ObservableScrollView) findViewById(R.id.sv_main_content);

        // throttleFirst passes the first click and drops any others within the next 3 seconds, so
        // a quick double tap runs the action once.
        RxView.clicks(findViewById(R.id.lunbo_bg))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        // Same throttling; posts an ImpressionDetailEvent carrying an empty string on the bus,
        // then closes the screen.
        RxView.clicks(findViewById(R.id.qiangpiao))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AppBus.getInstance().post(new ImpressionDetailEvent(""));
                        finish();
                    }
                });
        setTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops this screen once it is
        // destroyed.
        AppBus.getInstance().unregister(this);
    }
    //在tabs未load之前，设置tabs选项卡
    public void setTabs(){
        for (int i=0;i<tabLists.length;i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_lijiang_tabs, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(Arrays.asList(tabLists).get(i));
            TabLayout.Tab tab = tabs.newTab().setCustomView(view);
            tabs.addTab(tab);
            // The counter is one-based: tabsPosition "2" selects the third tab and shows "3".
            if (i==Integer.parseInt(tabsPosition)){
                tab.select();
                int count = Integer.parseInt(tabsPosition) + 1;
                counts.setText(count + "");
            }
        }

        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        //设置适配器 和 tabs的联动
        bottom_viewpager.setOffscreenPageLimit(tabLists.length);
        // getCount reads tabs.getTabCount(), so the adapter is set only after the loop above has
        // added all the tabs.
        bottom_viewpager.setAdapter(new TopTabsAdapter(getSupportFragmentManager()));
        // Swiping this pager selects the matching tab, which fires onTabSelected below and moves
        // the other pager as well.
        bottom_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        bottom_viewpager.setCurrentItem(Integer.parseInt(tabsPosition));
        // Set here as well as in the loop, because the tab listener is added only later and does
        // not see these initial selections.
        int count = Integer.parseInt(tabsPosition) + 1;
        counts.setText(count + "");

        top_viewpager.setOffscreenPageLimit(tabLists.length);
        // A separate adapter instance for the second pager; both build identical pages through
        // page().
        top_viewpager.setAdapter(new TopTabsAdapters(getSupportFragmentManager()));
        top_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        top_viewpager.setCurrentItem(Integer.parseInt(tabsPosition));

        // Tab choices reach both pagers and the counter only through this listener; tapping the
        // fifth tab sets both pagers to item 4 and the counter to "5".
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                bottom_viewpager.setCurrentItem(tab.getPosition());
                top_viewpager.setCurrentItem(tab.getPosition());
                counts.setText((tab.getPosition()+1)+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    /** The section's page: the passed text on the opened tab, the tab's name on the others. */
    private Fragment page(int position) {
        // Each call builds a fresh TabFragment; only the position equal to the parsed tabsPosition
        // receives contexts.
        Bundle args = new Bundle();
        args.putString("Title", position == Integer.parseInt(tabsPosition) ? contexts : tabLists[position]);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private class  TopTabsAdapter extends FragmentPagerAdapter {
        public TopTabsAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // Zero until setTabs has added the tabs.
            return tabs.getTabCount();
        }

        @Override
        public Fragment getItem(int position) {
            return page(position);
        }
    }

    private class  TopTabsAdapters extends FragmentPagerAdapter {
        public TopTabsAdapters(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return tabs.getTabCount();
        }

        @Override
        public Fragment getItem(int position) {
            return page(position);
        }
    }

}
