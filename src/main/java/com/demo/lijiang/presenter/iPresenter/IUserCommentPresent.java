/*
 * Declares a user comment query taking five strings, with callbacks for a UsercommentResponse or
 * error text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.UsercommentResponse;

public interface IUserCommentPresent {

    void getUserComment(String  id,String label,String  counts,String  openStatus,String  whetherImage);
    void getUserCommentSuccess(UsercommentResponse  result);
    void getUserCommentError(String result);



}
