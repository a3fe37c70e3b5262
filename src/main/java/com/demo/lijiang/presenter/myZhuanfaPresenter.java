/*
 * Serves myZhuanfaFragment with paged topic queries plus govGoods, cancelGovGoods and forwardDangd
 * actions, all handed unchanged to myZhuanfaModule. The module is built with the fragment and this
 * presenter, and its Success and Error callbacks here pass results straight to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.module.myZhuanfaModule;
import com.demo.lijiang.presenter.iPresenter.ImyZhuanfaPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myZhuanfaFragment;

public class myZhuanfaPresenter implements ImyZhuanfaPresenter {
    myZhuanfaFragment fragment;
    myZhuanfaModule module;

    public myZhuanfaPresenter(myZhuanfaFragment fragment) {
        this.fragment = fragment;
        module = new myZhuanfaModule(fragment,this);
    }

    /**
     * Page index and page size are strings, as in myDianzanPresenter, with str as a third value.
     */
    @Override
    public void queryGovTopic(String pageIndex, String pageSize, String str) {
        module.queryGovTopic(pageIndex,pageSize,str);
    }

    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse data) {
        fragment.queryGovTopicSuccess(data);
    }

    @Override
    public void queryGovTopicError(String msg) {
        fragment.queryGovTopicError(msg);
    }

    /**
     * User id comes before topic id when passed to the module.
     */
    @Override
    public void govGoods(long userId, long topicId) {
        module.govGoods(userId,topicId);
    }

    @Override
    public void govGoodsSuccess(String data) {
        fragment.govGoodsSuccess(data);
    }

    @Override
    public void govGoodsError(String msg) {
        fragment.govGoodsError(msg);
    }

    /**
     * Cancelling sends only the topic id.
     */
    @Override
    public void cancelGovGoods(long topicId) {
        module.cancelGovGoods(topicId);
    }

    @Override
    public void cancelGovGoodsSuccess(String data) {
        fragment.cancelGovGoodsSuccess(data);
    }

    @Override
    public void cancelGovGoodsError(String msg) {
        fragment.cancelGovGoodsError(msg);
    }

    /**
     * Forwarding sends user id then topic id; the outcome comes back as a string through
     * forwardSuccess or forwardError.
     */
    @Override
    public void forwardDangd(long userId, long topicId) {
        module.forwardDangd(userId,topicId);
    }

    @Override
    public void forwardSuccess(String data) {
        fragment.forwardSuccess(data);
    }

    @Override
    public void forwardError(String msg) {
        fragment.forwardError(msg);
    }

}
