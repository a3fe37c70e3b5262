package com.demo.lijiang.widgets;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.entity.resutl.RealNameStringBean;

import java.util.List;

/**
 * Bottom popup listing the certificate types a product's real-name rule allows, when a company
 * visitor is added (NewAddPeopleOutActivity, NewEditPeopleChangeActivity).
 */
public class CustomPopupAddPeopleWindow extends CertificateTypePopupWindow<RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean> {

    public CustomPopupAddPeopleWindow(Activity context, List<RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean> items, BaseQuickAdapter.OnItemClickListener itemsOnClick) {
        // Items and the click listener go to the base popup unchanged.
        super(context, items, itemsOnClick);
    }

    @Override
    protected String getTypeName(RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean item) {
        // Row label: the certificate type's name from the real-name rule's type list entry.
        return item.getCertificateTypeName();
    }
}
