/*
 * Lists certificate entries from order details, with the same fold-down behaviour as
 * MakeOrderAdapter. While isGone is true and more than one entry is present, only the first row is
 * counted. setisGone switches that state and refreshes every row.
 */
package com.demo.lijiang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.entity.response.OrderDetailResponse;

public class MakeOrderAdapters extends BaseQuickAdapter<OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean, BaseViewHolder> {

    private Context context;
    private boolean isGone;


    public MakeOrderAdapters(Context context, int layoutResId, boolean isGone) {
        super(layoutResId);
        this.context = context;
        this.isGone = isGone;
    }

    public void setisGone(boolean isGone) {
        this.isGone = isGone;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean item) {
    }

    @Override
    public int getItemCount() {
        // For example, 4 entries with isGone true show 1 row, and the same 4 with isGone false
        // show all 4. An empty list always gives 0.
        if (getData().size() <= 1 || !isGone) {
            return getData().size();
        } else {
            return 1;
        }
    }
}
