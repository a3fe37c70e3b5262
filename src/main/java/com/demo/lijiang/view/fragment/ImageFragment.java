/*
 * Shows a swipeable picture banner for one scenic spot, whose data comes from the static
 * PublicConfig.list_itemss rather than from fragment arguments. initView wires a BGABanner adapter
 * that loads each picture through Glide, then feeds the spot's picturePathList to the banner;
 * initData does nothing.
 */
package com.demo.lijiang.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;

import java.util.ArrayList;

public class ImageFragment extends BaseFragment {
    /**
     * Handed to setData as the banner's tip texts; nothing adds to it, so it stays empty.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private BGABanner mContentBanner;
    private Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean scenicspot_ticketingResponse;

    private BGABanner.Adapter<ImageView, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean.PicturePathListBean> bannerAdapter;

    @Override
    public void initView() {

        // Its host, ImpressionLijiangActivity, sets PublicConfig.list_itemss to its spot before
        // the pager shows this fragment; its picturePathList is read at once below.
        scenicspot_ticketingResponse = PublicConfig.list_itemss;
        mContentBanner = (BGABanner) view.findViewById(R.id.banner_fresco_demo_content);
        bannerAdapter = new BGABanner.Adapter<ImageView, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean.PicturePathListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean.PicturePathListBean model, int position) {
                // Each slide loads model.picturePath; the none_content image is shown while it
                // loads and if loading fails.
                Glide.with(getActivity()).load(model.picturePath)
                        .placeholder(R.mipmap.none_content)
                        .error(R.mipmap.none_content)
                        .centerCrop().fitCenter()
                        .into(itemView);
            }
        };
        mContentBanner.setAdapter(bannerAdapter);
        // Slides follow picturePathList order, and fillBannerItem above is called with each entry
        // and its position.
        mContentBanner.setData(scenicspot_ticketingResponse.picturePathList, strings);


    }

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_image, null);
    }

    @Override
    public void initData() {

    }
}
