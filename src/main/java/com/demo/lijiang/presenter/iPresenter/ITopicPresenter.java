/*
 * Declares topic actions, adding a comment, liking, unliking and forwarding, plus fetches for the
 * latest message and a topic list, each with success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.LatestMessageResponse;
import com.demo.lijiang.entity.response.queryGovTopicResponse;

public interface ITopicPresenter {



    /**
     * Ids and accounts here are long values, unlike the String parameters of the two fetch
     * requests below.
     */
    void addComment(long id,long userAccount,String  commentsContent);
    void addCommentSuccess(String  result);
    void addCommentError(String result);


    void cancelGovGoods(long topicId);
    void cancelGovGoodsSuccess(String result);
    void cancelGovGoodsError(String result);


    void govGoods(long topicId,long userAccount);
    void govGoodsSuccess(String result);
    void govGoodsError(String result);


    /**
     * The request is named forwardDang while its callbacks use the shorter prefix forward.
     */
    void forwardDang(long topicId,long shiftTopicAccount);
    void forwardSuccess(String result);
    void forwardError(String result);





    void LatestMessaged(String tokerId);
    void LatestMessageSuccess(LatestMessageResponse result);
    void LatestMessageError(String result);

    void queryGovTopic(String token,String pictureBig);
    void queryGovTopicSuccess(queryGovTopicResponse result);
    void queryGovTopicError(String result);

}
