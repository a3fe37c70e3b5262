/*
 * Asks DriverfreeModule for a list of DriverfreeResponse items on behalf of DriverfreeActivity.
 * The list, or an error message, goes back to the activity without change.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.DriverfreeResponse;
import com.demo.lijiang.module.DriverfreeModule;
import com.demo.lijiang.presenter.iPresenter.IDriverfreePresenter;
import com.demo.lijiang.view.activity.DriverfreeActivity;

import java.util.List;

public class DriverfreePresenter implements IDriverfreePresenter {
    private DriverfreeModule driverfreeModule;
    private DriverfreeActivity driverfreeActivity;
    public DriverfreePresenter(DriverfreeActivity driverfreeActivity){
        // The module is built before driverfreeActivity is assigned. The callbacks below read that
        // field, so it must be set by the time any result arrives.
        this.driverfreeModule=new DriverfreeModule(driverfreeActivity,this);
        this.driverfreeActivity=driverfreeActivity;
    }
    @Override
    public void getDriverfree() {
        driverfreeModule.getDriverfree();
    }

    @Override
    public void getDriverfreeSuccess(List<DriverfreeResponse> driverfreeResponses) {
        driverfreeActivity.getDriverfreeSuccess(driverfreeResponses);
    }

    @Override
    public void getDriverfreeError(String error) {
        driverfreeActivity.getDriverfreeError(error);
    }
}
