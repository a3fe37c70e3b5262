package com.demo.lijiang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.demo.lijiang.view.fragment.ProductFragment;

import java.util.ArrayList;

/**
 * Pager adapter over the ProductFragment pages of the product column tabs
 * (config.ColumHorizontalProduct), one page per column.
 */
public class FragmentProductAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private ArrayList<ProductFragment> fragments;

    /**
     * The caller's list is read on every getCount and getItem. FragmentPagerAdapter asks getItem
     * only for a page it hasn't added yet, so replacing an entry doesn't replace a page already
     * shown.
     */
    public FragmentProductAdapter(FragmentManager fm, ArrayList<ProductFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
