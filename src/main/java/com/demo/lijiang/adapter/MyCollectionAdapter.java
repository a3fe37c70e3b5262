/*
 * Binds collection cards: a main picture, the user's avatar in a CircleImageView, a view count,
 * the user's nickname, content rendered from HTML, and an address. convert also sets the card
 * margin by position, the same way ListAdapter does.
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
import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.widgets.CircleImageView;

/**
 * 我的收藏
 */
public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionResponse.MyCollectionFileListBean, BaseViewHolder> {
    private Activity activity;

    public MyCollectionAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionResponse.MyCollectionFileListBean item) {

        // Only position 1 gets a 30 px top margin. Every other row is set back to 0, so a recycled
        // card does not keep a margin from before.
        if (helper.getPosition() == 1) {

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(helper.getView(R.id.card_view).getLayoutParams());
            linearParams.setMargins(0, 30, 0, 0);
            helper.getView(R.id.card_view).setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(helper.getView(R.id.card_view).getLayoutParams());
            linearParams.setMargins(0, 0, 0, 0);
            helper.getView(R.id.card_view).setLayoutParams(linearParams);
        }
        // Both images show none_content while loading and when loading fails.
        Glide.with(mContext).load(item.mainPictureURL).placeholder(R.mipmap.none_content).
                error(R.mipmap.none_content).fitCenter().
                into((ImageView) helper.getView(R.id.Novel_imag));

        Glide.with(mContext).load(item.userPicURL).placeholder(R.mipmap.none_content).
                error(R.mipmap.none_content).fitCenter().
                into((CircleImageView) helper.getView(R.id.headimages));

        helper.setText(R.id.dianzanlists, item.browseTimesStr);
        helper.setText(R.id.headusernames, item.nickName);
        // Html.fromHtml turns the markup in content into styled text instead of showing the raw
        // tags.
        helper.setText(R.id.commodity_name, Html.fromHtml(item.content));
        // An empty address is replaced by the fixed text "玉龙雪山".
        if (item.address.equals("")){
            helper.setText(R.id.address,"玉龙雪山");

        }else {
            helper.setText(R.id.address,item.address);

        }


    }
}
