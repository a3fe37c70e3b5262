/*
 * Supplies a view pager with a swappable list of column fragments. getCount and getItem read the
 * list directly, so it must be set through the two-argument constructor or setFragments before the
 * pager asks for pages. setFragments removes the old fragments from the shared FragmentManager,
 * stores the new list and relies on getItemPosition to rebuild every page. hideFragments hides the
 * current pages without removing them.
 */
package com.demo.lijiang.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.demo.lijiang.view.fragment.ColumnFragment;

import java.util.ArrayList;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * Kept alongside the superclass so setFragments and hideFragments can open their own
     * transactions on the manager the pages live in.
     */
    private FragmentManager fm;
    private ArrayList<ColumnFragment> fragments;

    /**
     * Leaves fragments null, so getCount would throw until setFragments supplies a list.
     */
    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public FragmentPagerAdapter(FragmentManager fm, ArrayList<ColumnFragment> fragments) {
        super(fm);
        this.fm = fm;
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

    public void setFragments(ArrayList<ColumnFragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (ColumnFragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // The removal runs at once because the superclass finds existing pages by a tag built
            // from the position. An old fragment still attached under that tag would be reused
            // instead of the new one.
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void hideFragments() {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // Hiding may happen after the host has saved its state, so a plain commit would throw
        // there.
        ft.commitAllowingStateLoss();
    }

    // Forces every page to be recreated when notifyDataSetChanged() is called
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
