/*
 * Declares uploading a comment from a SaveTravelsRequest and uploading a list of LocalMedia
 * images; image upload succeeds with a string array. Nothing here orders the two calls.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.SaveTravelsRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ISaveTravelsPresenter {

    void uploadingComment(SaveTravelsRequest requests);
    void uploadingCommentSuccess(String response);
    void uploadingCommentError(String msg);

    void uploadingCommentImg(List<LocalMedia> requests);
    void uploadingCommentImgSuccess(String[] response);
    void uploadingCommentImgError(String msg);
}
