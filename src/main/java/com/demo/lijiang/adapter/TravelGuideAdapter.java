/*
 * Binds travel-guide rows: each row loads the entry's main photo with Glide into the image view
 * and shows the guide title as white text over a translucent dark band. A listener passed in at
 * construction is kept in a field, and item clicks go through the base adapter's click listener.
 */
package com.demo.lijiang.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class TravelGuideAdapter extends BaseQuickAdapter<TravelGuideResponse.RowsBean, BaseViewHolder> {

    private BaseAdapterListener<TravelGuideResponse.RowsBean> baseAdapterListener;

    public TravelGuideAdapter(int layoutResId, @Nullable List<TravelGuideResponse.RowsBean> data, BaseAdapterListener<TravelGuideResponse.RowsBean> listener) {
        super(layoutResId, data);
        baseAdapterListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TravelGuideResponse.RowsBean item) {
        // Placeholder and error share one image, so a row looks the same while its photo loads and
        // when the URL is null or the load fails.
        Glide.with(mContext)
                .load(item.getMainPhotoURL())
                .placeholder(R.mipmap.none_content)
                .error(R.mipmap.none_content)
                .into((ImageView) helper.getView(R.id.tg_img));
        helper.setText(R.id.tg_tv_title, item.getTravelsTitle());
        // 0x66000000 is black at alpha 0x66 (102 of 255, about 40 percent), a partly transparent
        // background that keeps the white title text set next readable over any photo.
        helper.setBackgroundColor(R.id.tg_tv_title, 0x66000000);
        helper.setTextColor(R.id.tg_tv_title, 0xffffffff);

    }

    /**
     * Only forwards to the base adapter and adds no behavior of its own.
     */
    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }
}
