/*
 * Binds user comment rows: name, comment text, creation date and a star rating, plus up to four
 * comment photos loaded with Glide. Because rows are recycled, every bind first hides all four
 * image slots and cancels their pending loads, then loadPic shows and fills one slot per picture
 * in order.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UsercommentResponse;

import java.util.List;

public class UserCommentsAdapter extends BaseQuickAdapter<UsercommentResponse.RowsBean.TouristDestinationCommentBizBeanListBean, BaseViewHolder> {


    private Activity context;

    public UserCommentsAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsercommentResponse.RowsBean.TouristDestinationCommentBizBeanListBean item) {
        helper.setText(R.id.comment_name, item.nickName);//姓名
        helper.setText(R.id.comment_content, item.commenContent);//评论内容
        helper.setText(R.id.comment_scenic_name, item.createdDate);//评论时间
        RatingBar ratingBar = helper.itemView.findViewById(R.id.comment_rating);
        ratingBar.setRating((float) item.commentLevel);//评论等级
        //评价的图片，最多4张
        int[] slotIds = {R.id.comment_image_0, R.id.comment_image_1, R.id.comment_image_2, R.id.comment_image_3};
        // Without this reset a recycled row would keep the previous comment's pictures and visible
        // slots whenever this comment has fewer images.
        for (int slotId : slotIds) {
            helper.setGone(slotId, false);
            Glide.with(context).clear((ImageView) helper.getView(slotId));
        }
        if (item.picturePathStrList != null) {
            List<String> img_list = item.picturePathStrList;
            for (int i = 0; i < img_list.size(); i++) {
                // Example: with six URLs, indexes 0 to 3 fill the four slots, index 4 matches no
                // case and the check below then ends the loop, so index 5 is never visited.
                switch (i) {
                    case 0:
                        loadPic(helper, R.id.comment_image_0, img_list.get(i));
                        break;
                    case 1:
                        loadPic(helper, R.id.comment_image_1, img_list.get(i));
                        break;
                    case 2:
                        loadPic(helper, R.id.comment_image_2, img_list.get(i));
                        break;
                    case 3:
                        loadPic(helper, R.id.comment_image_3, img_list.get(i));
                        break;
                }
                if (i > 3) {
                    break;
                }
            }
        }
    }

    //评价图片渲染
    public void loadPic(BaseViewHolder helper, int id, String imgUrl) {
        // Registers the image as a child click target, so the adapter's child click listener
        // receives taps on it along with its view id.
        helper.addOnClickListener(id);
        helper.setGone(id, true);
        // RoundedCorners(10) rounds the corners with a 10 pixel radius; a failed or null URL shows
        // the none_content image instead.
        Glide.with(context).load(imgUrl)
                .error(R.mipmap.none_content).transform(new RoundedCorners(10))
                .into((ImageView) helper.getView(id));
    }
}
