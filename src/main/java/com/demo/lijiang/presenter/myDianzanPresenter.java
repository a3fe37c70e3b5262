/*
 * Serves myDianzanFragment: it passes topic queries, govGoods, cancelGovGoods and forwardDangd
 * requests to myDianzanModule and relays each Success or Error callback to the fragment without
 * change. Topic lists come back as a queryGovTopicResponse, while the results of the other three
 * actions arrive as plain strings.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.module.myDianzanModule;
import com.demo.lijiang.presenter.iPresenter.ImyDianzanPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myDianzanFragment;

public class myDianzanPresenter implements ImyDianzanPresenter {
    myDianzanFragment fragment;
    myDianzanModule module;

    public myDianzanPresenter(myDianzanFragment fragment) {
        this.fragment = fragment;
        module = new myDianzanModule(fragment,this);
    }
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
     * The user id comes before the topic id here, and the module gets them in that same order.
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

    @Override
    public void cancelGovGoods(long topicId) {
        // Only the topic id is passed when cancelling, unlike govGoods, which also takes a user
        // id.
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
