/*
 * Builds a five-category page browser inside a fragment: a scrollable row of text tabs over a
 * ViewPager, each tab tied by index to one ColumnFragment. initData reads the titles from a
 * string-array resource and creates a ColumnFragment per title, passing the matching productType
 * code and a Bundle that holds the index. The fragments go to an adapter built on the host
 * fragment's child FragmentManager. initTabColumn then adds the tab TextViews; tapping a tab moves
 * the pager, and each page change returns through onPageSelected to selectTab, which restyles the
 * row and scrolls the chosen tab toward the middle. Tab, page and productType indexes must stay
 * aligned.
 */
package com.demo.lijiang.config;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.FragmentPagerAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.utils.Utils;
import com.demo.lijiang.view.fragment.ColumnFragment;
import com.demo.lijiang.widgets.ColumnHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//滑动tab进行横向切换
public class ColumnHorizontalPackage implements ViewPager.OnPageChangeListener {

    /**
     * Source of resources, the screen width and the Context for every new TextView.
     */
    private Activity context;
    /**
     * Stays 0 until initTabColumn measures the screen; selectTab uses it to centre the chosen tab.
     */
    private int mScreenWidth = 0;
    private int mItemWidth = 0;
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    /**
     * Titles in tab order; its size sets the number of fragments, tabs and offscreen pages.
     */
    private List<String> userColumnList = new ArrayList<String>();//tab list
    private ArrayList<ColumnFragment> fragments = new ArrayList<>();//Fragment list
    private List<String> columnClassify = new ArrayList<String>();//tab对应类型 list
    /**
     * Category code per page, by index. At most five titles get a fragment, because a sixth makes
     * productType[i] throw and the catch ends the loop.
     */
    private String [] productType = {"ZHTC","JQMP","JDKZ","LYXL","CYMS"};
    /**
     * Assigned in initData; selectTab and the click listener cast each of its children to
     * TextView.
     */
    private ViewGroup mRadioGroup_content;//tab布局
    private ViewPager viewpagerColumn;
    /**
     * Refers only to the last tab built; the listeners work from the clicked view.
     */
    private TextView columnTextView;

    public ColumnHorizontalPackage(Activity context, ColumnHorizontalScrollView mColumnHorizontalScrollView,
                                   ViewPager viewpagerColumn) {
        this.context = context;
        this.mColumnHorizontalScrollView = mColumnHorizontalScrollView;
        this.viewpagerColumn = viewpagerColumn;
    }

