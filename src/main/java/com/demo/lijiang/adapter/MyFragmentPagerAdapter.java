/*
 * Pages between two fixed fragments: position 0 is TravelLatestFragment and position 1 is
 * TravelRecommendFragment. Both are created once in the constructor and getItem returns those same
 * instances. FragmentPagerAdapter calls getItem only when no fragment is already attached for that
 * page. destroyItem prints the position and then lets the base class remove the page.
 */
package com.demo.lijiang.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.demo.lijiang.view.fragment.Hotel.TravelLatestFragment;
import com.demo.lijiang.view.fragment.TravelRecommendFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {  //继承FragmentPagerAdapter
    private final int PAGER_COUNT = 2;  //页面总数为2
    private TravelLatestFragment myFragment1;
    private TravelRecommendFragment myFragment2;

    /**
     * Both fragments are built here once. getItem hands back these same instances rather than new
     * ones.
     */
    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        myFragment1 = new TravelLatestFragment();
        myFragment2 = new TravelRecommendFragment();


    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only prints the position to standard output; the base call that follows does the actual
        // teardown.
        System.out.println("position Destory" + position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {  //获得每页
        // getCount is 2, so the pager only asks for positions 0 and 1.
        switch (position) {
            case 0:
                return myFragment1;
            case 1:
                return myFragment2;

        }
        // Unreachable while getCount stays at 2. Raising PAGER_COUNT without adding a case would
        // hand null back to the pager.
        return null;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT; //页数
    }

}
