/*
 * Marks a document as read for one user and reports the outcome as a string to one of two
 * callbacks.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

public interface ICMessageDetialPresenter {
    //      消息详情
    void updateRead(String documentContentId, String userId);

    void updateReadSuccess(String s);

    void updateReadError(String s);

}
