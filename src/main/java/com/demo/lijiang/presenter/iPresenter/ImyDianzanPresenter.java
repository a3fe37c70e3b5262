/*
 * Declares like, unlike and forward actions on topics plus a topic list query filtered by
 * configStatus, each with success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.queryGovTopicResponse;

public interface ImyDianzanPresenter {


    void cancelGovGoods(long topicId);
    void cancelGovGoodsSuccess(String result);
    void cancelGovGoodsError(String result);

    void queryGovTopic(String token, String pictureBig, String configStatus);
    void queryGovTopicSuccess(queryGovTopicResponse result);
    void queryGovTopicError(String result);


    void govGoods(long topicId,long userId);
    void govGoodsSuccess(String result);
    void govGoodsError(String result);


    /**
     * The forward request is forwardDangd while its callbacks are forwardSuccess and forwardError.
     */
    void forwardDangd(long topicId,long shiftTopicAccount);
    void forwardSuccess(String result);
    void forwardError(String result);

}
