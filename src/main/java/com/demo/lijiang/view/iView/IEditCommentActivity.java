/*
 * Comment-editing callbacks: success for the comment carries no data, and success for uploaded
 * images delivers a String array.
 */
package com.demo.lijiang.view.iView;

public interface IEditCommentActivity {
    void uploadingCommentSuccess();
    void uploadingCommentError(String meg);
    void uploadingCommentImgSuccess(String[] imgs);
    void uploadingCommentImgError(String meg);
}
