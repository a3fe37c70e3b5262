/*
 * Binds each search result as a ranked row. Price and picture come from the first product and the
 * first picture entry, and the row also shows the short name, the theme types joined on one line,
 * and a rank label taken from the row's position.
 */
package com.demo.lijiang.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class SearchSpotAdapter extends BaseQuickAdapter<SearchResponse.CooperativeScenicSpotAndProductListBean, BaseViewHolder> {
    private BaseAdapterListener<SearchResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener;
    List<SearchResponse.CooperativeScenicSpotAndProductListBean> datas;

    public SearchSpotAdapter(int layoutResId, List<SearchResponse.CooperativeScenicSpotAndProductListBean> data, List<SearchResponse.CooperativeScenicSpotAndProductListBean> datas, BaseAdapterListener<SearchResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
        this.datas = datas;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.CooperativeScenicSpotAndProductListBean item) {

        // Both lists are read at index 0, so each item needs at least one product and at least one
        // picture.
        helper.setText(R.id.ljfm_rl_tv_price, item.cooperativeProductResultList.get(0).salePrice);
        Glide.with(mContext).load(item.picturePathList.get(0).picturePath).placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter()
                .into((ImageView) helper.getView(R.id.lijiangfm_recommend_img));
        helper.setText(R.id.productName, item.scenicSpotsShortName);
        // Theme types A and B give "A | B", and an empty list gives an empty string.
        helper.setText(R.id.qualityGrade, TextUtils.join(" | ", item.themeTypeList));
        // Rank counts from 1, so the holder at position 0 shows TOP 1 and position 4 shows TOP 5.
        helper.setText(R.id.top, "TOP " + (helper.getPosition() + 1));


    }

}
