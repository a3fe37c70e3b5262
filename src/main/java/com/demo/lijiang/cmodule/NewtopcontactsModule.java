/*
 * Sends two HTTP calls through the shared HttpFactory and hands each outcome back to the
 * presenter, with one callback for success and one for error. addBusiness serializes its fields to
 * JSON with Gson and posts that as the body, while PersonalData sends no body. Before each call
 * the static PublicConfig.jsons is set to the JSON being sent, or to an empty string, so it
 * reflects the latest request made here.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.INewtopcontactsModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.NewtopcontactsPresenter;
import com.demo.lijiang.entity.crequest.NewtopcontactsRequest;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.NewtopcontactsActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;

public class NewtopcontactsModule implements INewtopcontactsModule {
    /**
     * Receives every success and error callback; it is set once in the constructor and is not
     * checked for null.
     */
    NewtopcontactsPresenter presenter;
    /**
     * Passed to each HttpProgressSubscriber together with the listener.
     */
    NewtopcontactsActivity activity;

    public NewtopcontactsModule(NewtopcontactsPresenter presenter, NewtopcontactsActivity activity) {

        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void PersonalData() {
        HttpSubscriberOnNextListener noteOnNextListener = new HttpSubscriberOnNextListener<List<PersonalDataResponse>>() {
            @Override
            public void onNext(List<PersonalDataResponse> personalDataResponse) {
                presenter.PersonalDataSuccess(personalDataResponse);
            }

            @Override
            public void onError(String e) {
                presenter.PersonalDataError(e);
            }
        };
        // Cleared because this call has no JSON body, so a value left from an earlier request is
        // not carried over.
        PublicConfig.jsons = "";
        HttpFactory.getInstance().PersonalData(new HttpProgressSubscriber(noteOnNextListener, activity, false));
    }

    @Override
    public void addBusiness(String id, String email, String officePhone, String contact, String moblePhone) {
        HttpSubscriberOnNextListener noteOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String personalDataResponse) {
                presenter.addBusinessSuccess(personalDataResponse);
            }

            @Override
            public void onError(String e) {
                presenter.addBusinessError(e);
            }
        };
        // The sixth request field is not taken from the caller; it is always an empty string.
        NewtopcontactsRequest requests = new NewtopcontactsRequest(id, email, officePhone, contact, moblePhone, "");

        // Under Gson's default settings a null field is dropped from the JSON instead of being
        // written as null.
        String json = new Gson().toJson(requests);
        PublicConfig.jsons = json;
        // The charset in the media type makes OkHttp encode the body as UTF-8.
        final okhttp3.RequestBody body = okhttp3.RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().addBusiness(new HttpProgressSubscriber(noteOnNextListener, activity, false), body);
    }
}
