/*
 * Callbacks for saving a topic, which yields a String, and for uploading images, which yields a
 * String array.
 */
package com.demo.lijiang.view.iView;

public interface IFoundFragment {
    void saveGovTopicSuccess(String success);
    void saveGovTopicError(String meg);
    void uploadingCommentImgSuccess(String[] imgs);
    void uploadingCommentImgError(String meg);
}
