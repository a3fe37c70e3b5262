package com.demo.lijiang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.demo.lijiang.view.fragment.CommodityFragment;
import com.demo.lijiang.view.fragment.SetmealFragment;

/**
 * The product/package pager of a scenic spot (ImpressionLijiangActivity's product_rg0 / meal_rg1
 * tabs): position 0 is CommodityFragment (tickets) and 1 is SetmealFragment (packages), both
 * created once in the constructor.
 */
public class ProductdetailsFragmentAdapter extends FragmentPagerAdapter {

    private final int PAGER_COUNT = 2;
    private CommodityFragment commodityFragment;
    private SetmealFragment setmealFragment;

    public ProductdetailsFragmentAdapter(FragmentManager fm) {
        super(fm);
        // Each page is created once. FragmentPagerAdapter calls getItem only when its
        // FragmentManager holds no page for the position, so pages restored by the manager take
        // the place of these.
        commodityFragment = new CommodityFragment();
        setmealFragment = new SetmealFragment();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so only positions 0 and 1 are asked for; any position other than 0 gives
        // the package page.
        return position == 0 ? commodityFragment : setmealFragment;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }
}
