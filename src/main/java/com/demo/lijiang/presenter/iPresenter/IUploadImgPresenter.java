/*
 * Declares a File upload whose success yields a String array.
 */
package com.demo.lijiang.presenter.iPresenter;

import java.io.File;

public interface IUploadImgPresenter {

    void uploadImg(File file);
    void uploadImgSuccess(String[] result);
    void uploadImgError(String result);
}
