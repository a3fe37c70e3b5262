/*
 * Binds the latest travel-guide rows: each row loads the entry's main photo with Glide and puts
 * the entry's content text, not its title, into the title view.
 */
package com.demo.lijiang.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.TravelGuideResponse;

import java.util.List;

public class TravelGuideLatestAdapter extends BaseQuickAdapter<TravelGuideResponse.RowsBean, BaseViewHolder> {

    public TravelGuideLatestAdapter(int layoutResId, @Nullable List<TravelGuideResponse.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TravelGuideResponse.RowsBean item) {
        // The same image serves as placeholder and error image, so a slow, null or failed URL
        // still leaves a picture in the slot.
        Glide.with(mContext)
                .load(item.getMainPhotoURL())
                .placeholder(R.mipmap.erro)
                .error(R.mipmap.erro)
                .into((ImageView) helper.getView(R.id.tg_img));
        helper.setText(R.id.tg_tv_title, item.getContent());

    }
}
