/*
 * Declares two operations, each with a request, a success and an error method. One pages a travel
 * note's comments using start and end Strings; the other adds a comment from content and userId.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CommentBytravelResponse;

/**
 * 根据游记ID查询评论Presenter接口
 */
public interface ICommentBytravelPresenter {

    void findCommentBytravelIdSuccess(CommentBytravelResponse response);

    void findCommentBytravelIdError(String msg);

    void findCommentBytravelId(String travelId,String start,String end);



    void addTravelsCommentSuccess(String result);

    void addTravelsCommentError(String msg);

    void addTravelsComment(String content,String userId);





}
