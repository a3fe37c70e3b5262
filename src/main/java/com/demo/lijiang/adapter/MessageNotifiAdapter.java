/*
 * Binds message notification rows from MessageNotifiReponse.RowsBean, showing a title and a
 * creation date for each.
 */
package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;

public class MessageNotifiAdapter extends BaseQuickAdapter<MessageNotifiReponse.RowsBean, BaseViewHolder> {

    private boolean isGone;

    public MessageNotifiAdapter(int layoutResId, boolean isGone) {
        super(layoutResId);
        this.isGone = isGone;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageNotifiReponse.RowsBean item) {
        // Text is set as it comes from the bean, so createdDate appears in whatever format it
        // arrives in.
        holder.setText(R.id.message_list_item_name, item.documentTitle);
        holder.setText(R.id.message_list_item_date, item.createdDate);
    }

}
