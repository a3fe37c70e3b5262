/*
 * Declares an image upload from a File, whose success yields a String array, and a parameterless
 * Document list request.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.DocumentResponse;

import java.io.File;
import java.util.List;

public interface ISettingPresenter {

    void uploadImg(File file);
    void uploadImgSuccess(String[] result);
    void uploadImgError(String result);


    void Document();
    void DocumentSuccess(List<DocumentResponse> result);
    void DocumentError(String result);

}
