/*
 * Password-change callbacks: success carries no data, and failure carries a String message.
 */
package com.demo.lijiang.view.iView;

public interface IChangePasswordActivity {
    void changePasswordSuccess();
    void changePasswordError(String meg);
}
