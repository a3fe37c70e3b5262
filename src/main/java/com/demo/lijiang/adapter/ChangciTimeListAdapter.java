/*
 * Fills each show-time row with its slot text and the seats left, computed as total minus sold,
 * coloured one way when nothing is left and another way otherwise. The row data comes from the
 * list given to the constructor, and removeData later takes rows out of the list held in
 * timeDetailListBeans.
 */
package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseApplication;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class ChangciTimeListAdapter extends BaseQuickAdapter<FormanceTimeResponse.TimeDetailListBean, BaseViewHolder> {
    List<FormanceTimeResponse.TimeDetailListBean> timeDetailListBeans;
    private BaseAdapterListener<FormanceTimeResponse.TimeDetailListBean> baseAdapterListener;

    public ChangciTimeListAdapter(int layoutResId,  List<FormanceTimeResponse.TimeDetailListBean> data, BaseAdapterListener<FormanceTimeResponse.TimeDetailListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.timeDetailListBeans = data;
        this.baseAdapterListener = baseAdapterListener;
    }
    /**
     * The position must be a valid index in the list, or remove throws IndexOutOfBoundsException.
     * The full notifyDataSetChanged after notifyItemRemoved makes every row rebind.
     */
    public void removeData(int position) {
        timeDetailListBeans.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(final BaseViewHolder helper, final FormanceTimeResponse.TimeDetailListBean item) {
        helper.setText(R.id.controlTimeSlot, item.controlTimeSlot);
        // Both strings must be plain integers, or parseInt throws NumberFormatException. For
        // example, totalSum "50" and saleSum "50" give 0, which picks the kucun colour; "50" and
        // "48" give 2 and the ziti colour.
        int shengyu = Integer.parseInt(item.totalSum) - Integer.parseInt(item.saleSum);
        if (shengyu == 0) {
            helper.setTextColor(R.id.surplus, BaseApplication.getContext().getResources().getColor(R.color.kucun));
        } else {
            helper.setTextColor(R.id.surplus, BaseApplication.getContext().getResources().getColor(R.color.ziti));
        }
        // The remaining count is shown in brackets after the word for remaining, so a full slot
        // reads as 0 rather than being hidden.
        helper.setText(R.id.surplus, "(剩余" + shengyu + ")");

    }
}
