/*
 * Declares a user-comment success callback with its UsercommentResponse and an error callback with
 * text.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.UsercommentResponse;

public interface IUserCommentsActivity {
    void getUserCommentSuccess(UsercommentResponse response);
    void getUserCommentError(String error);

}
