/*
 * Hands the contacts' CredentialsInfo items and the click listener unchanged to the shared
 * certificate-type popup, which labels each row with the name that getTypeName returns.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.entity.response.CredentialsInfo;

import java.util.List;

/**
 * Bottom popup listing the certificate types of the tourist contacts (EditContactActivity,
 * ContactsPeopleActivity).
 */
public class CustomPopupWindow extends CertificateTypePopupWindow<CredentialsInfo> {

    public CustomPopupWindow(Activity context, List<CredentialsInfo> items, BaseQuickAdapter.OnItemClickListener itemsOnClick) {
        super(context, items, itemsOnClick);
    }

    @Override
    protected String getTypeName(CredentialsInfo item) {
        // Each row's label is the certificate type name read from its item.
        return item.getCertificateTypeName();
    }
}
