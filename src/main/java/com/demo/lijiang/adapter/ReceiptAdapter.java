/*
 * Shows each invoice record as a row with the product name, a status badge, the order number, the
 * amount and the creation date, each behind a fixed label. Statuses 3 and 4, and any code outside
 * 1 to 5, restyle the badge with another background and text color. Statuses 1, 2 and 5 only set
 * its text.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.InvoiceResponse;

public class ReceiptAdapter extends BaseQuickAdapter<InvoiceResponse.FindOrderInvoiceRecordResultListBean, BaseViewHolder> {
    private Context context;


    public ReceiptAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceResponse.FindOrderInvoiceRecordResultListBean item) {
        // Holders are not recycled, so badge styling set for status 3 or 4 cannot carry over to a
        // row showing status 1, 2 or 5, whose branches never restore the default look.
        helper.setIsRecyclable(false);
        helper.getView(R.id.xuxian).setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        helper.setText(R.id.dingdan,"发票订单："+item.productName);
        // With a null status nothing after the product name is set, including the order number,
        // amount and date.
        if (item.invoiceStatus!=null){
            if (item.invoiceStatus.equals("1")){


                helper.setText(R.id.fapiao,item.invoiceStatusName);

            }else if (item.invoiceStatus.equals("2")){

                helper.setText(R.id.fapiao,item.invoiceStatusName);
            }else if (item.invoiceStatus.equals("3")){
                helper.setText(R.id.fapiao,item.invoiceStatusName);
                helper.getView(R.id.fapiao).setBackgroundResource(R.drawable.fapiao1);
                helper.setTextColor(R.id.fapiao,context.getResources().getColor(R.color.fapiaoyanse));

            }else if (item.invoiceStatus.equals("4")){

                helper.setText(R.id.fapiao,item.invoiceStatusName);
                helper.getView(R.id.fapiao).setBackgroundResource(R.drawable.fapiao1);
                helper.setTextColor(R.id.fapiao,context.getResources().getColor(R.color.fapiaoyanse));
            }else if (item.invoiceStatus.equals("5")){
                helper.setText(R.id.fapiao,item.invoiceStatusName);
            }else{
                helper.setText(R.id.fapiao,item.invoiceStatusName);
                helper.getView(R.id.fapiao).setBackgroundResource(R.drawable.fapiao1);
                helper.setTextColor(R.id.fapiao,context.getResources().getColor(R.color.fapiaoyanse));
            }
            helper.setText(R.id.haoma,"订单号码："+item.orderNO);
            // The amount is appended after a fixed label and a yen sign, e.g. an invoiceAmount of
            // 12.5 shows the label followed by ¥12.5.
            helper.setText(R.id.jine,"订单金额： ¥"+item.invoiceAmount);
            helper.setText(R.id.shijian,"订单时间："+item.createdDate);
        }

    }

}
