/*
 * Declares six success/error pairs: a topic query and a latest-message query with parsed
 * responses, and addComment, govGoods, cancelGovGoods and forward actions returning raw strings.
 * The topic, govGoods, cancelGovGoods and forward pairs match the Imy fragment interfaces.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.LatestMessageResponse;
import com.demo.lijiang.entity.response.queryGovTopicResponse;

public interface ITopicFragment {
    void queryGovTopicSuccess(queryGovTopicResponse response);
    void queryGovTopicError(String error);
    void LatestMessageSuccess(LatestMessageResponse response);
    void LatestMessageError(String error);
    void addCommentSuccess(String response);
    void addCommentError(String error);
    void govGoodsSuccess(String response);
    void govGoodsError(String error);
    void cancelGovGoodsSuccess(String response);
    void cancelGovGoodsError(String error);
    void forwardSuccess(String response);
    void forwardError(String error);
}
