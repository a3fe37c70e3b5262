/*
 * Serves the notification list activity with two flows. One fetches a page of messages filtered by
 * user, notification type and read flag. The other updates a detail's read state. Requests pass to
 * the module, and each response or error string is handed to the activity unchanged.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.MessageNotifiModule;
import com.demo.lijiang.cpresenter.ICPresenter.IMessageNotifiPresenter;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.view.company.cactivity.CMessageNotification;

public class MessageNotifiPresenter implements IMessageNotifiPresenter {

    MessageNotifiModule module;
    CMessageNotification activity;

    public MessageNotifiPresenter(CMessageNotification activity) {
        this.activity = activity;
        module = new MessageNotifiModule(this,activity);
    }

    /**
     * All four filters stay strings, currentPage included, and none is parsed or checked here.
     */
    @Override
    public void getMessageS(String userId, String notificationTypeId, String is_read, String currentPage) {
        module.getMessageS(userId,notificationTypeId,is_read,currentPage);
    }

    @Override
    public void getMessageSuccess(MessageNotifiReponse response) {
        activity.getMessageSuccess(response);
    }

    @Override
    public void getMessageError(String result) {
        activity.getMessageError(result);
    }

    @Override
    public void updateRead(String detailId, String type) {
        module.updateRead(detailId,type);
    }

    @Override
    public void updateReadSuccess(String result) {
        activity.updateReadSuccess(result);
    }

    @Override
    public void updateReadError(String error) {
        activity.updateReadError(error);
    }
}
