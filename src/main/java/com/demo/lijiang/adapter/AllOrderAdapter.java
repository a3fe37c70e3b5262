/*
 * Fills one order row per OrderInfoResponse.DataListBean. The order type code picks an icon, a
 * type label and whether the date reads as a visit or a check-in date. The first product entry, if
 * there is one, supplies the picture, name, price and creation time. The status code and three "Y"
 * flags decide which badges and action buttons are visible. Because BaseQuickAdapter reuses row
 * views, each badge and button is explicitly shown or hidden on every bind. Child clicks
 * registered here reach whatever child-click listener is set on the adapter.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.OrderInfoResponse;

public class AllOrderAdapter extends BaseQuickAdapter<OrderInfoResponse.DataListBean, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;

    public AllOrderAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderInfoResponse.DataListBean item) {
        View view = helper.getView(R.id.xuxian);
        // Renders R.id.xuxian with a software layer instead of hardware acceleration, on every
        // bind.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //订单类型[JQ-景区订单,TC-套餐订单,XL-线路订单,CY-餐饮订单,JD-酒店订单,JDJD-景点加酒店订单]
        if (item.orderDestinationType.equals("JQ") || item.orderDestinationType.equals("TC")) {
            // JQ and TC share the scenic-spot icon, the label and the visit-date wording.
            helper.setImageResource(R.id.touxiang, R.mipmap.jingdian_icon);

            helper.setText(R.id.spoitorder, "景点订单");
            helper.setText(R.id.tv_arraver_date, "游玩日期: " + item.minArriveDT);
        }

        // The types are tested separately rather than as an else chain. An unlisted code therefore
        // sets nothing, and the icon, label and date keep what a previously bound row left.
        if (item.orderDestinationType.equals("CY")) {
            helper.setText(R.id.spoitorder, "餐饮订单");
            helper.setImageResource(R.id.touxiang, R.mipmap.canyin_icon);
            helper.setText(R.id.tv_arraver_date, "游玩日期: " + item.minArriveDT);
        }
        if (item.orderDestinationType.equals("XL")) {
            helper.setText(R.id.spoitorder, "线路订单");
            helper.setImageResource(R.id.touxiang, R.mipmap.xianlu_icon);
            helper.setText(R.id.tv_arraver_date, "游玩日期: " + item.minArriveDT);
        }
        // Hotel types, this one and JDJD, label the date as a check-in date rather than a visit
        // date.
        if (item.orderDestinationType.equals("JD")) {
            helper.setText(R.id.spoitorder, "酒店订单");
            helper.setImageResource(R.id.touxiang, R.mipmap.jiudian_icon);
            helper.setText(R.id.tv_arraver_date, "入住日期: " + item.minArriveDT);
        }

        if (item.orderDestinationType.equals("JDJD")) {
            helper.setText(R.id.spoitorder, "景点+酒店订单");
            helper.setImageResource(R.id.touxiang, R.mipmap.jiudian_jingdian_icon);
            helper.setText(R.id.tv_arraver_date, "入住日期: " + item.minArriveDT);
        }
        // Only the first product entry is shown. With an empty list, the picture, name, price and
        // time views keep their earlier contents.
        if (item.cusOrderResultList.size() != 0) {


            // Glide uses the base class's mContext; none_content shows while the image loads and
            // stays if loading fails.
            Glide.with(mContext).load(item.cusOrderResultList.get(0).picturePath)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.headimages));


            helper.setText(R.id.productName, item.cusOrderResultList.get(0).productName);
            // Appending "" turns the price value into a String for setText.
            helper.setText(R.id.salePriceAmount, item.cusOrderResultList.get(0).salePriceAmount + "");
            helper.setText(R.id.createdDate, "时间 " + item.cusOrderResultList.get(0).createdDate);
        }
        helper.setText(R.id.totalSums, "数量 x" + item.totalSum);
        // Each of the six status badges is shown only for its own code and hidden otherwise. Since
        // the codes differ, at most one badge is visible for a row.
        if (item.operateStatus.equals("DSY")) {
            helper.getView(R.id.wait_user).setVisibility(View.VISIBLE);
            helper.setText(R.id.wait_user, "待使用");
        } else {
            helper.getView(R.id.wait_user).setVisibility(View.GONE);
        }

        if (item.operateStatus.equals("DZF")) {
            helper.getView(R.id.wait_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.wait_pay, "待支付");
        } else {
            helper.getView(R.id.wait_pay).setVisibility(View.GONE);
        }

        if (item.operateStatus.equals("DPJ")) {
            helper.getView(R.id.wait_coment).setVisibility(View.VISIBLE);
            helper.setText(R.id.wait_coment, "待评价");
            // The pending-review badge has a click listener registered only in this branch.
            helper.addOnClickListener(R.id.wait_coment);
        } else {
            helper.getView(R.id.wait_coment).setVisibility(View.GONE);
        }

        if (item.operateStatus.equals("YQX")) {
            helper.setText(R.id.quxiao, "已取消");
            helper.getView(R.id.quxiao).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.quxiao).setVisibility(View.GONE);
        }
        if (item.operateStatus.equals("YPJ")) {
            helper.getView(R.id.pingjia).setVisibility(View.VISIBLE);
            helper.setText(R.id.pingjia, "已评价");
            // The commented badge leads to the user's comments.
            helper.addOnClickListener(R.id.pingjia);

        } else {
            helper.getView(R.id.pingjia).setVisibility(View.GONE);
        }
        if (item.operateStatus.equals("TDDSH")) {
            helper.getView(R.id.shenghe).setVisibility(View.VISIBLE);
            // This status shows the operateStatusName text from the item instead of a fixed label.
            helper.setText(R.id.shenghe, item.operateStatusName);
        } else {
            helper.getView(R.id.shenghe).setVisibility(View.GONE);
        }

        // The three action buttons follow their own flags, independent of the status code. Any
        // value other than "Y" hides the button.
        if (item.orderPayShowFlag.equals("Y")) {
            helper.getView(R.id.orderPayShowFlag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.orderPayShowFlag).setVisibility(View.GONE);
        }
        if (item.orderReturnShowFlag.equals("Y")) {
            helper.getView(R.id.orderReturnShowFlag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.orderReturnShowFlag).setVisibility(View.GONE);
        }
        if (item.orderCancelShowFlag.equals("Y")) {
            helper.getView(R.id.orderCancelShowFlag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.orderCancelShowFlag).setVisibility(View.GONE);
        }
        // All three buttons get a listener on every bind. A button set to GONE is not drawn and
        // cannot be tapped.
        helper.addOnClickListener(R.id.orderPayShowFlag);
        helper.addOnClickListener(R.id.orderReturnShowFlag);
        helper.addOnClickListener(R.id.orderCancelShowFlag);

    }
}
