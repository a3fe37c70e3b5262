/*
 * Shows the detail lines of an invoice: a numbered caption, the ticket name, the order number and
 * the sale price of each line.
 */
package com.demo.lijiang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.findBatchOrderResponse;

public class InvoicePersonAdapter extends BaseQuickAdapter<findBatchOrderResponse.InvoiceDetailListBean, BaseViewHolder> {
    private Context context;

    public InvoicePersonAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, findBatchOrderResponse.InvoiceDetailListBean item) {
        // The caption is a fixed prefix ending in 0, followed by the 1-based row number. So row 0
        // ends in 01 and row 9 ends in 010.
        helper.setText(R.id.mingxi, "明细 0" + (helper.getPosition() + 1));
        helper.setText(R.id.mingchen, item.scenicTicketName);
        helper.setText(R.id.dingdanhao, item.orderNO);
        helper.setText(R.id.jine, item.salePrice);
    }
}
