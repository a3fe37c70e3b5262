/*
 * Builds a two-page product browser: a row of text tabs above a ViewPager, kept in step in both
 * directions. initData reads the tab titles from a string-array resource and makes one
 * ProductFragment per title, passing the productType entry at the same index. It gives the
 * fragments to the pager's adapter, registers this object as the pager's page listener, then calls
 * initTabColumn to build the tab TextViews. A tap on a tab moves the pager, and each page change
 * comes back through onPageSelected to selectTab, which restyles every tab and scrolls the chosen
 * one toward the screen's centre. Tab index, page index and productType index must stay aligned.
 */
package com.demo.lijiang.config;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.FragmentProductAdapter;
import com.demo.lijiang.utils.Utils;
import com.demo.lijiang.view.activity.ProductDetailsActivity;
import com.demo.lijiang.view.fragment.ProductFragment;
import com.demo.lijiang.widgets.ColumnHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//滑动tab进行横向切换
public class ColumHorizontalProduct implements ViewPager.OnPageChangeListener {

    /**
     * Supplies resources, the screen width and the Context for every TextView created here; it is
     * set once in the constructor.
     */
    private Activity context;
    /**
     * Stays 0 until initTabColumn measures the screen; selectTab reads it to centre the chosen
     * tab.
     */
    private int mScreenWidth = 0;
    private int mItemWidth = 0;
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    /**
     * Titles in tab order; its size sets how many fragments, tabs and offscreen pages are made.
     */
    private List<String> userColumnList = new ArrayList<String>();//tab list
    private ArrayList<ProductFragment> fragments = new ArrayList<>();//Fragment list
    private List<String> columnClassify = new ArrayList<String>();//tab对应类型 list
    /**
     * Page type code, matched to titles by index. The title array must have at most two entries,
     * because a third makes productType[i] throw; the catch below then prints it and leaves the
     * later pages without fragments.
     */
    private String [] productType = {"JQMP","ZHTC"};
    /**
     * Assigned in initData and read by selectTab and the click listener, which cast every child to
     * TextView.
     */
    private ViewGroup mRadioGroup_content;//tab布局
    private ViewPager viewpagerColumn;
    /**
     * Refers only to the most recently built tab; the click listener works from the clicked view
     * instead.
     */
    private TextView columnTextView;

    /**
     * Only keeps references; nothing is built until initData runs.
     */
    public ColumHorizontalProduct(Activity context, ColumnHorizontalScrollView mColumnHorizontalScrollView,
                                  ViewPager viewpagerColumn) {
        this.context = context;
        this.mColumnHorizontalScrollView = mColumnHorizontalScrollView;
        this.viewpagerColumn = viewpagerColumn;
    }

