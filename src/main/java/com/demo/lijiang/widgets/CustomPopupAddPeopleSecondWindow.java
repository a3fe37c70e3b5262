package com.demo.lijiang.widgets;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.entity.resutl.findCertificateTypeResultBean;

import java.util.List;

/**
 * Bottom popup listing the common certificate types (findCertificateType) when a company visitor
 * is added or edited (NewAddPeopleOutActivity, NewEditPeopleChangeActivity).
 */
public class CustomPopupAddPeopleSecondWindow extends CertificateTypePopupWindow<findCertificateTypeResultBean> {

    public CustomPopupAddPeopleSecondWindow(Activity context, List<findCertificateTypeResultBean> items, BaseQuickAdapter.OnItemClickListener itemsOnClick) {
        // Items and the click listener go to the base popup unchanged.
        super(context, items, itemsOnClick);
    }

    @Override
    protected String getTypeName(findCertificateTypeResultBean item) {
        // Row label: the certificate type's name as this bean holds it.
        return item.getCertificateTypeName();
    }
}
