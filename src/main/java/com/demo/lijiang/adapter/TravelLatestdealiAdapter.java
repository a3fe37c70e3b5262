/*
 * Shows a list of keyword entries, writing each entry's codeValue into the buy_shop text view. The
 * listener given at construction is kept in a field.
 */
package com.demo.lijiang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.TravelLatestdealiResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class TravelLatestdealiAdapter extends BaseQuickAdapter<TravelLatestdealiResponse.KeyWordListBean, BaseViewHolder> {

    private BaseAdapterListener<TravelLatestdealiResponse.KeyWordListBean> baseAdapterListener;

    public TravelLatestdealiAdapter(int layoutResId, @Nullable List<TravelLatestdealiResponse.KeyWordListBean> data, BaseAdapterListener<TravelLatestdealiResponse.KeyWordListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TravelLatestdealiResponse.KeyWordListBean item) {
        // codeValue is read directly as a field; a null value leaves the text view empty.
        helper.setText(R.id.buy_shop, item.codeValue);
    }
}
