/*
 * Declares a getGroup request by token whose callbacks both take raw strings.
 */
package com.demo.lijiang.presenter.iPresenter;

public interface IVideoFragmentPresenter {

    void getGroup(String token);
    void getGroupSuccess(String result);
    void getGroupError(String result);


}
