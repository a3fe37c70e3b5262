/*
 * Declares check-code sending, registration, code verification and group lookup.
 * getCheckCodeSuccess and registSuccess carry no data, while every error callback receives a
 * message string.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.RegistRequest;

public interface IRegistorPresenter {
    void getCheckCode(String phone, String type);
    void getCheckCodeSuccess();
    void getCheckError(String msg);

    void regist(RegistRequest requests);
    void registSuccess();
    void registError(String msg);

    void verification(String code);
    void verificationSuccess(String response);
    void verificationError(String msg);

    void getGroup(String id);
    void getGroupSuccess(String data);
    void getGroupError(String msg);
}
