/*
 * Declares fetching comments by type and offset and deleting one by id; deletion success carries
 * no data.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.MyCommentInfo;

public interface IMyCommentPresenter {
    void getMyComment(String type,String offset);
    void getCommentSuccess(MyCommentInfo data);
    void getCommentError(String msg);

    void deleteMyComment(String commentId);
    void deleteCommentSuccess();
    void deleteCommentError(String msg);
}
