/*
 * Declares a topic list query by token, pictureBig and configStatus, plus like, unlike and forward
 * actions keyed by long ids.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.queryGovTopicResponse;

public interface ImyPinglunPresenter {


    void cancelGovGoods(long topicId);
    void cancelGovGoodsSuccess(String result);
    void cancelGovGoodsError(String result);

    void queryGovTopic(String token, String pictureBig, String configStatus);
    void queryGovTopicSuccess(queryGovTopicResponse result);
    void queryGovTopicError(String result);


    /**
     * Takes both a topic id and a user id, while cancelGovGoods takes only the topic id.
     */
    void govGoods(long topicId,long userId);
    void govGoodsSuccess(String result);
    void govGoodsError(String result);


    void forwardDangd(long topicId,long shiftTopicAccount);
    void forwardSuccess(String result);
    void forwardError(String result);




}
