/*
 * Handles two upload steps for SaveTravelsActivity: uploadingCommentImg sends the picked
 * LocalMedia list to SaveTravelsModule and its result comes back as an array of strings, while
 * uploadingComment sends a SaveTravelsRequest. The presenter does not chain the two steps; the
 * activity starts each one and receives every result and error through the forwarding callbacks.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.SaveTravelsRequest;
import com.demo.lijiang.module.SaveTravelsModule;
import com.demo.lijiang.presenter.iPresenter.ISaveTravelsPresenter;
import com.demo.lijiang.view.activity.SaveTravelsActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveTravelsPresenter implements ISaveTravelsPresenter {
    SaveTravelsModule module;
    SaveTravelsActivity activity;

    public SaveTravelsPresenter(SaveTravelsActivity activity) {
        this.activity = activity;
        module = new SaveTravelsModule(activity, this);
    }

    @Override
    public void uploadingCommentImg(List<LocalMedia> list) {
        module.uploadingCommentImg(list);
    }

    @Override
    public void uploadingCommentImgSuccess(String[] response) {
        // The array is passed on as the same reference, so the activity sees exactly the array the
        // module produced.
        activity.uploadingCommentImgSuccess(response);
    }

    @Override
    public void uploadingCommentImgError(String error) {
        activity.uploadingCommentImgError(error);
    }

    @Override
    public void uploadingComment(SaveTravelsRequest request) {
        module.uploadingComment(request);
    }

    @Override
    public void uploadingCommentSuccess(String response) {
        activity.uploadingCommentSuccess(response);
    }

    @Override
    public void uploadingCommentError(String error) {
        activity.uploadingCommentError(error);
    }
}
