/*
 * Declares one face image upload that takes a File and returns a FaceResponse on success or a
 * message on error.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.FaceResponse;

import java.io.File;

/**
 * 编辑页面图片Presenter
 */
public interface IEditContactPicPresenter {
    void uploadImgfaceSuccess(FaceResponse fr);

    void uploadImgfaceError(String msg);

    void uploadImgface(File file);
}
