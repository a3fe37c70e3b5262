/*
 * Links the user comments activity to its module: getUserComment hands the user id, paging values,
 * token and type straight to the module, which reports back through getUserCommentSuccess or
 * getUserCommentError, and each callback is forwarded to the activity as is.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.UsercommentResponse;
import com.demo.lijiang.module.UserCommentsActivityModule;
import com.demo.lijiang.presenter.iPresenter.IUserCommentPresent;
import com.demo.lijiang.view.activity.UserCommentsActivity;

public class UserCommentPresent implements IUserCommentPresent {

    private UserCommentsActivity userCommentsActivity;
    private UserCommentsActivityModule userCommentsActivityModule;

    public UserCommentPresent(UserCommentsActivity userCommentsActivity){
        this.userCommentsActivity = userCommentsActivity;
        // The module receives both this presenter and the activity, and calls back into this
        // presenter when a comment request ends.
        this.userCommentsActivityModule = new UserCommentsActivityModule(this,userCommentsActivity);
    }


    @Override
    public void getUserComment(String userId,String page,String pageSize,String token,String type) {
        userCommentsActivityModule.getUserComment(userId,page,pageSize,token,type);
    }

    @Override
    public void getUserCommentSuccess(UsercommentResponse data) {
        userCommentsActivity.getUserCommentSuccess(data);
    }

    @Override
    public void getUserCommentError(String msg) {
        userCommentsActivity.getUserCommentError(msg);
    }
}
