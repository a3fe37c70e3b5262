/*
 * Declares one unread query by userId; its success method receives a String flag.
 */
package com.demo.lijiang.presenter.iPresenter;

/**
 * 党政要务Presenter
 */
public interface IDangZhengHomePresenter {
    void queryNoReadSuccess(String flag);

    void queryNoReadError(String msg);

    void queryNoRead(String userId);

}
