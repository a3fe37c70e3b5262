/*
 * Binds recommended products into a BaseQuickAdapter list: name, sale and list prices, the first
 * picture, and a top margin on the second row. After these defaults, the listener given to the
 * constructor gets the holder and item through convertView to set more, and the row's
 * commodity_rel view is registered for child clicks.
 */
package com.demo.lijiang.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 发现推荐列表适配器
 */
public class FindRecommendAdapter extends BaseQuickAdapter<FindRecommendRespone.CooperativeProductResultListBean, BaseViewHolder> {
    /**
     * Called on every bind with no null check, so it must not be null.
     */
    private BaseAdapterListener<FindRecommendRespone.CooperativeProductResultListBean> baseAdapterListener;

    public FindRecommendAdapter(int layoutResId, @Nullable List<FindRecommendRespone.CooperativeProductResultListBean> data, BaseAdapterListener<FindRecommendRespone.CooperativeProductResultListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FindRecommendRespone.CooperativeProductResultListBean item) {
        holder.setText(R.id.commodity_name, item.productName);
        // The pattern has no grouping and keeps up to 11 decimals while dropping trailing zeros,
        // e.g. 12.50 prints 12.5 and 10.0 prints 10.
        holder.setText(R.id.price, ""+ new DecimalFormat("###################.###########").format(item.salePrice));

        // Only a trailing ".0" (or ".00" etc.) is removed; for example "12.05" stays "12.05" and
        // "10.00" becomes "10".
        holder.setText(R.id.original_price, "￥" + item.rackRatePrice.replaceAll("\\.0+$", ""));
        // find views
        int position = holder.getPosition();
        CardView view = holder.getView(R.id.card_view);
        // Only position 1 gets a 30 px top margin and every other row is reset to 0, so a recycled
        // card never keeps it; the new params copy only width and height from the old ones.
        if(position == 1){
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(view.getLayoutParams());
            layoutParams.setMargins(0,30,0,0);
            view.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(view.getLayoutParams());
            layoutParams.setMargins(0,0,0,0);
            view.setLayoutParams(layoutParams);
        }
        //视图渲染
        if(item.picturePathList.size()<=0){
            holder.setImageResource(R.id.Novel_imag, R.mipmap.erro);
        }else{
            Glide.with(mContext)
                    .load(item.picturePathList.get(0).picturePath)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) holder.getView(R.id.Novel_imag));
        }

        //设置addview
        baseAdapterListener.convertView(holder,item);

        //设置组件的点击事件
        holder.addOnClickListener(R.id.commodity_rel);
    }
}
