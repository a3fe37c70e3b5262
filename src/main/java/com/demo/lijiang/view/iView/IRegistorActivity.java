/*
 * Same registration, verification, check-code and group callbacks as IRegistFragment, without the
 * document pair; errors carry a message string.
 */
package com.demo.lijiang.view.iView;

public interface IRegistorActivity {
    void registorSuccess();
    void registorError(String error);
    void verificationSuccess(String response);
    void verificationError(String error);
    void getCheckCodeError(String error);
    void getGroupSuccess(String response);
    void getGroupError(String error);
}
