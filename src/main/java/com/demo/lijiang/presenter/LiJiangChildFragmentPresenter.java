/*
 * Loads the item list for LiJiangChildFragment in a chosen language. The fragment calls
 * getIntoLijiangItem and the module performs the request. The resulting list or error message then
 * comes back through this presenter to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.IntoLijiangItemResponse;
import com.demo.lijiang.module.LiJiangChildFragmentModule;
import com.demo.lijiang.presenter.iPresenter.ILiJiangChildFragmentPresenter;
import com.demo.lijiang.view.fragment.LiJiangChildFragment;

import java.util.List;

public class LiJiangChildFragmentPresenter implements ILiJiangChildFragmentPresenter {
    private LiJiangChildFragmentModule liJiangChildFragmentModule;
    private LiJiangChildFragment liJiangChildFragment;
    /**
     * The module receives both the fragment and this presenter. Results reach the fragment through
     * the Success and Error methods below, which forward them unchanged.
     */
    public LiJiangChildFragmentPresenter(LiJiangChildFragment lijiangFragment) {
        liJiangChildFragmentModule = new LiJiangChildFragmentModule(lijiangFragment,this);
        liJiangChildFragment = lijiangFragment;
    }

    @Override
    public void getIntoLijiangItem(String language) {
        liJiangChildFragmentModule.getIntoLijiangItem(language);
    }

    /**
     * An empty list is forwarded like any other, because no check is made here.
     */
    @Override
    public void getIntoLijiangItemSuccess(List<IntoLijiangItemResponse> list) {
        liJiangChildFragment.getIntoLijiangItemSuccess(list);
    }

    @Override
    public void getIntoLijiangItemError(String e) {
        liJiangChildFragment.getIntoLijiangItemError(e);
    }
}
