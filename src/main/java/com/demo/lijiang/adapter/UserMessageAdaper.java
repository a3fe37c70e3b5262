/*
 * Lists user messages, numbering each title by its row and prefixing the creation date with a time
 * label. The isgone flag from the constructor is stored in a field.
 */
package com.demo.lijiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserMessageInfo;

public class UserMessageAdaper extends BaseQuickAdapter<UserMessageInfo.RowsBean, BaseViewHolder> {
    private boolean isgone;

    public UserMessageAdaper(int layoutResId, boolean isgone) {
        super(layoutResId);
        this.isgone = isgone;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageInfo.RowsBean item) {
        // Java evaluates left to right, so the position and 1 are added as numbers before the dot
        // is appended: position 2 gives "3." followed by the document title.
        helper.setText(R.id.message_list_item_name, helper.getPosition() + 1 + "." + item.getDocumentTitle());
        helper.setText(R.id.message_list_item_date, "时间: " + item.getCreatedDate());

    }
}
