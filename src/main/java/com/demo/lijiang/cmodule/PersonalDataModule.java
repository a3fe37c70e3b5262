/*
 * Talks to three endpoints: a bodyless PersonalData fetch, a user-detail lookup by id and source,
 * and a user update. Each method builds a listener that forwards onNext to the presenter's success
 * method and onError to its error method. It then passes that listener with the activity to an
 * HttpProgressSubscriber. Requests with a body are serialized to JSON by Gson and posted as UTF-8.
 * PublicConfig.jsons is overwritten each time with that JSON, or emptied for the bodyless call.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.IPersonalDataModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.PersonalDataPresenter;
import com.demo.lijiang.entity.crequest.UpdateUserRequest;
import com.demo.lijiang.entity.crequest.UserDetaileRequests;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.PersonalDataActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;

//个人资料页面
public class PersonalDataModule implements IPersonalDataModule {
    /**
     * Passed in by the constructor; each callback calls it directly without a null check.
     */
    PersonalDataPresenter presenter;
    PersonalDataActivity activity;

    public PersonalDataModule(PersonalDataPresenter presenter, PersonalDataActivity activity) {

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
        // Emptied because this request has no JSON body to record.
        PublicConfig.jsons = "";
        HttpFactory.getInstance().PersonalData(new HttpProgressSubscriber(noteOnNextListener, activity, false));
    }

    @Override
    public void userdetailed(String id, String userSource) {
        HttpSubscriberOnNextListener noteOnNextListener = new HttpSubscriberOnNextListener<UserDetailedResponse>() {
            @Override
            public void onNext(UserDetailedResponse userDetailedResponse) {
                presenter.UserDetailedSuccess(userDetailedResponse);
            }

            @Override
            public void onError(String e) {
                presenter.UserDetailedError(e);
            }
        };
        // The id and userSource are sent as given; neither is checked here for null or empty.
        UserDetaileRequests requests = new UserDetaileRequests(id, userSource);

        String json = new Gson().toJson(requests);
        // Recorded before the request is issued, so it already holds this body when the call
        // starts.
        PublicConfig.jsons = json;
        final okhttp3.RequestBody body = okhttp3.RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json);

        // userdetailed here and in UserDetailedModule post identical requests; only the presenter
        // receiving the reply differs.
        HttpFactory.getInstance().userdetailed(new HttpProgressSubscriber(noteOnNextListener, activity, false), body);


    }

    //编辑个人资料
    @Override
    public void updateUser(UpdateUserRequest updateUserRequest) {
        HttpSubscriberOnNextListener noteOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String aVoid) {
                // The server's string reply is handed on unchanged.
                presenter.updateUserSuccess(aVoid);
            }

            @Override
            public void onError(String e) {
                presenter.updateUserError(e);
            }
        };
        // The caller's UpdateUserRequest is serialized as is, so whatever fields it holds decide
        // the payload.
        String json = new Gson().toJson(updateUserRequest);
        PublicConfig.jsons = json;
        final okhttp3.RequestBody body = okhttp3.RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().updateUser(new HttpProgressSubscriber(noteOnNextListener, activity, false), body);

    }


}
