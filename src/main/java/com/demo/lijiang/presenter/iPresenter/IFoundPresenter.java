/*
 * Declares two operations, each with success and error methods. One uploads LocalMedia images and
 * yields a String array; the other saves a topic from a title, categoryId and content.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 发现Presenter
 */
public interface IFoundPresenter {
    void uploadingCommentImgSuccess(String[] arr_url);

    void uploadingCommentImgError(String msg);

    void uploadingCommentImg(List<LocalMedia> request);


    void saveGovTopicSuccess(String msg);

    void saveGovTopicError(String msg);

    void saveGovTopic(String title,String categoryId,String  content);


}
