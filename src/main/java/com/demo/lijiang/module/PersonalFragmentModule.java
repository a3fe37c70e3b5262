/*
 * Loads the personal tab's data: order counts, app version config, a download URL, customer
 * service info, the customer profile and the unread message count. Each method creates a listener
 * that forwards onNext and onError to the presenter, then starts a HttpFactory call with a
 * HttpProgressSubscriber built on the fragment's host activity. Some calls send no body; the
 * others serialize a small request object to a UTF-8 JSON body. Results come back only through the
 * presenter callbacks, never as return values.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.NoReadMessageRequest;
import com.demo.lijiang.entity.request.findAppVersionConfigRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.QueryCustomerResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.entity.response.queryAllOrderCountResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IPersonalFragmentModule;
import com.demo.lijiang.presenter.PersonalFragmentPresenter;
import com.demo.lijiang.view.fragment.My.PersonalFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalFragmentModule implements IPersonalFragmentModule {

    /**
     * Both fields are public and mutable; the anonymous listeners read presenter through the outer
     * instance when they fire, so reassigning it redirects callbacks of requests already in
     * flight.
     */
    public PersonalFragmentPresenter presenter;
    public PersonalFragment fragment;
    public PersonalFragmentModule(PersonalFragmentPresenter presenter, PersonalFragment fragment) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void queryAllOrderCount() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<queryAllOrderCountResponse>() {
            @Override
            public void onNext(queryAllOrderCountResponse Response) {
                presenter.queryAllOrderCountSuccess(Response);
            }

            @Override
            public void onError(String error) {
                presenter.queryAllOrderCountError(error);
            }
        };
        // fragment.getActivity() is evaluated when the request is built, so the fragment must be
        // attached at that moment; this call sends no request body.
        HttpFactory.getInstance().queryAllOrderCount(new HttpProgressSubscriber<>(listener,fragment.getActivity(),false));
    }

    @Override
    public void findAppVersionConfig(String type) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<findAppVersionConfigResponse>() {
            @Override
            public void onNext(findAppVersionConfigResponse response) {
                presenter.findAppVersionConfigSuccess(response);
            }

            @Override
            public void onError(String error) {
                presenter.findAppVersionConfigError(error);
            }
        };
        Gson gson = new Gson();
        findAppVersionConfigRequest request = new findAppVersionConfigRequest(type);
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        // type is the only field of the version-config request; the response object is passed to
        // the presenter unchecked, null included.
        HttpFactory.getInstance().findAppVersionConfig(new HttpProgressSubscriber<>(listener,fragment.getActivity(),false),body);

    }

    @Override
    public void getdownload(String groupId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String apkUrl) {
                // A null URL becomes an error with an empty message, so getdownloadSuccess only
                // ever gets a non-null string, which may still be empty.
                if (null != apkUrl ){
                    presenter.getdownloadSuccess(apkUrl);
                }else {
                    presenter.getdownloadError("");
                }
            }

            @Override
            public void onError(String error) {
                presenter.getdownloadError(error);
            }
        };
        // The download URL is fetched through the getGroup endpoint with a
        // GroupIntroductionRequest keyed by groupId, and the reply is taken as a plain String.
        GroupIntroductionRequest request = new GroupIntroductionRequest(groupId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<>(listener,fragment.getActivity(),false),body);
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse response) {
                if (null != response ){
                    presenter.getCustomServerSuccess(response);
                }else {
                    // getCustomServerError takes no message, so a null body and a network failure
                    // look the same to the presenter and the error text from onError is dropped.
                    presenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String error) {
                presenter.getCustomServerError();
            }
        };
       HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber<>(listener,fragment.getActivity(),false));
    }

    @Override
    public void queryCustomer() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<QueryCustomerResponse>() {
            @Override
            public void onNext(QueryCustomerResponse response) {
                // Unlike getCustomServer, there is no null check here, so a null profile reaches
                // queryCustomerSuccess.
                presenter.queryCustomerSuccess(response);
            }

            @Override
            public void onError(String error) {
                presenter.queryCustomerError(error);
            }
        };
        HttpFactory.getInstance().queryCustomer(new HttpProgressSubscriber<>(listener,fragment.getActivity(),false));
    }

    @Override
    public void NoReadMessage(String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String p) {
                // The unread count arrives as a raw String and is forwarded without parsing; the
                // presenter must handle non-numeric or null values.
                presenter.NoReadMessageSuccess(p);
            }

            @Override
            public void onError(String error) {
                presenter.NoReadMessageError(error);
            }
        };
        Gson gson = new Gson();
        NoReadMessageRequest request = new NoReadMessageRequest(userId);
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpFactory.getInstance().NoReadMessage(new HttpProgressSubscriber<>(listener,fragment.getActivity(),false),body);
    }
}
