/*
 * Pairs the fetch-record and submit-decision requests with their success and error callbacks,
 * which findVerifyModule calls.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Presenter;

import com.demo.lijiang.entity.response.findVerifyResponse;

public interface IfindVerifyPresenter {
    void findVerify(String token);
    void findVerifySuccess(findVerifyResponse response);
    void findVerifyError(String value);
    void verifyOperation(String token, String id,String remark);
    /**
     * The success result is a plain String.
     */
    void verifyOperationSuccess(String response);
    void verifyOperationError(String value);
}
