/*
 * Binds each item of a MyReleaseResponse data list to a card row. The row shows a main photo and
 * an author avatar loaded through Glide, plus the browse count, nickname, HTML-rendered content
 * and an address. BaseQuickAdapter calls convert once for each row it binds.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.MyReleaseResponse;
import com.demo.lijiang.widgets.CircleImageView;

public class MyReleaseAdapter extends BaseQuickAdapter<MyReleaseResponse.DataListBean, BaseViewHolder> {
    private Activity activity;

    public MyReleaseAdapter(int layout, Activity activity) {
        super(layout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyReleaseResponse.DataListBean bean) {
        // Only the row at position 1 gets a 30 px top margin. Every other row is reset to zero, so
        // a recycled card does not keep it. The current params are copied into
        // LinearLayout.LayoutParams, which matches a LinearLayout parent.
        if(holder.getPosition()==1){
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(holder.getView(R.id.card_view).getLayoutParams());
            para.setMargins(0,30,0,0);
            holder.getView(R.id.card_view).setLayoutParams(para);
        }else {
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(holder.getView(R.id.card_view).getLayoutParams());
            para.setMargins(0,0,0,0);
            holder.getView(R.id.card_view).setLayoutParams(para);
        }
        // The same fallback image is shown while loading and when loading fails. fitCenter scales
        // the picture to fit inside the view.
        Glide.with(mContext).load(bean.mainPhotoURL).placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter().into((ImageView) holder.getView(R.id.Novel_imag));
        Glide.with(mContext).load(bean.userPhotoURL).placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter().into((CircleImageView) holder.getView(R.id.headimages));
        holder.setText(R.id.dianzanlists, bean.browseTimes);
        holder.setText(R.id.headusernames, bean.nickName);
        // Html.fromHtml turns markup in the content into styled text.
        holder.setText(R.id.commodity_name, Html.fromHtml(bean.content));

        // An empty address is replaced by a fixed place name. The address must not be null,
        // because equals is called on it.
        if(bean.address.equals("")){
            holder.setText(R.id.address,"玉龙雪山");
        }else{
            holder.setText(R.id.address,bean.address);
        }
    }


}
