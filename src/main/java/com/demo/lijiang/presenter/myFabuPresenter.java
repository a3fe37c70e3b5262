/*
 * Serves myFabuFragment with the same request and callback set as the other topic presenters:
 * queries, govGoods, cancelGovGoods and forwardDangd go to myFabuModule, and each Success or Error
 * callback is passed straight to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.module.myFabuModule;
import com.demo.lijiang.presenter.iPresenter.ImyFabuPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myFabuFragment;

public class myFabuPresenter implements ImyFabuPresenter {
    myFabuFragment fragment;
    myFabuModule module;

    public myFabuPresenter(myFabuFragment fragment) {
        this.fragment = fragment;
        module = new myFabuModule(fragment, this);
    }

    /**
     * Unlike the paged queries in myDianzanPresenter, this query takes an id, a string value and a
     * token.
     */
    @Override
    public void queryGovTopic(String id, String str, String token) {
        module.queryGovTopic(id, str, token);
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
     * Parameters are topic id then user id, and they reach the module in that order, which is the
     * reverse of forwardDangd below.
     */
    @Override
    public void govGoods(long topicId, long userId) {
        module.govGoods(topicId, userId);
    }

    @Override
    public void govGoodsSuccess(String data) {
        fragment.govGoodsSuccess(data);
    }

    @Override
    public void govGoodsError(String msg) {
        fragment.govGoodsError(msg);
    }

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

    @Override
    public void forwardDangd(long userId, long topicId) {
        module.forwardDangd(userId, topicId);
    }

    /**
     * Success and error results for forwards are strings passed on unchanged.
     */
    @Override
    public void forwardSuccess(String data) {
        fragment.forwardSuccess(data);
    }

    @Override
    public void forwardError(String msg) {
        fragment.forwardError(msg);
    }
}
