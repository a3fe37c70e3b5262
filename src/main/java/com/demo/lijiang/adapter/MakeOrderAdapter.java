/*
 * Lists order certificate items and can fold the list down to its first row. Its getItemCount
 * returns 1 while isGone is true and more than one item is present. setisGone switches that state
 * and redraws every row.
 */
package com.demo.lijiang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.entity.response.CreateOrderBody;

public class MakeOrderAdapter extends BaseQuickAdapter<CreateOrderBody.OrderItemsList.OrderCertificateItemsList, BaseViewHolder> {

    private Context context;
    private boolean isGone;


    public MakeOrderAdapter(Context context, int layoutResId, boolean isGone) {
        super(layoutResId);
        this.context = context;
        this.isGone = isGone;
    }

    public void setisGone(boolean isGone) {
        this.isGone = isGone;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CreateOrderBody.OrderItemsList.OrderCertificateItemsList item) {
    }

    @Override
    public int getItemCount() {
        // With isGone true and 3 items the list shows 1 row. With isGone false, or with 0 or 1
        // items, it shows the real count.
        if (getData().size() <= 1 || !isGone) {
            return getData().size();
        } else {
            return 1;
        }
    }
}
