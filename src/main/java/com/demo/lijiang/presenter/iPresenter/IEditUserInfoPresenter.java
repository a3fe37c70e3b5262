/*
 * Declares four profile edits: logo, password, nickname and email. Each has a request method, a
 * success method and an error method that takes a message.
 */
package com.demo.lijiang.presenter.iPresenter;

/**
 * 用户信息Presenter
 */
public interface IEditUserInfoPresenter {

    void saveLogoSuccess(String flag);

    void saveLogoError(String msg);

    void saveLogo(String file);

    void changePasswordSuccess();

    void changePasswordError(String msg);

    /**
     * Unlike the changePassword in IChangePasswordPresenter, this one takes no confirmation value;
     * the order is new, then old.
     */
    void changePassword(String newPwd, String oldPwd);

    void saveNicknameSuccess();

    void saveNicknameError(String msg);

    void saveNickname(String userId);


    void saveEmailSuccess();

    void saveEmailError(String msg);

    void saveEmail(String email);

}
