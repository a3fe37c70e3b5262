/*
 * Serves CommodityFragment with a product list and an unpaid-order check, both delegated to
 * CommodityFragmentModule. Product results arrive as a List of ProductFragmentReponse and
 * unpaid-order results as a String. Errors in either case arrive as a String, and every callback
 * passes its data to the fragment unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.module.CommodityFragmentModule;
import com.demo.lijiang.presenter.iPresenter.ICommodityFragmentPresenter;
import com.demo.lijiang.view.fragment.CommodityFragment;

import java.util.List;

public class CommodityFragmentPresenter implements ICommodityFragmentPresenter {
    CommodityFragment fragment;
    CommodityFragmentModule module;
    public CommodityFragmentPresenter(CommodityFragment f){
        fragment = f;
        // The module is built from the fragment field, so the field must be assigned on the line
        // above first.
        module = new CommodityFragmentModule(this,fragment);
    }

    @Override
    public void getProductFragment(String pageIndex, String pageSize, String supplierId, String keywrod, String min_price) {
        // pageIndex comes before pageSize, followed by supplierId, keywrod and min_price, all as
        // strings and in that order.
        module.getProductFragment(pageIndex, pageSize, supplierId, keywrod, min_price);
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> rp) {
       fragment.getProductFragmentSuccess(rp);
    }

    @Override
    public void getProductFragmentError(String r) {
              fragment.getProductFragmentError(r);
    }

    @Override
    public void queryUnpaidOrder(String user_id, String token) {
        module.queryUnpaidOrder(user_id,token);
    }

    @Override
    public void queryUnpaidOrderSuccess(String r) {
        fragment.queryUnpaidOrderSuccess(r);
    }

    @Override
    public void queryUnpaidOrderError(String r) {
        fragment.queryUnpaidOrderError(r);
    }
}
