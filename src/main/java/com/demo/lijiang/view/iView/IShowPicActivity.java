/*
 * Declares a face-image upload success callback carrying a FaceResponse and an error callback.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.FaceResponse;

public interface IShowPicActivity {
    void uploadImgfaceSuccess(FaceResponse response);
    void uploadImgfaceError(String error);
}