    //初始化数据,放在成员函数initData中
    public void initData(BaseFragment activity, ViewGroup mRadioGroup_content) {
        // Must run before the pager is shown. Using the BaseFragment's child FragmentManager ties
        // the pages to that fragment's lifecycle.
        try {
            this.mRadioGroup_content = mRadioGroup_content;//导航tab

            //1.先获取 名字 列表
            userColumnList.addAll(Arrays.asList(this.context.getResources().getStringArray(R.array.column)));
            // Cleared so the adapter holds exactly the fragments built below.
            fragments.clear();//清空

            //2.为每个tab创建一个Fragment,传入tab分类参数,添加到 fragment列表
            for (int i = 0; i < userColumnList.size(); i++) {
                Bundle data = new Bundle();
                // Each page receives its own index as a string under the key "text"; for example,
                // page 2 gets "2".
                data.putString("text",""+i);
                ColumnFragment columnFragment = new ColumnFragment(productType[i]);
                columnFragment.setArguments(data);
                fragments.add( columnFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept apart from the first try, so the pager and tabs are still wired if fragment
        // creation stopped part way. Exceptions from initTabColumn other than a missing resource
        // land in this catch.
        try {
            //隐藏滚动条
            mColumnHorizontalScrollView.setHorizontalScrollBarEnabled(false);

            //FragmentPagerAdapter(Fragment管理器,要填充的Fragment列表)
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(activity.getChildFragmentManager(), fragments);

            viewpagerColumn.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {

                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //设置设配器
            viewpagerColumn.setAdapter(adapter);
            // An offscreen limit equal to the title count keeps all the pages' fragments alive
            // around the current one.
            viewpagerColumn.setOffscreenPageLimit(userColumnList.size());
            // ViewPager keeps this single listener apart from the ones added with
            // addOnPageChangeListener, and it dispatches page events to both.
            viewpagerColumn.setOnPageChangeListener(this);

            //initTabColumn tab数据 ,设置tab样式
            initTabColumn(mRadioGroup_content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化tab
     * @param mRadioGroup_content
     */
    private void initTabColumn(ViewGroup mRadioGroup_content) {
        // Adds one clickable TextView per title in order, so child i is the tab for page i. Tab 0
        // starts in the selected style because the pager opens on page 0.
        try {
            //返回屏幕可用宽度
            mScreenWidth = Utils.getWindowsWidth(context);

            //可见Tab的 宽度
            mItemWidth = mScreenWidth / 5;//一个Item宽度为屏幕的五分之一

            //设置Tab 一屏展现的数量
            mColumnHorizontalScrollView.setParam(context, mScreenWidth, mRadioGroup_content, null, null, null, null);

            //把tab列表加入导航Tab(tab列表长度,目标布局,内容)
            for (int i = 0; i < userColumnList.size(); i++) {
                // Each tab asks for a fifth of the screen with weight 1. On a 1080 px screen that
                // is 216 px, so five tabs span one screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                columnTextView = new TextView(context);
                columnTextView.setGravity(Gravity.CENTER);
                columnTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                columnTextView.setTextScaleX(1.0f);
                columnTextView.setTextSize(30);

                //设置当前tab 布局
                columnTextView.setLayoutParams(params);

                columnTextView.setPadding(5, 5, 5, 5);
                try {
                    //设置当前tab 名称
                    columnTextView.setText(userColumnList.get(i));
                } catch (Exception e) {
                    // A failing title leaves an empty, hidden tab that is still added, so the
                    // later indexes keep matching their pages.
                    columnTextView.setText("");
                    columnTextView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                //默认选中第一个
                if (i == 0) {
                    columnTextView.getPaint().setFakeBoldText(true);//加粗
                    columnTextView.setTextColor(context.getResources().getColor(R.color.colorBlue));//淡蓝
                    // The fourth drawable slot is the bottom one, so ic_remove sits under the
                    // selected title.
                    columnTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,context.getResources().getDrawable(R.drawable.ic_remove));
                } else {
                    columnTextView.getPaint().setFakeBoldText(false);//不加粗
                    columnTextView.setTextColor(context.getResources().getColor(R.color.colorTextTag));//黑灰
                    columnTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                }
                //点击事件
                columnTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the clicked tab by identity and makes its index the pager item.
                        // When that changes the page, the pager calls onPageSelected, which
                        // restyles and scrolls the row.
                        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                            TextView textView = (TextView) mRadioGroup_content.getChildAt(i);
                            if (textView != v) {
                                textView.setTextColor(context.getResources().getColor(R.color.colorTextTag));//黑灰
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                                textView.setSelected(false);
                                textView.getPaint().setFakeBoldText(false);//不加粗
                            } else {
                                textView.setTextColor(context.getResources().getColor(R.color.colorBlue));//淡蓝
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,context.getResources().getDrawable(R.drawable.ic_remove));
                                textView.setSelected(true);
                                textView.getPaint().setFakeBoldText(true);//加粗
                                viewpagerColumn.setCurrentItem(i);
                            }
                        }
                    }
                });
                //导航Tab 添加当前tab 进去
                mRadioGroup_content.addView(columnTextView, i, params);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选中的Tab
     */
    private void selectTab(int position) {
        // Gives the tab at position the selected look and all other tabs the plain look, then
        // scrolls the row to centre that tab. An exception, such as a child that is not a
        // TextView, is printed and ends the loop early.
        try {
            for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                TextView localTextView = (TextView) mRadioGroup_content.getChildAt(i);
                if (i == position) {
                    localTextView.setTextColor(context.getResources().getColor(R.color.colorBlue));//淡蓝
                    localTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,context.getResources().getDrawable(R.drawable.ic_remove));
                    //设置选中字体大小
                    localTextView.setTextSize(30);
                    localTextView.getPaint().setFakeBoldText(true);
                    //将选中的tab滚动到屏幕中间
                    View checkView = mRadioGroup_content.getChildAt(position);
                    int k = checkView.getMeasuredWidth();
                    int l = checkView.getLeft();
                    // The offset is the tab's left edge plus half its width, minus half the
                    // screen. A 216 px tab at left 432 on a 1080 px screen gives 432 + 108 − 540 =
                    // 0, so the row stays at its start.
                    int i2 = l + k / 2 - mScreenWidth / 2;
                    mColumnHorizontalScrollView.smoothScrollTo(i2, 0);
                    mRadioGroup_content.getChildAt(i).setSelected(i == position);
                } else {
                    TextView tempTextView = (TextView) mRadioGroup_content.getChildAt(i);
                    tempTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                    tempTextView.getPaint().setFakeBoldText(false);
                    tempTextView.setTextColor(context.getResources().getColor(R.color.colorTextTag));//黑灰
                    //设置默认字体大小
                    tempTextView.setTextSize(30);
                    mRadioGroup_content.getChildAt(i).setSelected(i == position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fired for swipes and for setCurrentItem from a tab tap; it aligns the tab row with the new
     * page.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            selectTab(position);
            viewpagerColumn.setCurrentItem(position);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
