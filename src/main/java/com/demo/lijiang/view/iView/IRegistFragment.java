/*
 * Declares callbacks for registration, verification, a check code, a group query and document
 * loading. Most come as success/error pairs with text errors; the check-code request has only an
 * error callback.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.DocumentResponse;

import java.util.List;

public interface IRegistFragment {
    void registorSuccess();
    void registorError(String error);
    void verificationSuccess(String response);
    void verificationError(String error);
    void getCheckCodeError(String error);
    void getGroupSuccess(String response);
    void getGroupError(String error);
    void DocumentSuccess(List<DocumentResponse> response);
    void DocumentError(String error);

}