    //初始化数据,放在成员函数initData中
    public void initData(ProductDetailsActivity activity, ViewGroup mRadioGroup_content) {
        // Must run before the pager is shown. The ProductDetailsActivity argument only supplies
        // the support FragmentManager for the adapter.
        try {
            this.mRadioGroup_content = mRadioGroup_content;//导航tab

            //1.先获取 名字 列表
            userColumnList.addAll(Arrays.asList(this.context.getResources().getStringArray(R.array.column1)));
            // Emptied so the adapter gets exactly the fragments built in the loop below, one per
            // title.
            fragments.clear();//清空

            //2.为每个tab创建一个Fragment,传入tab分类参数,添加到 fragment列表
            for (int i = 0; i < userColumnList.size(); i++) {
                // Tab i gets productType[i], so page 0 is created with "JQMP" and page 1 with
                // "ZHTC".
                ProductFragment fragment = new ProductFragment(productType[i]);
                fragments.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate try, so the pager and tabs are still wired even if fragment creation stopped
        // part way. Exceptions from initTabColumn other than a missing resource also end up in
        // this catch.
        try {
            //隐藏滚动条
            mColumnHorizontalScrollView.setHorizontalScrollBarEnabled(false);

            //FragmentProductAdapter(Fragment管理器,要填充的Fragment列表)
            FragmentProductAdapter adapter = new FragmentProductAdapter(activity.getSupportFragmentManager(), fragments);

            //设置设配器
            viewpagerColumn.setAdapter(adapter);
            // An offscreen limit equal to the tab count keeps every page's fragment alive on
            // either side of the current one, so swiping back does not rebuild it.
            viewpagerColumn.setOffscreenPageLimit(userColumnList.size());
            // Routes the pager's page events to this object's onPageSelected.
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
        // Adds one styled, clickable TextView per title in title order, so child i is the tab for
        // page i. Tab 0 starts in the selected style because the pager opens on page 0.
        try {
            //返回屏幕可用宽度
            mScreenWidth = Utils.getWindowsWidth(context);

            //可见Tab的 宽度
            mItemWidth = mScreenWidth / 2;//一个Item宽度为屏幕的一半

            //设置Tab 一屏展现的数量
            mColumnHorizontalScrollView.setParam(context, mScreenWidth, mRadioGroup_content, null, null, null, null);

            //把tab列表加入导航Tab(tab列表长度,目标布局,内容)
            for (int i = 0; i < userColumnList.size(); i++) {
                // Each tab asks for half the screen width with weight 1. On a 1080 px screen that
                // is 540 px, so two tabs fill one screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                columnTextView = new TextView(context);
                columnTextView.setGravity(Gravity.CENTER);
                columnTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                columnTextView.setTextScaleX(1.0f);
                columnTextView.setTextSize(28);

                //设置当前tab 布局
                columnTextView.setLayoutParams(params);

                columnTextView.setPadding(5, 5, 5, 5);
                try {
                    //设置当前tab 名称
                    columnTextView.setText(userColumnList.get(i));
                } catch (Exception e) {
                    // If setting the title fails, the tab is blanked and hidden but still added,
                    // so child indexes keep matching page indexes.
                    columnTextView.setText("");
                    columnTextView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                //默认选中第一个
                if (i == 0) {
                    columnTextView.getPaint().setFakeBoldText(true);//加粗
                    columnTextView.setTextColor(context.getResources().getColor(R.color.colorBlue));//淡蓝
                    // The fourth argument is the bottom drawable, so ic_remove appears under the
                    // selected title as its marker.
                    columnTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,context.getResources().getDrawable(R.drawable.ic_remove));
                } else {
                    columnTextView.getPaint().setFakeBoldText(false);//不加粗
                    columnTextView.setTextColor(context.getResources().getColor(R.color.nb_text_common_h1));//黑灰
                    columnTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                }
                //点击事件
                columnTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares each tab with the clicked view by identity, and the clicked
                        // tab's index becomes the pager item. When that changes the page, the
                        // pager calls onPageSelected, which runs selectTab to restyle and scroll
                        // the row.
                        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                            TextView textView = (TextView) mRadioGroup_content.getChildAt(i);
                            if (textView != v) {
                                textView.setTextColor(context.getResources().getColor(R.color.nb_text_common_h1));//黑灰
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
        // Gives the tab at position the selected look (blue, bold, bottom marker) and every other
        // tab the plain look. Any exception, such as a child that is not a TextView, is printed
        // and ends the loop early.
        try {
            for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                TextView localTextView = (TextView) mRadioGroup_content.getChildAt(i);
                if (i == position) {
                    localTextView.setTextColor(context.getResources().getColor(R.color.colorBlue));//淡蓝
                    localTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,context.getResources().getDrawable(R.drawable.ic_remove));
                    //设置选中字体大小
                    localTextView.setTextSize(28);
                    localTextView.getPaint().setFakeBoldText(true);
                    //将选中的tab滚动到屏幕中间
                    View checkView = mRadioGroup_content.getChildAt(position);
                    int k = checkView.getMeasuredWidth();
                    int l = checkView.getLeft();
                    // The offset is the tab centre minus half the screen. A 540 px tab starting at
                    // 540 on a 1080 px screen gives 540 + 270 − 540 = 270.
                    int i2 = l + k / 2 - mScreenWidth / 2;
                    mColumnHorizontalScrollView.smoothScrollTo(i2, 0);
                    mRadioGroup_content.getChildAt(i).setSelected(i == position);
                } else {
                    TextView tempTextView = (TextView) mRadioGroup_content.getChildAt(i);
                    tempTextView.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                    tempTextView.getPaint().setFakeBoldText(false);
                    tempTextView.setTextColor(context.getResources().getColor(R.color.nb_text_common_h1));//黑灰
                    //设置默认字体大小
                    tempTextView.setTextSize(28);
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
     * Fired both for swipes and for setCurrentItem from a tab tap; it brings the tab row in line
     * with the new page.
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
