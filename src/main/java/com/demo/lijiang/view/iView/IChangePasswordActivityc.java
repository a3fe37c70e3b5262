/*
 * Declares the same two password-change callbacks under a separate type name.
 */
package com.demo.lijiang.view.iView;

public interface IChangePasswordActivityc {
    void changePasswordSuccess();
    void changePasswordError(String meg);
}
