/*
 * Binds each saved contact with their name, certificate type and number, phone and photo. It
 * registers three child views (edit, delete and the whole row) for the base adapter's child-click
 * callback, so the hosting screen tells them apart by view id.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;

public class TopcontactsAdapter extends BaseQuickAdapter<TopcontactsResponse, BaseViewHolder> {
    private Activity activity;

    public TopcontactsAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopcontactsResponse item) {
        helper.setText(R.id.contacts_people_name, item.frequentContactsName);
        // The certificate type name and number are joined by one space on a single line.
        helper.setText(R.id.contacts_people_id, item.certificateTypeName + " " + item.certificateNo);
        helper.setText(R.id.contacts_people_phone, "手机号 " + item.frequentContactsPhone);
        ImageView iv_contacts_people_image = helper.getView(R.id.iv_contacts_people_image);
        // Glide is bound to the activity, so each load follows that activity's lifecycle.
        Glide.with(activity).load(item.photoUrl).into(iv_contacts_people_image);
        helper.addOnClickListener(R.id.contacts_people_edit);
        helper.addOnClickListener(R.id.contacts_people_delete);
        helper.addOnClickListener(R.id.contacts_people_item);
    }
}
