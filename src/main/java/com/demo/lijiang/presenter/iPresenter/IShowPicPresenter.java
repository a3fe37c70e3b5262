/*
 * Declares a face image upload from a File whose success delivers a FaceResponse and whose error
 * delivers text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.FaceResponse;

import java.io.File;

public interface IShowPicPresenter {
    void uploadImgface(File file);
    void uploadImgfaceSuccess(FaceResponse result);
    void uploadImgfaceError(String result);
}
