/*
 * Mirrors IRegistorPresenter but replaces regist with retrievePassword, which also takes a
 * RegistRequest. The check-code, verification and group-lookup groups keep identical signatures.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.RegistRequest;

public interface IRetrievePasswordPresenter {
    void getCheckCode(String phone, String type);
    void getCheckCodeSuccess();
    void getCheckError(String msg);

    void retrievePassword(RegistRequest requests);
    void retrievePasswordSuccess();
    void retrievePasswordError(String msg);

    void verification(String code);
    void verificationSuccess(String response);
    void verificationError(String msg);

    void getGroup(String id);
    void getGroupSuccess(String data);
    void getGroupError(String msg);
}
