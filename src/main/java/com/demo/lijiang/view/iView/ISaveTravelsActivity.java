/*
 * Declares success/error pairs for uploading a comment, which returns a string, and its images,
 * which return a string array.
 */
package com.demo.lijiang.view.iView;

public interface ISaveTravelsActivity {
    void uploadingCommentSuccess(String response);
    void uploadingCommentError(String error);
    void uploadingCommentImgSuccess(String[] response);
    void uploadingCommentImgError(String error);
}
