/*
 * Binds a ticket order to one row of a BaseQuickAdapter list: pay state, voucher number, buyer,
 * and the first product's name, date, counts and certificates. Only element 0 of orderResponseList
 * is read, so every order needs at least one product.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.fastTicketResponse;

public class FastTicketAdapter extends BaseQuickAdapter<fastTicketResponse, BaseViewHolder> {

    private Activity activity;

    public FastTicketAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;

    }


    /**
     * Any orderPayStatus other than "Y", including a lower-case y, shows as unpaid; a null status
     * throws on equals.
     */
    @Override
    protected void convert(BaseViewHolder helper, fastTicketResponse item) {

        //组件绑定数据
        if (item.orderPayStatus.equals("Y")) {
            helper.setText(R.id.status, "已支付");
        } else {
            helper.setText(R.id.status, "未支付");
        }
        helper.setText(R.id.voucherid, item.orderVoucherNo);
        helper.setText(R.id.name, item.tackOrderName);
        helper.setText(R.id.mingchen, item.orderResponseList.get(0).productName);
        // arriveDT is used only when timeQuantum is null; an empty timeQuantum is still shown.
        if (item.orderResponseList.get(0).timeQuantum != null) {
            helper.setText(R.id.riqi, item.orderResponseList.get(0).timeQuantum);
        } else {
            helper.setText(R.id.riqi, item.orderResponseList.get(0).arriveDT);
        }
        // The text ends at the unchecked label with no count, which noCheckSum fills in its own
        // view next; 5 sold and 2 checked give 购票 5/已检 2/未检.
        helper.setText(R.id.num, "购票 " + item.orderResponseList.get(0).saleSum + "/已检 " + item.orderResponseList.get(0).checkSum + "/未检 ");
        helper.setText(R.id.weijian, item.orderResponseList.get(0).noCheckSum);

        // Each pass writes the same two views, so afterwards they show the last certificate; an
        // empty list leaves both as they were.
        for (int i = 0; i < item.orderResponseList.get(0).certificateResponseList.size(); i++) {

            if (item.orderResponseList.get(0).certificateResponseList.get(i).useFlag.equals("0")) {
                //未检票
                helper.setText(R.id.isjiancha, "未检");
            } else {
                helper.setText(R.id.isjiancha, "已检");
            }
            helper.setText(R.id.mingzi, item.orderResponseList.get(0).certificateResponseList.get(i).certificateName + " | " + item.orderResponseList.get(0).certificateResponseList.get(i).certificateNo);
        }


    }
}
