/*
 * Declares success/error pairs for uploading images, which yields a string array, uploading a logo
 * URL, which yields a string, and loading documents.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.DocumentResponse;

import java.util.List;

public interface ISetting {
    void uploadingImgSuccess(String[] response);
    void uploadingImgError(String error);
    void uploadingLogoUrlSuccess(String response);
    void uploadingLogoUrlError(String error);
    void DocumentSuccess(List<DocumentResponse> response);
    void DocumentError(String error);

}
