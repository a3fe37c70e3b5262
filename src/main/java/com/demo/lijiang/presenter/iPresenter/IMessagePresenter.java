/*
 * Declares a paged message query by status, type and offset, answered with UserMessageInfo.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.UserMessageInfo;

public interface IMessagePresenter {

    void getMessage(String status,String type,String offset);
    void getMessageSuccess(UserMessageInfo data);
    void getMessageError(String msg);
}
