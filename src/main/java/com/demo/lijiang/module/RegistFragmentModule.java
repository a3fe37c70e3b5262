/*
 * Carries the network calls of a registration screen hosted in a fragment: requesting a check
 * code, registering, looking up a login name's group, verifying a login name and loading a
 * document list. Each method builds a listener that turns success or failure into a presenter
 * callback. Where a body is needed, it serialises a request to JSON. It then hands the listener
 * and body to the matching HttpFactory call, wrapped in an HttpProgressSubscriber. The fragment
 * serves only to reach its hosting activity for that subscriber.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GetCheckCodeRequest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IRegistFragmentModule;
import com.demo.lijiang.presenter.RegistFragmentPresenter;
import com.demo.lijiang.utils.MD5Utils;
import com.demo.lijiang.view.fragment.My.RegistFragment;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegistFragmentModule implements IRegistFragmentModule {
    RegistFragmentPresenter presenter;
    RegistFragment fragment;

    public RegistFragmentModule(RegistFragment fragment, RegistFragmentPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void getCheckCode(String loginName, String telNo) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String data) {
                // The reply string is dropped; the presenter learns only that the code request
                // succeeded.
                presenter.getCheckCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.getCheckError(msg);
            }
        };

        // The timestamp is the current time as fourteen digits, year down to second, in the
        // device's default time zone and locale; a new formatter is made per call.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp = format.format(new Date());
        // The signature is the MD5 value of the login name followed directly by the timestamp,
        // with no separator: login "abc" with timestamp T is signed as MD5 of "abc" + T. Both
        // values also travel in the request, so they must come from this one timestamp.
        String sign = MD5Utils.getMd5Value(loginName + timestamp);
        // The last argument is the fixed value "1", the same value the activity-based registration
        // module sends.
        GetCheckCodeRequest request = new GetCheckCodeRequest(
                loginName,
                telNo,
                timestamp,
                sign,
                "1"
        );
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        // getActivity() returns null while the fragment is not attached, and that null would then
        // reach the subscriber, so call this only while the fragment is attached.
        HttpFactory.getInstance().getCheckCode(new HttpProgressSubscriber<String>(listener, fragment.getActivity(), false), body);
    }

    @Override
    public void regist(RegistRequest registRequest) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.registSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.registError(msg);
            }
        };

        // The caller's RegistRequest is serialised exactly as given; no timestamp or signature is
        // added here.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(registRequest)
        );
        HttpFactory.getInstance().regist(new HttpProgressSubscriber<String>(listener, fragment.getActivity(), false), body);
    }

    @Override
    public void getGroup(String loginName) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // A successful call that yields null is turned into an error with an empty
                // message, so getGroupSuccess never receives null.
                if (data != null) {
                    presenter.getGroupSuccess(data);
                } else {
                    presenter.getGroupError("");
                }
            }

            @Override
            public void onError(String msg) {
                presenter.getGroupError(msg);
            }
        };

        GroupIntroductionRequest request = new GroupIntroductionRequest(
                loginName
        );
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener, fragment.getActivity(), false), body);
    }

    @Override
    public void verification(String loginName) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                if (data != null) {
                    presenter.verificationSuccess(data);
                } else {
                    presenter.verificationError("");
                }
            }

            @Override
            public void onError(String msg) {
                presenter.verificationError(msg);
            }
        };

        // Builds the same request and calls the same getGroup endpoint as getGroup; only the
        // listener differs, routing the result to the verification callbacks.
        GroupIntroductionRequest request = new GroupIntroductionRequest(
                loginName
        );
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener, fragment.getActivity(), false), body);
    }

    @Override
    public void Document() {
        HttpSubscriberOnNextListener<List<DocumentResponse>> listener = new HttpSubscriberOnNextListener<List<DocumentResponse>>() {

            @Override
            public void onNext(List<DocumentResponse> data) {
                presenter.DocumentSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.DocumentError(msg);
            }
        };
        // This call sends no request body; the reply arrives as a list of DocumentResponse and is
        // passed to the presenter unchanged.
        HttpFactory.getInstance().document(new HttpProgressSubscriber<List<DocumentResponse>>(listener, fragment.getActivity(), false));
    }
}
