package com.demo.lijiang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.demo.lijiang.view.fragment.ImageFragment;
import com.demo.lijiang.view.fragment.VideoFragment;

/**
 * The picture/video pager of a scenic spot (ImpressionLijiangActivity's image_ml / video_ml tabs):
 * position 0 is ImageFragment and 1 is VideoFragment, both created once in the constructor.
 */
public class ImpressionFragmentpager extends FragmentPagerAdapter {

    private final int PAGER_COUNT = 2;
    private ImageFragment imageFragment;
    private VideoFragment videoFragment;

    public ImpressionFragmentpager(FragmentManager fm) {
        super(fm);
        // Each page is created once. FragmentPagerAdapter calls getItem only when its
        // FragmentManager holds no page for the position, so pages restored by the manager are
        // used instead of these.
        imageFragment = new ImageFragment();
        videoFragment = new VideoFragment();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so only positions 0 and 1 are ever asked for; any position other than 0
        // gives the video page.
        return position == 0 ? imageFragment : videoFragment;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }
}
