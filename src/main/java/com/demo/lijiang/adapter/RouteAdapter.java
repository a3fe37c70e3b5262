/*
 * Binds each tourist route row with its picture through Glide, the route name, its promotional
 * phrase, and a popularity text made of a fixed prefix plus browseTimesStr. The same drawable
 * serves as both the loading and the failure image.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.RouteResponse;

public class RouteAdapter extends BaseQuickAdapter<RouteResponse.DataListBean, BaseViewHolder> {
    private Context context;

    public RouteAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteResponse.DataListBean item) {


        Glide.with(mContext).load(item.picturePath).placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter()
                .into((ImageView) helper.getView(R.id.img2));

        helper.setText(R.id.touristRouteName, item.touristRouteName);
        helper.setText(R.id.promotionalPhrases, item.promotionalPhrases);
        // No separator is added, so a browseTimesStr of 120 appears directly after the prefix.
        helper.setText(R.id.renqi, "人气" + item.browseTimesStr);
    }


}
