/*
 * Declares the image-upload and logo-URL callback pairs of ISetting, with the same signatures but
 * without its document pair.
 */
package com.demo.lijiang.view.iView;

public interface IUserInfoActivity {
    void uploadingImgSuccess(String[] response);
    void uploadingImgError(String error);
    void uploadingLogoUrlSuccess(String response);
    void uploadingLogoUrlError(String error);
}
