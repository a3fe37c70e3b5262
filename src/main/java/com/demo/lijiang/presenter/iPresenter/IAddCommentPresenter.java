/*
 * Declares two operations. Each has a request method, a success method and an error method. One
 * sends an AddCommentRequest; the other uploads a list of LocalMedia images, and its success
 * method receives a String array.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.AddCommentRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 添加评论Presenter
 */
public interface IAddCommentPresenter {
    void uploadingComment(AddCommentRequest request);

    void uploadingCommentSuccess();

    void uploadingCommentError(String msg);

    void uploadingCommentImg(List<LocalMedia> request);

    void uploadingCommentImgSuccess(String[] arr_url);

    void uploadingCommentImgError(String msg);

}
