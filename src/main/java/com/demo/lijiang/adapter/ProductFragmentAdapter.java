package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Product rows (list_item): name, sale price and list price, then the listener for the rest.
 */
public class ProductFragmentAdapter extends BaseQuickAdapter<ProductFragmentReponse, BaseViewHolder> {
    private BaseAdapterListener<ProductFragmentReponse> baseAdapterListener;

    public ProductFragmentAdapter(int layoutResId, List<ProductFragmentReponse> data, BaseAdapterListener<ProductFragmentReponse> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductFragmentReponse item) {
        helper.setText(R.id.commodity_name, item.productName);
        // No grouping and no trailing zeros, as the other product lists: 398.50 shows "￥398.5".
        helper.setText(R.id.price, "￥" + new DecimalFormat("###################.###########").format(item.salePrice));
        helper.setText(R.id.original_price, "￥" + item.rackRatePrice);
        baseAdapterListener.convertView(helper, item);
    }
}
