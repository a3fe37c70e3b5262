/*
 * Declares the message list contract: a paged fetch of a user's messages and a mark-as-read call.
 * Each one is answered by a success or error callback. updateRead has the same signature as in
 * ICMessageDetialPresenter, so one class can implement both.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;

//-----------------------------------------------------------------
//-----------------------     消息     ----------------------------
//-----------------------------------------------------------------

public interface IMessageNotifiPresenter {
    //  消息
    void getMessageS(String page,
                     String pagesize,
                     String userId,
                     String platformType);

    void getMessageSuccess(MessageNotifiReponse messageNotifiReponse);

    void getMessageError(String s);

    //    公司消息已读
    void updateRead(String documentContentId, String userId);

    void updateReadSuccess(String s);

    void updateReadError(String s);
}
