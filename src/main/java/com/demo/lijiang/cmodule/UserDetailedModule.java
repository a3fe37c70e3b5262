/*
 * Fetches one user's details by id and source, then passes the parsed UserDetailedResponse, or the
 * error text, to UserDetailedPresenter. The request is serialized to JSON by Gson, copied into the
 * static PublicConfig.jsons and posted as a UTF-8 body through HttpFactory.
 * PersonalDataModule.userdetailed sends the same request.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.IUserDetailedModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.UserDetailedPresenter;
import com.demo.lijiang.entity.crequest.UserDetaileRequests;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.UserDetailedInformation;
import com.google.gson.Gson;

import okhttp3.MediaType;

//用户详细信息页面
public class UserDetailedModule implements IUserDetailedModule {
    /**
     * Receives both outcomes; it is set only in the constructor.
     */
    UserDetailedPresenter presenter;
    UserDetailedInformation activity;

    public UserDetailedModule(UserDetailedPresenter presenter, UserDetailedInformation activity) {

        this.presenter = presenter;
        this.activity = activity;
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
        // Neither argument is checked here; under Gson's defaults a null value stored in the
        // request is left out of the JSON.
        UserDetaileRequests requests = new UserDetaileRequests(id, userSource);

        String json = new Gson().toJson(requests);
        PublicConfig.jsons = json;
        final okhttp3.RequestBody body = okhttp3.RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().userdetailed(new HttpProgressSubscriber(noteOnNextListener, activity, false), body);


    }


}
