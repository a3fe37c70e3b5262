/*
 * Has the same two operations as IAddCommentPresenter but sends an EditCommentRequest. One request
 * uploads the comment; the other uploads a LocalMedia list, and its success receives a String
 * array.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.EditCommentRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 编辑评论Presenter
 */
public interface IEditCommentPresenter {
    void uploadingComment(EditCommentRequest request);

    void uploadingCommentSuccess();

    void uploadingCommentError(String msg);

    void uploadingCommentImg(List<LocalMedia> request);

    void uploadingCommentImgSuccess(String[]arr_url);

    void uploadingCommentImgError(String msg);
}
