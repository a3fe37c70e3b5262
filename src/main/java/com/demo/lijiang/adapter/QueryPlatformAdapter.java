/*
 * Fills a row for each platform post with a cover image and an avatar loaded through Glide, the
 * browse count, the nickname, the content text passed through HtmlUtil.htmlDecode, and an address.
 * The row at holder position 1 gets a 30-pixel top margin on its card view, and every other row
 * gets none.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.utils.HtmlUtil;
import com.demo.lijiang.widgets.CircleImageView;

public class QueryPlatformAdapter extends BaseQuickAdapter<PlatformResponse.DataListBean, BaseViewHolder> {
    private Activity activity;

    public QueryPlatformAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformResponse.DataListBean item) {
        // Both branches rebuild the card's layout params, so a recycled view that last held
        // position 1 loses its 30-pixel top margin when bound elsewhere; setMargins takes pixels.
        if (helper.getPosition() == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(helper.getView(R.id.card_view).getLayoutParams());
            params.setMargins(0, 30, 0, 0);//4个参数按顺序分别是左上右下
            helper.getView(R.id.card_view).setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(helper.getView(R.id.card_view).getLayoutParams());
            params.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
            helper.getView(R.id.card_view).setLayoutParams(params);
        }
        // The same drawable shows while the image loads and when the load fails, so an empty or
        // broken URL still leaves a picture in place.
        Glide.with(mContext).load(item.mainPictureURL).placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter()
                .into((ImageView) helper.getView(R.id.Novel_imag));

        Glide.with(mContext).load(item.zztxPictureURL).placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter()
                .into((CircleImageView) helper.getView(R.id.headimages));
        helper.setText(R.id.dianzanlists, item.browseTimesStr);
        helper.setText(R.id.headusernames, item.nickName);
        helper.setText(R.id.commodity_name, HtmlUtil.htmlDecode(item.strategyContent));
        // A null address falls back to a fixed default text rather than leaving a reused view's
        // previous value.
        if (item.address == null) {
            helper.setText(R.id.address, "玉龙雪山");
        } else {
            helper.setText(R.id.address, item.address);
        }

    }
}
