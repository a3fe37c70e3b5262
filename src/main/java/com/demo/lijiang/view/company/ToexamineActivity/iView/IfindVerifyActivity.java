/*
 * Result callbacks for the review detail screen, with a success/error pair for loading a record's
 * details and another for submitting an action.
 */
package com.demo.lijiang.view.company.ToexamineActivity.iView;

import com.demo.lijiang.entity.response.findVerifyResponse;

/**
 * 描述: 大客户评审审核查看
 */
public interface IfindVerifyActivity {

    void findVerifySuccess(findVerifyResponse findVerifyResponse);

    void findVerifyError(String error);

    void verifyOperationSuccess(String Success);

    void verifyOperationError(String error);
}
