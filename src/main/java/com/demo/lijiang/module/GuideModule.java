/*
 * Fetches the customer-service information for the guide screen and passes it to the guide
 * presenter. getCustomServer sends no request body, and its listener forwards a non-null response
 * to the success callback.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IGuideModule;
import com.demo.lijiang.presenter.GuidePresenter;
import com.demo.lijiang.view.activity.GuideActivity;

public class GuideModule implements IGuideModule {
    GuideActivity activity;
    GuidePresenter presenter;

    public GuideModule(GuideActivity activity, GuidePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse customerServerInfoResponse) {
                // Both a null response and a transport error end in getCustomServerError, which
                // takes no argument, so the error text from onError is dropped and the presenter
                // cannot tell the two cases apart.
                if(customerServerInfoResponse!=null){
                    presenter.getCustomServerSuccess(customerServerInfoResponse);
                }else {
                    presenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String error) {
                presenter.getCustomServerError();
            }
        };

        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber<CustomerServerInfoResponse>(listener, activity,false ));
    }
}
