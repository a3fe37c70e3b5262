/*
 * Fetches the customer-service info for CustomerserviceActivity and forwards it to
 * CustomerservicePresenter. getCustomServer sends no request body. It wraps a listener in a
 * progress subscriber bound to the activity and calls HttpFactory.getCustomerServer.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ICustomerserviceModule;
import com.demo.lijiang.presenter.CustomerservicePresenter;
import com.demo.lijiang.view.activity.CustomerserviceActivity;

public class CustomerserviceModule implements ICustomerserviceModule {
    /**
     * Both fields are public; the activity is used only as the subscriber's Context.
     */
    public CustomerserviceActivity customerserviceActivity;
    public CustomerservicePresenter customerservicePresenter;

    public CustomerserviceModule(CustomerservicePresenter customerservicePresenter, CustomerserviceActivity customerserviceActivity)
    {
        this.customerserviceActivity = customerserviceActivity;
        this.customerservicePresenter = customerservicePresenter;
    }
    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener<CustomerServerInfoResponse>alertDialogHttpSubscriber=new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse o) {
                // A null response is not filtered here and reaches getCustomServerSuccess as null.
                customerservicePresenter.getCustomServerSuccess(o);
            }

            @Override
            public void onError(String result) {
                // The error text is dropped, so the presenter learns only that the call failed.
                customerservicePresenter.getCustomServerError();
            }
        };
        HttpProgressSubscriber<CustomerServerInfoResponse> httpProgressSubscriber =new HttpProgressSubscriber<CustomerServerInfoResponse>(alertDialogHttpSubscriber,customerserviceActivity,false);
        HttpFactory.getInstance().getCustomerServer(httpProgressSubscriber);
    }
}
