/*
 * Loads a list of contacts for an id and deletes a contact by id, each by posting a Gson-built
 * JSON body through HttpFactory. Results come back through an anonymous listener to
 * TopcontactsPresenter. A null list is turned into an error with a fixed message, while an empty
 * list still counts as success. Delete ignores the server's reply text and only signals success or
 * passes on the error. Each call first stores its JSON in the static PublicConfig.jsons.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.ITopcontactsModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.TopcontactsPresenter;
import com.demo.lijiang.entity.crequest.TopcontactsRequest;
import com.demo.lijiang.entity.crequest.TopdelectcontactsRequest;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.TopcontactsActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;

public class TopcontactsModule implements ITopcontactsModule {
    TopcontactsPresenter presenter;
    TopcontactsActivity activity;

    public TopcontactsModule(TopcontactsPresenter presenter, TopcontactsActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void Topcontacts(String id) {
        HttpSubscriberOnNextListener noteOnNextListener = new HttpSubscriberOnNextListener<List<TopcontactsResponse>>() {
            @Override
            public void onNext(List<TopcontactsResponse> aBoolean) {
                // Only null is rejected; a list with zero entries still goes to
                // TopcontactsSuccess.
                if (aBoolean != null) {
                    presenter.TopcontactsSuccess(aBoolean);
                } else {
                    // Routed through the same error callback as a failed request, with a fixed
                    // message in place of the server's.
                    presenter.TopcontactsError("不存在对应的联系人信息");
                }

            }

            @Override
            public void onError(String e) {
                presenter.TopcontactsError(e);
            }
        };
        //添加参数
        TopcontactsRequest requests = new TopcontactsRequest(id);

        String json = new Gson().toJson(requests);
        // Set before the request goes out, so it holds this body until another call replaces it.
        PublicConfig.jsons = json;
        final okhttp3.RequestBody body = okhttp3.RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().Topcontacts(new HttpProgressSubscriber(noteOnNextListener, activity, false), body);

    }

    //删除联系人
    @Override
    public void deleteContact(String id) {
        HttpSubscriberOnNextListener noteOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String aVoid) {
                // The reply string is not passed on; this success callback carries no data.
                presenter.delectContactSuccess();
            }

            @Override
            public void onError(String e) {
                presenter.delectContactError(e);
            }
        };
        TopdelectcontactsRequest requests = new TopdelectcontactsRequest(id);
        String json = new Gson().toJson(requests);
        PublicConfig.jsons = json;
        final okhttp3.RequestBody body = okhttp3.RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().deleteContacts(new HttpProgressSubscriber(noteOnNextListener,activity,false), body);
    }
}
