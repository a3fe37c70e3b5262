/*
 * Declares one password change call with a success callback and a message-bearing error callback.
 */
package com.demo.lijiang.presenter.iPresenter;

/**
 * 修改密码Presenter
 */
public interface IChangePasswordPresenter {
    void changePasswordSuccess();
    void changePasswordError(String msg);
    /**
     * Arguments go new, old, confirm; all three are Strings, so a swapped order still compiles.
     */
    void changePassword(String newPwd,String oldPwd,String confirmPwd);
}
