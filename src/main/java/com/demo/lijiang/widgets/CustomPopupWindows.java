/*
 * Hands PersonalDataResponse items and the click listener unchanged to the shared certificate-type
 * popup; this class only chooses each row's label.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;

import java.util.List;

/**
 * Bottom popup listing the certificate types of the company user's personal data
 * (PersonalDataActivity).
 */
public class CustomPopupWindows extends CertificateTypePopupWindow<PersonalDataResponse> {

    public CustomPopupWindows(Activity context, List<PersonalDataResponse> items, BaseQuickAdapter.OnItemClickListener itemsOnClick) {
        super(context, items, itemsOnClick);
    }

    @Override
    protected String getTypeName(PersonalDataResponse item) {
        // The label is read directly from the item's public certificateTypeName field.
        return item.certificateTypeName;
    }
}
