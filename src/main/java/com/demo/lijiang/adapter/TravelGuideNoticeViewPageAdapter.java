/*
 * Pager adapter that serves three fixed notice fragments. All three are created once in the
 * constructor and handed back by position from getItem, so the pager reuses the same instances
 * instead of building new ones for each page request.
 */
package com.demo.lijiang.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment1;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment2;

public class TravelGuideNoticeViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Must match the cases in getItem; any count above three would make getItem return null for
     * the extra pages.
     */
    private final int PAGER_COUNT = 3;
    private TravelGuideNoticeFragment myFragment1 = null;
    private TravelGuideNoticeFragment1 myFragment2 = null;
    private TravelGuideNoticeFragment2 myFragment3 = null;

    public TravelGuideNoticeViewPageAdapter(FragmentManager fm) {
        super(fm);
        myFragment1 = new TravelGuideNoticeFragment();
        myFragment2 = new TravelGuideNoticeFragment1();
        myFragment3 = new TravelGuideNoticeFragment2();

    }

    @Override
    public Object instantiateItem(ViewGroup vg, int position) {
        return super.instantiateItem(vg, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //回收的
        System.out.println("position Destory" + position);
        // Logs the position first, then lets the base class release the page as usual.
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return myFragment1;
            case 1:
                return myFragment2;
            case 2:
                return myFragment3;
        }
        // Reached only for positions outside 0 to 2, which getCount keeps the pager from asking
        // for.
        return null;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }
}
