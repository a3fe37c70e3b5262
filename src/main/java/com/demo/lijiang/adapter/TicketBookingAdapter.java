/*
 * Binds each supplier card with its short name, the sale price and rack-rate price of its first
 * product, and its main picture. It then passes the holder and item to BaseAdapterListener so the
 * screen can add its own bindings or click handling.
 */
package com.demo.lijiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.Ticket_BookingRespone;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class TicketBookingAdapter extends BaseQuickAdapter<Ticket_BookingRespone.SupplierAndProductListBean, BaseViewHolder> {

    private BaseAdapterListener<Ticket_BookingRespone.SupplierAndProductListBean> baseAdapterListener;

    public TicketBookingAdapter(int layoutResId, List<Ticket_BookingRespone.SupplierAndProductListBean> data, BaseAdapterListener<Ticket_BookingRespone.SupplierAndProductListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, Ticket_BookingRespone.SupplierAndProductListBean item) {
        helper.setText(R.id.commodity_name, item.businessOrgShortName);
        // Only the first product's prices are shown, so an empty product list throws here.
        helper.setText(R.id.price, "￥" + item.cooperativeProductResultList.get(0).salePrice);
        helper.setText(R.id.original_price, "￥" + item.cooperativeProductResultList.get(0).rackRatePrice);
        Glide.with(mContext)
                .load(item.mainPicture)
                .into((ImageView) helper.getView(R.id.Novel_imag));


        // This call comes last, so any change the listener makes to the row overrides the defaults
        // set above. The listener must be non-null.
        baseAdapterListener.convertView(helper, item);
    }


}
