/*
 * Declares the registration operations: sending a check code, registering, verifying a code, group
 * lookup and document fetch. The first four groups match IRegistorPresenter's signatures and the
 * last matches IPrivacyPresenter's, so shared implementations fit.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.entity.response.DocumentResponse;

import java.util.List;

public interface IRegistFragmentPresenter {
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

    void Document();
    void DocumentSuccess(List<DocumentResponse> data);
    void DocumentError(String msg);
}
