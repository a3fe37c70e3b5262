/*
 * Relays comment posting between AddCommentActivity and AddCommentModule in two separate round
 * trips: first the chosen photos are uploaded, then the comment request is submitted. The module
 * is built with this presenter, so it answers each request through the matching Success or Error
 * method, and each of those hands its data straight to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.AddCommentRequest;
import com.demo.lijiang.module.AddCommentModule;
import com.demo.lijiang.presenter.iPresenter.IAddCommentPresenter;
import com.demo.lijiang.view.activity.AddCommentActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AddCommentPresenter implements IAddCommentPresenter {
    private AddCommentActivity activity;
    private AddCommentModule module;

    public AddCommentPresenter(AddCommentActivity activity) {
        this.activity = activity;
        // Passing this lets the module call the callbacks below when a request finishes.
        module = new AddCommentModule(activity,this);
    }

    @Override
    public void uploadingCommentImg(List<LocalMedia> photoList) {
        module.uploadingCommentImg(photoList);
    }

    @Override
    public void uploadingCommentImgSuccess(String[] img) {
        // The uploaded images come back as a String array, which is passed to the activity
        // unchanged.
        activity.uploadingCommentImgSuccess(img);
    }

    @Override
    public void uploadingCommentImgError(String msg) {
        activity.uploadingCommentImgError(msg);
    }

    @Override
    public void uploadingComment(AddCommentRequest request) {
        // This is a separate request from the photo upload, so the activity decides when to send
        // it.
        module.uploadingComment(request);
    }

    @Override
    public void uploadingCommentSuccess() {
        activity.uploadingCommentSuccess();
    }

    @Override
    public void uploadingCommentError(String msg) {
        activity.uploadingCommentError(msg);
    }
}
