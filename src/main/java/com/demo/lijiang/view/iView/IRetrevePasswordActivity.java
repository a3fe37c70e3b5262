/*
 * Declares success/error pairs for resetting a password, verification, requesting a check code and
 * a group query; only verification and group deliver a string result.
 */
package com.demo.lijiang.view.iView;

public interface IRetrevePasswordActivity {
    void retrevePasswordSuccess();
    void retrevePasswordError(String error);
    void verificationSuccess(String response);
    void verificationError(String error);
    void getCheckCodeSuccess();
    void getCheckCodeError(String error);
    void getGroupSuccess(String response);
    void getGroupError(String error);
}
