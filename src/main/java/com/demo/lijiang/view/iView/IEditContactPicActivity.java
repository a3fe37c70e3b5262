/*
 * Face-image upload callbacks: success carries a FaceResponse, and failure carries a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.FaceResponse;

public interface IEditContactPicActivity {
    void uploadImgfaceSuccess(FaceResponse faceResponse);
    void uploadImgfaceError(String meg);
}
