/*
 * Lists the daily price lines of a hotel booking, one row per date, each showing the booked
 * quantity times that day's price.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.QueryHotelResponse;

import java.util.List;

public class HotelallMoneyAdapter extends BaseQuickAdapter<QueryHotelResponse.ProductListBean.ProductPriceListBean, BaseViewHolder> {
    private Activity activity;
 List<QueryHotelResponse.ProductListBean.ProductPriceListBean> queryHotelResponses;
 private int saleSum;
    public HotelallMoneyAdapter( int layoutResId, Activity activity, List<QueryHotelResponse.ProductListBean.ProductPriceListBean>queryHotelResponses,int saleSum  ) {
        // The superclass starts without data. The list passed in is only kept in a field and is
        // not what supplies the rows given to convert.
        super(layoutResId);
        this.activity= activity;
        this.queryHotelResponses=queryHotelResponses;
        this.saleSum=saleSum;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryHotelResponse.ProductListBean.ProductPriceListBean item) {

        // saleSum is fixed at construction and repeated on every row. With saleSum 2 and a price
        // of 300 the row reads 2x300; the product itself is never computed.
        helper.setText(R.id.jinelist,saleSum+"x"+item.price);
       helper.setText(R.id.datess,item.playDate);
    }
}
