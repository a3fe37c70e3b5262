/*
 * Connects a TopicFragment to a TopicModule for topic paging, likes, cancelling likes, forwarding,
 * comments and the latest message. Each request method forwards its arguments unchanged to the
 * module, and each result method passes its value straight to the fragment. The module is built in
 * the constructor with the fragment and this presenter, and the private pair of references is the
 * only state.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.LatestMessageResponse;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.module.TopicModule;
import com.demo.lijiang.presenter.iPresenter.ITopicPresenter;
import com.demo.lijiang.view.fragment.PartyMember.TopicFragment;

public class TopicPresenter implements ITopicPresenter {

    private TopicFragment fragment;
    private TopicModule module;

    public TopicPresenter(TopicFragment fragment) {
        this.fragment = fragment;
        module = new TopicModule(fragment, this);
    }

    /**
     * The page number travels as a String, so paging arithmetic is left to the caller and module.
     */
    @Override
    public void queryGovTopic(String pageNo, String machineCode) {
        module.queryGovTopic(pageNo, machineCode);
    }

    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse queryGovTopicResponse) {
        fragment.queryGovTopicSuccess(queryGovTopicResponse);
    }

    @Override
    public void queryGovTopicError(String error) {
        fragment.queryGovTopicError(error);
    }

    /**
     * Topic and user ids are primitive longs, so a null id cannot reach the module through this
     * method.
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
    public void govGoodsError(String error) {
        fragment.govGoodsError(error);
    }

    /**
     * Only the topic id is sent, unlike govGoods, which also passes a user id.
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
    public void cancelGovGoodsError(String error) {
        fragment.cancelGovGoodsError(error);
    }

    /**
     * forwardDang forwards to the module under the same name, but its results come back through
     * forwardSuccess and forwardError.
     */
    @Override
    public void forwardDang(long topicId, long userId) {
        module.forwardDang(topicId, userId);
    }

    @Override
    public void forwardSuccess(String data) {
        fragment.forwardSuccess(data);
    }

    @Override
    public void forwardError(String error) {
        fragment.forwardError(error);
    }

    /**
     * The comment content is passed as given; no trimming, length check or empty-string check
     * happens here.
     */
    @Override
    public void addComment(long topicId, long userId, String content) {
        module.addComment(topicId, userId, content);
    }

    @Override
    public void addCommentSuccess(String data) {
        fragment.addCommentSuccess(data);
    }

    @Override
    public void addCommentError(String error) {
        fragment.addCommentError(error);
    }

    /**
     * The module call keeps the name LatestMessaged, while the result methods are named
     * LatestMessageSuccess and LatestMessageError.
     */
    @Override
    public void LatestMessaged(String machineCodes) {
        module.LatestMessaged(machineCodes);
    }

    @Override
    public void LatestMessageSuccess(LatestMessageResponse latestMessageResponse) {
        fragment.LatestMessageSuccess(latestMessageResponse);
    }

    @Override
    public void LatestMessageError(String error) {
        fragment.LatestMessageError(error);
    }
}
