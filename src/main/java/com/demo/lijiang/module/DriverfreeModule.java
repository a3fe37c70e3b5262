/*
 * Fetches the DriverfreeResponse list, which needs no request body, and reports it to
 * DriverfreePresenter. getDriverfree registers a listener with an HttpProgressSubscriber tied to
 * the activity and starts the call through the HttpFactory singleton; the result or error message
 * reaches the presenter once the response arrives.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.DriverfreeResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IDriverfreeModule;
import com.demo.lijiang.presenter.DriverfreePresenter;
import com.demo.lijiang.view.activity.DriverfreeActivity;

import java.util.List;

public class DriverfreeModule implements IDriverfreeModule {
    private DriverfreeActivity driverfreeActivity;
    private DriverfreePresenter driverfreePresenter;

    public DriverfreeModule(DriverfreeActivity driverfreeActivity, DriverfreePresenter driverfreePresenter) {
        this.driverfreeActivity = driverfreeActivity;
        this.driverfreePresenter = driverfreePresenter;
    }

    @Override
    public void getDriverfree() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<DriverfreeResponse>>() {
            @Override
            public void onNext(List<DriverfreeResponse> list) {
                // A null or empty list is routed to getDriverfreeError with an empty message, so
                // getDriverfreeSuccess only ever receives at least one item.
                if (list != null && list.size() > 0) {
                    driverfreePresenter.getDriverfreeSuccess(list);
                } else {
                    driverfreePresenter.getDriverfreeError("");
                }
            }

            @Override
            public void onError(String msg) {
                driverfreePresenter.getDriverfreeError(msg);
            }
        };

        HttpFactory.getInstance().getDriverfree(new HttpProgressSubscriber(listener, driverfreeActivity, false));
    }
}
