/*
 * Links MyCommentActivity to MyCommentModule for two request groups: loading a page of the
 * member's comments, and deleting a comment by id. Every result and error goes straight back to
 * the activity without being checked or changed.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.MyCommentInfo;
import com.demo.lijiang.module.MyCommentModule;
import com.demo.lijiang.presenter.iPresenter.IMyCommentPresenter;
import com.demo.lijiang.view.activity.MyCommentActivity;

public class MyCommentPresenter implements IMyCommentPresenter {
    private MyCommentActivity activity;
    private MyCommentModule module;

    /**
     * The activity is stored before the module is created with it and this presenter.
     */
    public MyCommentPresenter(MyCommentActivity activity) {
        this.activity = activity;
        module = new MyCommentModule(activity, this);
    }

    @Override
    public void getMyComment(String page, String member) {
        module.getMyComment(page, member);
    }

    @Override
    public void getCommentSuccess(MyCommentInfo myCommentInfo) {
        activity.getCommentSuccess(myCommentInfo);
    }

    @Override
    public void getCommentError(String s) {
        activity.getCommentError(s);
    }

    /**
     * The presenter method is deleteMyComment, but the module method it calls is deleteComment.
     * Success carries no payload, so the activity must track which id it deleted.
     */
    @Override
    public void deleteMyComment(String id) {
    module.deleteComment(id);
    }

    @Override
    public void deleteCommentSuccess() {
    activity.deleteCommentSuccess();
    }

    @Override
    public void deleteCommentError(String error) {
    activity.deleteCommentError(error);
    }
}
