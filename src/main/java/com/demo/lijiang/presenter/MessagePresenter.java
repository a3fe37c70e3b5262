/*
 * Connects the MessageNotification activity to MessageModule for one paged message request,
 * returning a UserMessageInfo or an error String to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.module.MessageModule;
import com.demo.lijiang.presenter.iPresenter.IMessagePresenter;
import com.demo.lijiang.view.activity.MessageNotification;

public class MessagePresenter implements IMessagePresenter {
    private MessageNotification activity;
    private MessageModule module;

    public MessagePresenter(MessageNotification activity) {
        this.activity = activity;
        module = new MessageModule(this, activity);
    }

    /**
     * The page, number and memberId values are forwarded as Strings in this order, with no parsing
     * or range checks.
     */
    @Override
    public void getMessage(String page, String number, String memberId) {
        module.getMessage(page, number, memberId);

    }

    @Override
    public void getMessageSuccess(UserMessageInfo userMessageInfo) {
        activity.getMessageSuccess(userMessageInfo);
    }

    @Override
    public void getMessageError(String s) {
        activity.getMessageError(s);
    }
}
