/*
 * Lists the time slots of a period with how many places remain in each, and colours that count by
 * whether the slot is sold out. removeData removes entries from the list handed to the
 * constructor, the same reference the base adapter was given, and then refreshes.
 */
package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseApplication;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class TimeListAdapter extends BaseQuickAdapter<SelectionperiodResponse.TimeDetailListBean, BaseViewHolder> {
    List<SelectionperiodResponse.TimeDetailListBean> data;
    private BaseAdapterListener<SelectionperiodResponse.TimeDetailListBean> baseAdapterListener;

    public TimeListAdapter(int layoutResId, List<SelectionperiodResponse.TimeDetailListBean> data, BaseAdapterListener<SelectionperiodResponse.TimeDetailListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.data = data;
        this.baseAdapterListener = baseAdapterListener;
    }


    /**
     * item删除方法
     *
     * @param position
     */
    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // The full refresh after notifyItemRemoved rebinds every row, so no row keeps a stale
        // position.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectionperiodResponse.TimeDetailListBean item) {
        helper.setText(R.id.controlTimeSlot, item.controlTimeSlot);
        // The remaining count is total minus sold, so totalSum "50" and saleSum "48" give 2. Both
        // values must be integer strings, or parseInt throws.
        int a = Integer.parseInt(item.totalSum) - Integer.parseInt(item.saleSum);
        // Only exactly zero gets the kucun colour. Any other value, including a negative one, gets
        // ziti.
        if (a == 0) {
            helper.setTextColor(R.id.surplus, BaseApplication.getContext().getResources().getColor(R.color.kucun));
        } else {
            helper.setTextColor(R.id.surplus, BaseApplication.getContext().getResources().getColor(R.color.ziti));
        }
        helper.setText(R.id.surplus, "(剩余" + a + ")");
    }

}
