/*
 * Loads the privacy documents for the privacy activity. Document sends a body-less request through
 * HttpFactory.document with a progress subscriber on the activity and forwards either the returned
 * list or the error text to the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IPrivacyModule;
import com.demo.lijiang.presenter.PrivacyPresenter;
import com.demo.lijiang.view.activity.PrivacyActivity;

import java.util.List;

public class PrivacyModule implements IPrivacyModule {
    PrivacyActivity activity;
    PrivacyPresenter presenter;
    public PrivacyModule(PrivacyActivity activity, PrivacyPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void Document() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<DocumentResponse>>() {
            @Override
            public void onNext(List<DocumentResponse> list) {
                // The list is passed on as received, with no null or empty check, so
                // DocumentSuccess must handle both.
                presenter.DocumentSuccess(list);
            }

            @Override
            public void onError(String error) {
                presenter.DocumentError(error);
            }
        };
        HttpFactory.getInstance().document(new HttpProgressSubscriber<>(listener,activity,false));
    }
}
