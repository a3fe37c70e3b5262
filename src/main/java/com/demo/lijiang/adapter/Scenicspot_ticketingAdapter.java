/*
 * Binds each cooperative scenic spot row with its short name, a price taken from its first product
 * and its first picture. It then hands the holder and item to the listener given at construction
 * for further binding.
 */
package com.demo.lijiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.text.DecimalFormat;
import java.util.List;

public class Scenicspot_ticketingAdapter extends BaseQuickAdapter<Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean, BaseViewHolder> {
    private BaseAdapterListener<Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener;

    public Scenicspot_ticketingAdapter(int layoutResId, List<Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean> data, BaseAdapterListener<Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean item) {
        helper.setText(R.id.productName, item.scenicSpotsShortName);

        // With no products the price reads 0. Otherwise the first product's salePrice is formatted
        // without grouping and with trailing fraction zeros dropped, e.g. 120.50 gives 120.5 and
        // 100.0 gives 100.
        if (item.cooperativeProductResultList.size()==0){
            helper.setText(R.id.price,"0");
        }else {
            helper.setText(R.id.price,new DecimalFormat("###################.###########").format
                    (item.cooperativeProductResultList.get(0).salePrice));
        }

        // Requires at least one entry in picturePathList, whose entry at index 0 supplies the
        // image.
        Glide.with(mContext).load(item.picturePathList.get(0).picturePath).placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter()
                .into((ImageView) helper.getView(R.id.Novel_imag));
        baseAdapterListener.convertView(helper, item);
    }

}
