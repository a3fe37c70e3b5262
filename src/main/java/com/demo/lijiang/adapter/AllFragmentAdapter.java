/*
 * Binds OrderInfoResponse.DataListBean entries to rows built from the layout id passed to the
 * constructor, and keeps the given Context in a field.
 */
package com.demo.lijiang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.entity.response.OrderInfoResponse;

public class AllFragmentAdapter extends BaseQuickAdapter<OrderInfoResponse.DataListBean, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;

    public AllFragmentAdapter(Context context, int layout) {
        // BaseQuickAdapter inflates each row from this layout id.
        super(layout);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderInfoResponse.DataListBean item) {

    }
}
