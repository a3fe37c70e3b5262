/*
 * Drives comment posting for EditCommentActivity in two steps handled by EditCommentModule. The
 * first step uploads the selected LocalMedia images and reports back an array of image URLs; the
 * second submits an EditCommentRequest. Each result or error is forwarded unchanged to the
 * activity. The presenter does not carry the URLs from the first step into the request.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.EditCommentRequest;
import com.demo.lijiang.module.EditCommentModule;
import com.demo.lijiang.presenter.iPresenter.IEditCommentPresenter;
import com.demo.lijiang.view.activity.EditCommentActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EditCommentPresenter implements IEditCommentPresenter {
    private EditCommentActivity activity;
    private EditCommentModule module;

    public EditCommentPresenter(EditCommentActivity activity) {
        this.activity = activity;
        this.module = new EditCommentModule(activity, this);
    }

    @Override
    public void uploadingCommentImg(List<LocalMedia> list) {
        module.uploadingCommentImg(list);
    }

    /**
     * The URL array reference is handed over as is, without copying or checking its length.
     */
    @Override
    public void uploadingCommentImgSuccess(String[] imgUrl) {
        activity.uploadingCommentImgSuccess(imgUrl);
    }

    @Override
    public void uploadingCommentImgError(String error) {
        activity.uploadingCommentImgError(error);
    }

    @Override
    public void uploadingComment(EditCommentRequest request) {
        module.uploadingComment(request);
    }

    @Override
    public void uploadingCommentSuccess() {
        activity.uploadingCommentSuccess();
    }

    @Override
    public void uploadingCommentError(String error) {
        activity.uploadingCommentError(error);
    }
}
