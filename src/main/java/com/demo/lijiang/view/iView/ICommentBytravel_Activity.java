/*
 * Callbacks for fetching comments by travel id, which yields a response object, and for adding a
 * comment, which yields a String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CommentBytravelResponse;

public interface ICommentBytravel_Activity {
    void findCommentBytravelIdSuccess(CommentBytravelResponse commentBytravelResponse);
    void findCommentBytravelIdError(String meg);


    void addTravelsCommentSuccess(String success);
    void addTravelsCommentError(String meg);
}
