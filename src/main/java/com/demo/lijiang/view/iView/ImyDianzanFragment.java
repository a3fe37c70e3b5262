/*
 * Declares the topic-query, govGoods, cancelGovGoods and forward callback pairs, a subset of
 * ITopicFragment with identical signatures; only the topic query delivers a parsed response.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.queryGovTopicResponse;

public interface ImyDianzanFragment {
    void queryGovTopicSuccess(queryGovTopicResponse response);
    void queryGovTopicError(String error);
    void govGoodsSuccess(String response);
    void govGoodsError(String error);
    void cancelGovGoodsSuccess(String response);
    void cancelGovGoodsError(String error);
    void forwardSuccess(String response);
    void forwardError(String error);
}
