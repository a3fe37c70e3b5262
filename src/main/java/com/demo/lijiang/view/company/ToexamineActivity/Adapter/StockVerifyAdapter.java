/*
 * Binds StockVerifyResponse.RowsBean items into rows of a BaseQuickAdapter list: convert writes
 * the names, count, dates and remark, styles the review status, and wires a show/hide toggle for
 * the expandable part, plus two child buttons whose clicks go to the adapter's item-child click
 * listener.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.StockVerifyResponse;

public class StockVerifyAdapter extends BaseQuickAdapter<StockVerifyResponse.RowsBean, BaseViewHolder> {

    private Context context;
    /**
     * One flag for the whole adapter rather than one per row, starting true; every lookMore click
     * flips it, whichever row was tapped.
     */
    private boolean isGone = true;

    public StockVerifyAdapter(Context context ,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert( BaseViewHolder helper, StockVerifyResponse.RowsBean item) {
        // Keeps this holder out of the recycle pool, so the visibility, background and colour set
        // below for one item are not reused for another.
        helper.setIsRecyclable(false);
        helper.setText(R.id.businessName,item.businessOrgShortName);
        // Only status 0 (pending) leaves the shenhe button visible; 1 and 2 hide it, and 2 also
        // restyles the status label.
        if (item.verifyStatus.equals("0")){
            helper.setText(R.id.verifyStatus,"待审核");
            helper.getView(R.id.shenhe).setVisibility(View.VISIBLE);
        }
        if (item.verifyStatus.equals("1")){
            helper.setText(R.id.verifyStatus,"审核通过");
            helper.getView(R.id.shenhe).setVisibility(View.GONE);
        }

        if (item.verifyStatus.equals("2")){
            helper.setText(R.id.verifyStatus,"审核不通过");
            helper.getView(R.id.verifyStatus).setBackgroundResource(R.drawable.butongguo_shape);
            helper.setTextColor(R.id.verifyStatus,context.getResources().getColor(R.color.colorNavBg));
            helper.getView(R.id.shenhe).setVisibility(View.GONE);
        }

        helper.setText(R.id.partnerName,item.partnerShipBusinessOrgShortName);

        helper.setText(R.id.multiName,"景点名称："+item.multiLevelStockTypeName);

        helper.setText(R.id.stockPlaySum,"X "+item.stockPlaySum);
        helper.setText(R.id.playDate,"游玩时间："+item.playDate);
        helper.setText(R.id.createdDate,"申请时间："+item.createdDate);
        helper.setText(R.id.updatedDate,"审核时间："+item.updatedDate);
        helper.setText(R.id.updatedUser,"审核人员："+item.updatedUser);
        helper.setText(R.id.remark,"备注："+item.remark);

        helper.setOnClickListener(R.id.lookMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             isGone = !isGone;
             // Example: isGone starts true, so the first click makes it false, hiding xianshi and
             // showing ">"; the next click shows xianshi again with "v".
             if (isGone){
                 helper.getView(R.id.xianshi).setVisibility(View.VISIBLE);
                 helper.setText(R.id.lefts,"v");
             }else {
                 helper.getView(R.id.xianshi).setVisibility(View.GONE);
                 helper.setText(R.id.lefts,">");
             }
            }
        });
        helper.addOnClickListener(R.id.shenhe);
        helper.addOnClickListener(R.id.chakan);
    }
}
