/*
 * Runs a two-tab screen with a header and an unread badge. The stored user's photo heads the page,
 * and a topic tab and a created tab each swap a fresh fragment into the contents frame. The badge
 * shows the unread count that the presenter reports. onCreate must read userInfo and build the
 * presenter before initView, because initView uses both at once. RxView throttles clicks on each
 * view, and dispatchTouchEvent also drops any touch-down that comes within 300 ms of the one
 * before. It shares the clicktime field with initView to do so.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.GovernmentPresenter;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.fragment.PartyMember.FoundFragment;
import com.demo.lijiang.view.fragment.PartyMember.TopicFragment;
import com.demo.lijiang.view.fragment.PartyMember.myDianzanFragment;
import com.demo.lijiang.view.iView.IGovernmentActivity;
import com.demo.lijiang.widgets.CircleImageView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 政务界面
 */

public class GovernmentActivity extends AppCompatActivity implements IGovernmentActivity{
    private CircleImageView touxiang;
    private LinearLayout chuangjian, huati;
    /**
     * text0 and text1 are the markers under the two tabs, and tg_rb0 and tg_rb1 are their labels;
     * one marker is visible at a time, and its label is drawn at size 35 while the other is drawn
     * at 28.
     */
    private TextView text0, text1,tg_rb0, tg_rb1,tv_back;
    private FrameLayout contents;
    private TextView waiting_estimate_xiaoxi;
    //用户信息
    private UserInfo userInfo = null;
    /**
     * Holds the time of the last touch-down, whether it was accepted or rejected;
     * isFastDoubleClick reads it and overwrites it.
     */
    private long clicktime = System.currentTimeMillis();
    private TopicFragment fragment;//话题页面
    private FoundFragment foundFragment;//创建的页面
    //挂载
    private GovernmentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_government);

        // Read from shared preferences through FastJson; initView uses it straight away for the
        // photo URL, so this load has to come before initView.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        presenter = new GovernmentPresenter(this);

        initView();


    }

    public void initView() {

        huati = (LinearLayout) findViewById(R.id.huati);  // 话题
        touxiang = (CircleImageView) findViewById(R.id.touxiang);
        // If the photo fails to load, the user_icons image is shown in its place.
        Glide.with(this).load(userInfo.getUserPhotoURL()).error(R.mipmap.user_icons).into(touxiang);
        chuangjian = (LinearLayout) findViewById(R.id.chuangjian);  // 创建的
        text0 = (TextView) findViewById(R.id.text0);
        text1 = (TextView) findViewById(R.id.text1);
        tg_rb0 = (TextView) findViewById(R.id.tg_rb0);
        tg_rb1 = (TextView) findViewById(R.id.tg_rb1);
        contents = (FrameLayout) findViewById(R.id.contents);
        tv_back = (TextView) findViewById(R.id.tv_back);
        waiting_estimate_xiaoxi=(TextView)findViewById(R.id.waiting_estimate_xiaoxi);
        // The topic tab starts selected, so its label starts at the large size to match the
        // default fragment loaded below.
        tg_rb0.setTextSize(35);
        // Asks for the unread count; the answer comes back in queryNoReadSuccess or
        // queryNoReadError, which show or hide the badge.
        presenter.queryNoRead("SKSJAPP");
        /**
         * 默认加载
         */
        FragmentManager fragment_h = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction_h = fragment_h.beginTransaction();
        // A topic fragment is created only if none is held yet; replace() then removes whatever
        // fragment the frame already holds.
        if (fragment == null) {
            fragment = new TopicFragment();
        }
        fragmentTransaction_h.replace(R.id.contents, fragment, "fragment");
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the transaction may be lost on restore.
        fragmentTransaction_h.commitAllowingStateLoss();


        /**
         * 话题
         */
        RxView.clicks(findViewById(R.id.huati))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each tap builds a new TopicFragment instead of reusing the field, so the
                        // tab reopens in its initial state every time.
                        fragment = new TopicFragment();
                        text0.setVisibility(View.VISIBLE);
                        text1.setVisibility(View.GONE);
                        tg_rb0.setTextSize(35);
                        tg_rb1.setTextSize(28);
                        FragmentManager fragment_h = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction_h = fragment_h.beginTransaction();
                        fragmentTransaction_h.replace(R.id.contents, fragment, "fragment");
                        fragmentTransaction_h.commitAllowingStateLoss();
                    }
                });


        /**
         * 创建的
         */
        RxView.clicks(findViewById(R.id.chuangjian))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The created tab likewise gets a new FoundFragment on every tap, added
                        // under the tag foundFragment.
                        foundFragment = new FoundFragment();
                        text0.setVisibility(View.GONE);
                        text1.setVisibility(View.VISIBLE);
                        tg_rb0.setTextSize(28);
                        tg_rb1.setTextSize(35);
                        FragmentManager fragment_h = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction_h = fragment_h.beginTransaction();
                        fragmentTransaction_h.replace(R.id.contents, foundFragment, "foundFragment");
                        fragmentTransaction_h.commitAllowingStateLoss();
                    }
                });


        /**
         * 点击返回
         */
        RxView.clicks(findViewById(R.id.tv_back))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        /**
         * 点击头像跳转到个人中心
         */
        RxView.clicks(findViewById(R.id.touxiangs))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                            Intent my = new Intent(GovernmentActivity.this, DangZhengHomeActivity.class);
                            // The flag is set before startActivity, so it already holds true when
                            // the personal page begins.
                            myDianzanFragment.isFirst = true;
                            startActivity(my);

                    }
                });

        // Restarting the timer here means any touch within 300 ms after setup counts as a fast
        // repeat and is dropped.
        clicktime = System.currentTimeMillis();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so moves and releases of an accepted gesture pass through
        // unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                // Returning true consumes the touch-down, so no child view sees the start of that
                // gesture and no click fires.
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 快速点击事件拦截
     *
     * @return boolean
     */
    public boolean isFastDoubleClick() {
        // clicktime is overwritten on every call, even when the touch is rejected. For example,
        // downs at 1000, 1250 and 1600 ms give deltas of 250 (rejected) and 350 (accepted),
        // because the third is measured from 1250.
        long time = System.currentTimeMillis();
        long delta = time - clicktime;
        clicktime = time;
        if (delta <= 300) {
            return true;
        }
        return false;
    }

    @Override
    public void queryNoReadError(String error) {
        // On error the badge is simply hidden.
        waiting_estimate_xiaoxi.setVisibility(View.GONE);
    }

    @Override
    public void queryNoReadSuccess(String noReadCount) {
        // Only the exact string "0" hides the badge; any other value, such as "12", is shown as
        // the badge text.
        if(noReadCount.equals("0")){
            waiting_estimate_xiaoxi.setVisibility(View.GONE);
        }else{
            waiting_estimate_xiaoxi.setVisibility(View.VISIBLE);
            waiting_estimate_xiaoxi.setText(noReadCount);
        }
    }
}
