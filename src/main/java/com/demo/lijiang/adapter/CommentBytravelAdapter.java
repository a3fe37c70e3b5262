/*
 * Fills each comment row with the user's photo, nickname, date text and comment content from one
 * RowsBean. The constructor takes only the layout, so the rows come from data given to the base
 * adapter later.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.CommentBytravelResponse;

public class CommentBytravelAdapter extends BaseQuickAdapter<CommentBytravelResponse.RowsBean, BaseViewHolder> {
    private Activity activity;
    public CommentBytravelAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final CommentBytravelResponse.RowsBean item) {
        // Glide.with(activity) ties the image load to that activity's lifecycle, and the loaded
        // image goes into the user_logo view of this row.
        Glide.with(activity).load(item.userPhotoURL)
                .into((ImageView) (helper.getView(R.id.user_logo)));
        helper.setText(R.id.nick_name, item.nickName);
        helper.setText(R.id.date_time, item.createDateStr);
        helper.setText(R.id.comment_content, item.commentContent);
    }
}
