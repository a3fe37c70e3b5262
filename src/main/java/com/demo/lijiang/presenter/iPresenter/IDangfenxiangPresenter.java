/*
 * Declares forwardDang, which takes two long ids, with String success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

public interface IDangfenxiangPresenter {
    void forwardSuccess(String msg);
    void forwardError(String msg);
    void forwardDang(long userid,long id);
}
