package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.DangZhengHomePresenter;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.fragment.PartyMember.myDianzanFragment;
import com.demo.lijiang.view.fragment.PartyMember.myFabuFragment;
import com.demo.lijiang.view.fragment.PartyMember.myPinglunFragment;
import com.demo.lijiang.view.fragment.PartyMember.myZhuanfaFragment;
import com.demo.lijiang.view.iView.IDangZhengHomeActivity;
import com.demo.lijiang.widgets.CircleImageView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 政务个人中心
 * Opened from the avatar of the 政务 screen: the user's avatar and nickname, the unread count
 * (queryNoRead), and four tabs over the party posts the user touched, each tab one fragment with its
 * groupType: 我的点赞 ("1"), 我的转发 ("2"), 我的评论 ("3"), 我的发布 ("4").
 * <p>
 * The fragments load as they become visible (setUserVisibleHint); the first tab loads on its first
 * view, GovernmentActivity having set myDianzanFragment.isFirst. All four are kept alive so a tab
 * reached by a tap, not a swipe, already has its view when it is told it is visible.
 */
public class DangZhengHomeActivity extends AppCompatActivity implements IDangZhengHomeActivity {

    private ViewPager viewPager;
    private TextView[] tabs;
    private TextView noRead;
    private DangZhengHomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dang_zheng_home);
        // Null when nobody is logged in; the avatar and nickname then keep their layout defaults.
        UserInfo userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        CircleImageView touxiang = findViewById(R.id.touxiang);
        TextView nickname = findViewById(R.id.nickname_tv);
        noRead = findViewById(R.id.waiting_estimate_xiaoxi);
        if (userInfo != null) {
            // If the photo fails to load, user_icons is shown instead.
            Glide.with(this).load(userInfo.getUserPhotoURL()).error(R.mipmap.user_icons).into(touxiang);
            // An empty nickname falls back to the user name.
            nickname.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName());
        }
        // throttleFirst lets only the first click in each second through, so a double tap does not
        // call finish twice.
        RxView.clicks(findViewById(R.id.tv_back))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        initPager();
        presenter = new DangZhengHomePresenter(this);
        // The same terminal code the 政务 screen asks its unread count with.
        presenter.queryNoRead("SKSJAPP");
    }

    private void initPager() {
        viewPager = findViewById(R.id.dang_viewpager);
        tabs = new TextView[]{
                findViewById(R.id.tab_dianzan),
                findViewById(R.id.tab_zhuanfa),
                findViewById(R.id.tab_pinglun),
                findViewById(R.id.tab_fabu)};
        // The order must match tabs: page i belongs to tab i, and the groupType strings follow the
        // same order.
        final Fragment[] fragments = {
                new myDianzanFragment("1"),
                new myZhuanfaFragment("2"),
                new myPinglunFragment("3"),
                new myFabuFragment("4")};
        // 4 - 1 = 3 pages on each side, so all four fragments stay attached whichever tab is
        // current.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is not recoloured here. onPageSelected does that when the page
                    // actually changes, and tapping the current tab changes nothing.
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // onPageSelected is not called for the initial page, so tab 0 is highlighted by hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        int selected = ContextCompat.getColor(this, R.color.t2_dang_red);
        int normal = ContextCompat.getColor(this, R.color.t2_text);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? selected : normal);
            tabs[i].getPaint().setFakeBoldText(i == position);
            // Changing the paint directly does not trigger a redraw by itself.
            tabs[i].invalidate();
        }
    }

    @Override
    public void queryNoReadSuccess(String meg) {
        // "0" (or nothing) hides the badge, as on the 政务 screen.
        if (TextUtils.isEmpty(meg) || "0".equals(meg)) {
            noRead.setVisibility(View.GONE);
        } else {
            noRead.setVisibility(View.VISIBLE);
            noRead.setText(meg);
        }
    }

    @Override
    public void queryNoReadError(String meg) {
        // A failed query hides the badge rather than leave an old count showing.
        noRead.setVisibility(View.GONE);
    }
}
