/*
 * Declares the same four callback pairs as ImyFabuFragment: a parsed topic-query result plus
 * govGoods, cancelGovGoods and forward actions returning strings.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.queryGovTopicResponse;

public interface ImyZhuanfaFragment {
    void queryGovTopicSuccess(queryGovTopicResponse response);
    void queryGovTopicError(String error);
    void govGoodsSuccess(String response);
    void govGoodsError(String error);
    void cancelGovGoodsSuccess(String response);
    void cancelGovGoodsError(String error);
    void forwardSuccess(String response);
    void forwardError(String error);

}
