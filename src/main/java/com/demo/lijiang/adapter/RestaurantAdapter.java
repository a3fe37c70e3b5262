/*
 * Binds each restaurant product row with its name, a per-person price whose currency sign is drawn
 * smaller, a click target on the row container, and the first picture when one exists.
 */
package com.demo.lijiang.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class RestaurantAdapter extends BaseQuickAdapter<ProductFragmentReponse, BaseViewHolder> {
    private BaseAdapterListener<ProductFragmentReponse> baseAdapterListener;

    public RestaurantAdapter(int layoutResId, List<ProductFragmentReponse> data, BaseAdapterListener<ProductFragmentReponse> baseAdapterListener) {
        super(layoutResId, data);

        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductFragmentReponse item) {
        helper.setText(R.id.commodity_name, item.productName);
        // For a salePrice of 88 the text is ￥88/人. The span from index 0 to 1 covers only the ￥
        // sign and sets it to 12 density-independent pixels (the true flag), while the rest keeps
        // the view's own size.
        SpannableString ssPrice = new SpannableString("￥" + item.salePrice + "/人");
        ssPrice.setSpan(new AbsoluteSizeSpan(12, true),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.salePrices, ssPrice);
        // Taps on this child go to the item-child click listener set on the adapter, not to the
        // item click listener.
        helper.addOnClickListener(R.id.commodity_rel);
        // An empty picture list shows a fixed error drawable, so a reused view never keeps a
        // previous row's picture.
        if (item.picturePathList.size() > 0) {
            Glide.with(mContext).load(item.picturePathList.get(0).picturePath).placeholder(R.mipmap.none_content).error(R.mipmap.none_content)
                    .fitCenter().into((ImageView) helper.getView(R.id.Novel_imag));
        } else {
            helper.setImageResource(R.id.Novel_imag, R.mipmap.erro);
        }

    }

}
