/*
 * Supplies a two-page pager: a TopicFragment at position 0 and a FoundFragment at position 1. Both
 * are created once in the constructor and getItem returns those same instances;
 * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for that
 * page.
 */
package com.demo.lijiang.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.demo.lijiang.view.fragment.PartyMember.FoundFragment;
import com.demo.lijiang.view.fragment.PartyMember.TopicFragment;

public class DangFragmentAdapter extends FragmentPagerAdapter {


    private TopicFragment topicFragment;
    private FoundFragment foundFragment;

    /**
     * Must match the cases in getItem, which returns null for any other position.
     */
    private final int PAGER_COUNT = 2;

    public DangFragmentAdapter(FragmentManager fm) {
        super(fm);
        topicFragment = new TopicFragment();
        foundFragment = new FoundFragment();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        return obj;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only logs to standard output before the superclass detaches the fragment.
        System.out.println("position Destory" + position);
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = topicFragment;
                break;
            case 1:
                fragment = foundFragment;
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }
}
