/*
 * Does the same job as the first time-slot adapter, but for findScenicSpotsTimeResult items, which
 * it reads through getters instead of public fields. It shows each slot, and the seats left as
 * total minus sold, coloured by whether that is zero. removeData edits the list held from the
 * constructor.
 */
package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseApplication;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.resutl.findScenicSpotsTimeResult;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class ChangciTimeListSecondAdapter extends BaseQuickAdapter<findScenicSpotsTimeResult.TimeDetailListBean, BaseViewHolder>{
    List<findScenicSpotsTimeResult.TimeDetailListBean> timeDetailListBeans;
    private BaseAdapterListener<FormanceTimeResponse.TimeDetailListBean> baseAdapterListener;

    public ChangciTimeListSecondAdapter(int layoutResId, List<findScenicSpotsTimeResult.TimeDetailListBean> data, BaseAdapterListener<FormanceTimeResponse.TimeDetailListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.timeDetailListBeans = data;
        this.baseAdapterListener = baseAdapterListener;
    }
    /**
     * Removes the row at that position from the held list and refreshes the views. An index
     * outside the list throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        timeDetailListBeans.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(final BaseViewHolder helper, final findScenicSpotsTimeResult.TimeDetailListBean item) {
        helper.setText(R.id.controlTimeSlot, item.getControlTimeSlot());
        // getTotalSum and getSaleSum must return integer strings, or parseInt throws. For example,
        // "30" and "30" give 0 and the kucun colour, while "30" and "10" give 20 and the ziti
        // colour.
        int shengyu = Integer.parseInt(item.getTotalSum()) - Integer.parseInt(item.getSaleSum());
        if (shengyu == 0) {
            helper.setTextColor(R.id.surplus, BaseApplication.getContext().getResources().getColor(R.color.kucun));
        } else {
            helper.setTextColor(R.id.surplus, BaseApplication.getContext().getResources().getColor(R.color.ziti));
        }
        // The count is set after the colour, so one TextView carries both the number and its
        // status colour.
        helper.setText(R.id.surplus, "(剩余" + shengyu + ")");

    }
}
