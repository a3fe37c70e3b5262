/*
 * Success and failure callbacks for sending a comment and for uploading its images; the image
 * success receives a String array.
 */
package com.demo.lijiang.view.iView;

public interface IAddCommentActivity {
    void uploadingCommentError(String meg);
    void uploadingCommentSuccess();

    void uploadingCommentImgSuccess(String[] imgs);
    void uploadingCommentImgError(String meg);
}
