/*
 * Binds hotel product entries into rows built from the layout given at construction. Each row has
 * three picture slots filled by Glide from the hotel's picture list, plus the short name, the
 * address and the price range. Every image load uses the same placeholder and error drawable, so a
 * failing picture path looks the same as an empty slot.
 */
package com.demo.lijiang.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class HotelListAdapter extends BaseQuickAdapter<HotelListResponse.ReturnHotelProductMessageResultListBean, BaseViewHolder>{
    private BaseAdapterListener<HotelListResponse.ReturnHotelProductMessageResultListBean> baseAdapterListener;
    public HotelListAdapter(int layoutResId, @Nullable List<HotelListResponse.ReturnHotelProductMessageResultListBean> data, BaseAdapterListener<HotelListResponse.ReturnHotelProductMessageResultListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListResponse.ReturnHotelProductMessageResultListBean item) {
        // A boxed resource id loaded into slots that have no picture. Because it goes through
        // Glide like the real pictures, it replaces any image a recycled row still shows and
        // cancels that row's earlier load.
        Integer img =R.mipmap.none_content;

        // Two or more pictures fill the left and upper-right slots; a third picture also fills the
        // lower-right slot, otherwise that slot shows the placeholder.
        if (item.hotelPictureResultList.size()>1){
            Glide.with(mContext)
                    .load(item.hotelPictureResultList.get(0).picturePath)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.zuo_tu));

            Glide.with(mContext)
                    .load(item.hotelPictureResultList.get(1).picturePath)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.youshang));
            if(item.hotelPictureResultList.size()>2) {
                Glide.with(mContext)
                        .load(item.hotelPictureResultList.get(2).picturePath)
                        .placeholder(R.mipmap.none_content)
                        .error(R.mipmap.none_content)
                        .fitCenter()
                        .into((ImageView) helper.getView(R.id.youxia));
            } else {
                Glide.with(mContext)
                        .load(img)
                        .placeholder(R.mipmap.none_content)
                        .error(R.mipmap.none_content)
                        .fitCenter()
                        .into((ImageView) helper.getView(R.id.youxia));
            }

        }else {
            // With fewer than two pictures, all three slots are first reset to the placeholder.
            // This includes the left slot, which a single picture then overwrites below.
            Glide.with(mContext)
                    .load(img)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.youxia));
            Glide.with(mContext)
                    .load(img)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.youshang));
            Glide.with(mContext)
                    .load(img)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.zuo_tu));
        }
        // Runs after the branch above. With exactly one picture, the left slot ends up with
        // picture 0 and both right slots keep the placeholder. With no pictures all three stay on
        // the placeholder, and with exactly two only the lower-right slot shows it.
        if (item.hotelPictureResultList.size()==1){
            Glide.with(mContext)
                    .load(item.hotelPictureResultList.get(0).picturePath)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.zuo_tu));
        }
        helper.setText(R.id.hotelShortName,item.hotelShortName);
        helper.setText(R.id.hotelAddress,item.hotelAddress);
        // The low price is shown with a trailing tilde and the peak price gets its own view, so a
        // bottomPrice of 199 reads as 199～ next to the peak value.
        helper.setText(R.id.price,item.bottomPrice+"～");
        helper.setText(R.id.price1,item.peakPrice);
    }
}
