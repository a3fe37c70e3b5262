/*
 * Fills one row of an order detail screen for each order line: the scenic spot, product, prices,
 * validity range and ticket counts. convert also registers child clicks for the real-name,
 * time-slot and ticket-type views, so BaseQuickAdapter's child-click listener receives them with
 * the row. Views whose data may be missing are shown or hidden on every bind.
 */
package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseApplication;
import com.demo.lijiang.entity.response.OrderDetailResponse;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailResponse.OrderInfoListBean, BaseViewHolder> {

    /**
     * Holds the whole order detail response handed in through the setter, separate from the
     * per-line rows that convert binds.
     */
    private OrderDetailResponse detailResponse;

    public void setDetailResponse(OrderDetailResponse detailResponse) {
        this.detailResponse = detailResponse;
    }

    public OrderDetailsAdapter(int layout) {
        super(layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderDetailResponse.OrderInfoListBean bean) {
        //景区名称
        holder.setText(R.id.order_detail_scenic_name, bean.getDestinationName());
        //产品名称
        holder.setText(R.id.order_product_name, bean.getProductName());
        //产品总价格
        holder.setText(R.id.order_sale_price_amount, "¥"+bean.getSalePriceAmount());
        //订单号
        holder.setText(R.id.order_no,bean.getOrderNO());
        //产品单价
        holder.setText(R.id.order_sale_price,bean.getSalePrice());
        //有效期
        holder.setText(R.id.order_in_date,bean.getValidStartDT()+" 至 "+bean.getValidEndDT());
        //订购数量
        holder.setText(R.id.order_buy_num,bean.getSaleSum());
        //取消数量
        holder.setText(R.id.order_refund_num,bean.getReturnSum());
        //退款总金额
        holder.setText(R.id.order_refund_money,bean.getReturnSalePriceAmount());
        //已取票数量
        holder.setText(R.id.order_get_ticket_num,bean.getTackSum());
        //已验票数量
        holder.setText(R.id.order_check_ticket_num,bean.getCheckSum());
        //实名制信息、时间段信息
        holder.addOnClickListener(R.id.real_name_info).addOnClickListener(R.id.time_step_info);

        //描述
        holder.setText(R.id.order_detail_combo_name,bean.getSetMealName());


        // An empty certificate list and a null one are treated alike: the real-name entry is
        // hidden. It is shown again whenever the list has entries, so recycled rows stay correct.
        holder.setGone(R.id.real_name_info, bean.getOrderCertificateList() != null && bean.getOrderCertificateList().size() > 0);
        // Follows the same rule as the certificate list, applied to the time-control list: a null
        // or empty list hides the time-slot entry.
        holder.setGone(R.id.time_step_info, bean.getOrderTimeControlList() != null && bean.getOrderTimeControlList().size() > 0);

        //订单状态名称
        holder.setText(R.id.order_detail_order_status,bean.getOrderStatusName());
        // An order whose status name is "正常" is shown in green, and any other status in a second
        // colour. The status name must not be null.
        if(bean.getOrderStatusName().equals("正常")){
            holder.setTextColor(R.id.order_detail_order_status, BaseApplication.getContext().getResources().getColor(R.color.order_item_green));
        }else{
            holder.setTextColor(R.id.order_detail_order_status, BaseApplication.getContext().getResources().getColor(R.color.color_c51));
        }
      // A set-meal flag of "N", in either case, hides the ticket-type view. Any other value shows
      // it and makes its container clickable. The flag must not be null.
      if(bean.getSetMealFlag().equalsIgnoreCase("N")){
          holder.setGone(R.id.order_detail_ticket_type,false);
      }else {
          holder.setGone(R.id.order_detail_ticket_type,true);
          // The click is routed through the adapter's child-click listener, which receives this
          // row's position.
          holder.addOnClickListener(R.id.order_detail_ticket_ll);
      }
    }
}
