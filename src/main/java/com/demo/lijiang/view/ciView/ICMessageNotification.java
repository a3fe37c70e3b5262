/*
 * Joins the same message-fetch callbacks as the home page view with the mark-read pair, so one
 * view receives both results.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;

public interface ICMessageNotification {

    void getMessageSuccess(MessageNotifiReponse messageNotifiReponse);

    void getMessageError(String message);

    void updateReadSuccess(String message);

    void updateReadError(String message);
}
