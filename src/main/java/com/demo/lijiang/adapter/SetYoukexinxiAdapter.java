/*
 * Lists chosen visitors with their name, certificate number and a numbered label, and lets the
 * caller remove one entry by position.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ContactsPersonInfoss;

import java.util.List;

public class SetYoukexinxiAdapter extends BaseQuickAdapter<ContactsPersonInfoss, BaseViewHolder> {
    private Activity activity;
    List<ContactsPersonInfoss> contactsPersonInfos;
    public SetYoukexinxiAdapter(int layoutResId, Activity activity, List<ContactsPersonInfoss> contactsPersonInfos) {
        super(layoutResId);
        this.activity = activity;
        this.contactsPersonInfos=contactsPersonInfos;
    }
    /**
     * Removes from the list given to the constructor, so position must be within its range. The
     * full refresh after the removal notice rebinds every row, so the position-based labels
     * renumber.
     */
    public void removeData(int position) {
        contactsPersonInfos.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ContactsPersonInfoss item) {
        helper.setText(R.id.name, item.frequentContactsName);
        helper.setText(R.id.shenfenzheng, item.certificateNo);
        // The 0 is a fixed prefix, not padding: position 0 gives 01 and position 9 gives 010.
        helper.setText(R.id.youke, "游客0" + (helper.getPosition() + 1) + "：");
        helper.addOnClickListener(R.id.check_status_img);
    }

}
