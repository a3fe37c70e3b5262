/*
 * Binds one frequent contact per row through BaseQuickAdapter: convert fills the avatar, name,
 * certificate number and type, and phone, then registers two child views for click callbacks. The
 * data list and the handling of those clicks are left to BaseQuickAdapter and its item-child click
 * listener.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ContactlistResponse;

public class ContactsPersonListAdapter extends BaseQuickAdapter<ContactlistResponse, BaseViewHolder> {

    private Activity activity;

    /**
     * layoutResId must contain every view id used in convert.
     */
    public ContactsPersonListAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactlistResponse item) {

        //组件绑定数据
        Glide.with(activity).load(item.photoUrl)
                .placeholder(R.mipmap.nonetouxiang)
                .error(R.mipmap.nonetouxiang)
                .into((ImageView) helper.getView(R.id.contacts_people_logo));
        helper.setText(R.id.contacts_people_name, item.frequentContactsName);
        helper.setText(R.id.contacts_people_id, item.certificateNo);
        helper.setText(R.id.zhengjiantype, item.certificateTypeName);
        helper.setText(R.id.contacts_people_phone, item.frequentContactsPhone);


        //设置组件的点击事件
        helper.addOnClickListener(R.id.xiugai);
        // Both ids report through the same item-child click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.shanchu);

    }
}
