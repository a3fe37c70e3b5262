/*
 * Declares a parameterless getDriverfree request. Its success callback receives a list of
 * DriverfreeResponse items; its error callback receives a message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.DriverfreeResponse;

import java.util.List;

public interface IDriverfreePresenter {

    void getDriverfreeSuccess(List<DriverfreeResponse> dr);

    void getDriverfreeError(String msg);

    void getDriverfree();

}
