/*
 * Binds each travel-story card with its cover picture, the author's avatar, the browse count, the
 * nickname, the decoded story text and the address. An empty address falls back to a fixed place
 * name. The card at position 1 gets a 30-pixel top margin and every other card gets none. This is
 * set on every bind so a reused view does not keep a margin from an earlier row.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.utils.HtmlUtil;
import com.demo.lijiang.widgets.CircleImageView;

public class TouristtravelsAdapter extends BaseQuickAdapter<TravelsListResponse.DataListBean, BaseViewHolder> {
    private Activity activity;


    public TouristtravelsAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelsListResponse.DataListBean item) {
        if (helper.getPosition()==1){
            // The new LinearLayout params copy only width and height from the existing ones before
            // the margin is set, and the margin values are in pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(helper.getView(R.id.card_view).getLayoutParams());
            layoutParams.setMargins(0, 30, 0, 0);
            helper.getView(R.id.card_view).setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(helper.getView(R.id.card_view).getLayoutParams());
            layoutParams.setMargins(0, 0, 0, 0);
            helper.getView(R.id.card_view).setLayoutParams(layoutParams);
        }
        Glide.with(mContext)
                .load(item.mainPhotoURL)
                .placeholder(R.mipmap.none_content)
                .error(R.mipmap.none_content)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.Novel_imag));///加载图片


        Glide.with(mContext)
                .load(item.userPhotoURL)
                .placeholder(R.mipmap.none_content)
                .error(R.mipmap.none_content)
                .fitCenter()
                .into((CircleImageView) helper.getView(R.id.headimages));///加载图片


        // The browse count is written into the dianzanlists view.
        helper.setText(R.id.dianzanlists, item.browseTimesStr);
        helper.setText(R.id.headusernames, item.nickName);/*  昵称*/
        Html.fromHtml(item.content);/*  旅行故事*/
        helper.setText(R.id.commodity_name, HtmlUtil.htmlDecode(item.content));
        // An empty address shows 玉龙雪山 instead, and a null address throws on equals.
        if (item.address.equals("")) {
            helper.setText(R.id.address, "玉龙雪山");
        } else {
            helper.setText(R.id.address, item.address);
        }
    }


}
