/*
 * Links SetmealFragment to SetmealFragmentModule for two request pairs: a paged product list
 * filtered by city, and an unpaid-order lookup. Requests pass their arguments unchanged to the
 * module, and each Success or Error result is forwarded to the fragment unchanged. The product
 * list call has the same signature and result type as the restaurant presenter's, but a different
 * module serves it.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.module.SetmealFragmentModule;
import com.demo.lijiang.presenter.iPresenter.ISetmealFragmentPresenter;
import com.demo.lijiang.view.fragment.SetmealFragment;

import java.util.List;

public class SetmealFragmentPresenter implements ISetmealFragmentPresenter {
    SetmealFragmentModule module;
    SetmealFragment fragment;

    public SetmealFragmentPresenter(SetmealFragment fragment) {
        this.fragment = fragment;
        // The module receives the presenter first and the fragment second.
        module = new SetmealFragmentModule(this, fragment);
    }

    @Override
    public void getProductFragment(String user_id, String token, String page, String page_size, String city) {
        module.getProductFragment(user_id, token, page, page_size, city);
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> responses) {
        fragment.getProductFragmentSuccess(responses);
    }

    @Override
    public void getProductFragmentError(String error) {
        fragment.getProductFragmentError(error);
    }

    @Override
    public void queryUnpaidOrder(String user_id, String token) {
        module.queryUnpaidOrder(user_id, token);
    }

    @Override
    public void queryUnpaidOrderSuccess(String response) {
        fragment.queryUnpaidOrderSuccess(response);
    }

    @Override
    public void queryUnpaidOrderError(String error) {
        fragment.queryUnpaidOrderError(error);
    }
}
