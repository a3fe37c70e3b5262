/*
 * Declares a group lookup by userId whose success and error both carry Strings.
 */
package com.demo.lijiang.presenter.iPresenter;

/**
 * 简介Presenter
 */
public interface IGroupIntroductionPresenter {
    void getGroupSuccess(String msg);

    void getGroupError(String msg);

    void getGroup(String userId);
}
