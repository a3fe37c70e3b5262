package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

/**
 * Holds a BaseAdapterListener, but convert binds nothing, so rows show only their layout defaults.
 */
public class ProductFragmentAdapter extends BaseQuickAdapter<ProductFragmentReponse, BaseViewHolder> {
    private BaseAdapterListener<ProductFragmentReponse> baseAdapterListener;

    public ProductFragmentAdapter(int layoutResId, List<ProductFragmentReponse> data, BaseAdapterListener<ProductFragmentReponse> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductFragmentReponse item) {

    }
}
