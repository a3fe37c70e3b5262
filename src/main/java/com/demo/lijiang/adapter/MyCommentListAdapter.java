/*
 * Binds a user's comment rows: the destination name, a star rating, the comment text, the amount
 * paid, the first ordered product's name, and up to four pictures. Edit, delete and each visible
 * picture are registered as child click targets, so taps arrive through the base adapter's child
 * click listener. convert hides all four image slots first, then loadPic shows and fills one slot
 * for each picture present.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.MyCommentInfo;

import java.util.List;

/*
 * 功能：我的评论列表
 */
public class MyCommentListAdapter extends BaseQuickAdapter<MyCommentInfo.RowsBean, BaseViewHolder> {

    private Activity context;

    public MyCommentListAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentInfo.RowsBean item) {
        helper.setText(R.id.comment_scenic_name, item.getDestinationName());
        // A null or empty level falls back to "1". Otherwise the string is parsed, so "4.5" gives
        // 4.5 stars.
        helper.setRating(R.id.comment_rating, Float.parseFloat(item.getCommentLevel() != null && !item.getCommentLevel().equals("") ? item.getCommentLevel() : "1"));
        helper.setText(R.id.comment_content, item.getCommenContent());
        helper.setText(R.id.product_price, item.getAcountPayAmount());
        List<MyCommentInfo.RowsBean.OrderBizBeanListBean> orderBizBeanList = item.getOrderBizBeanList();
        // Takes the product name from the first order entry only, so an empty list makes get(0)
        // throw.
        helper.setText(R.id.product_name, orderBizBeanList.get(0).getProductName());
        // Edit and delete taps arrive through the adapter's child click listener, not through the
        // row click.
        helper.addOnClickListener(R.id.edit_comment);
        helper.addOnClickListener(R.id.delete_comment);
        //先将所有img设为不可见
        helper.setGone(R.id.comment_image_0, false)
                .setGone(R.id.comment_image_1, false)
                .setGone(R.id.comment_image_2, false)
                .setGone(R.id.comment_image_3, false);

        // All four slots are hidden first because holders are recycled. Without that, a row with
        // fewer pictures would still show images left over from a previous row.
        List<MyCommentInfo.RowsBean.CommentPicListBean> commentPicList = item.getCommentPicList();
        for (int i = 0; i < commentPicList.size(); i++) {
            switch (i) {
                case 0:
                    loadPic(helper, R.id.comment_image_0, commentPicList.get(i));
                    break;
                case 1:
                    loadPic(helper, R.id.comment_image_1, commentPicList.get(i));
                    break;
                case 2:
                    loadPic(helper, R.id.comment_image_2, commentPicList.get(i));
                    break;
                case 3:
                    loadPic(helper, R.id.comment_image_3, commentPicList.get(i));
                    break;
            }
            // Index 4 matches no case and then stops the loop, so at most four pictures are shown.
            // Six pictures still fill only slots 0 to 3.
            if (i > 3) break;
        }
    }

    /**
     * Makes the slot visible, registers it as a click target and loads the picture with 10 px
     * rounded corners. ic_launcher is shown if loading fails.
     */
    public void loadPic(BaseViewHolder helper, int id, MyCommentInfo.RowsBean.CommentPicListBean item) {

        helper.addOnClickListener(id);
        helper.setGone(id, true);
        Glide.with(context).load(item.getPicturePath()).error(R.mipmap.ic_launcher).transform(new RoundedCorners(10)).into((ImageView) helper.getView(id));

    }
}
