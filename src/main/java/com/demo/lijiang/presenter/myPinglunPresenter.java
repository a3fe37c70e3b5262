/*
 * Serves myPinglunFragment: its query, govGoods, cancelGovGoods and forwardDangd requests go
 * unchanged to myPinglunModule, which is built with the fragment and this presenter and calls back
 * here. Each Success or Error callback forwards its string or queryGovTopicResponse to the
 * fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.module.myPinglunModule;
import com.demo.lijiang.presenter.iPresenter.ImyPinglunPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myPinglunFragment;

public class myPinglunPresenter implements ImyPinglunPresenter {
    myPinglunFragment fragment;
    myPinglunModule module;
    public myPinglunPresenter(myPinglunFragment fragment) {
        this.fragment = fragment;
        module = new myPinglunModule(fragment,this);
    }
    /**
     * The query takes an id, a string value and a token, the same shape as the query in
     * myFabuPresenter.
     */
    @Override
    public void queryGovTopic(String id, String str, String token) {
        module.queryGovTopic(id,str,token);
    }

    /**
     * Topic results arrive as one queryGovTopicResponse for the fragment to display.
     */
    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse data) {
        fragment.queryGovTopicSuccess(data);
    }

    @Override
    public void queryGovTopicError(String msg) {
        fragment.queryGovTopicError(msg);
    }

    /**
     * User id comes first, then topic id, and they are passed to the module in that order.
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
     * Only the topic id is passed when cancelling.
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
