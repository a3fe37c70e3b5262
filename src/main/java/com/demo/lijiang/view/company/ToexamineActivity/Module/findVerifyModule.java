/*
 * Sends the two verification requests for the detail screen and forwards each result or error text
 * to findVerifyPresenter. Each method wraps its arguments in a request object and serialises it
 * with Gson. It copies the JSON into the static PublicConfig.jsons and posts it as a UTF-8 JSON
 * body through the HttpFactory singleton.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Module;

import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.findVerifyResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.ToexamineActivity.Presenter.findVerifyPresenter;
import com.demo.lijiang.view.company.ToexamineActivity.Request.findVerifyRequest;
import com.demo.lijiang.view.company.ToexamineActivity.Request.verifyOperationRequest;
import com.demo.lijiang.view.company.ToexamineActivity.findVerifyActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class findVerifyModule implements IfindVerifyModule {
    findVerifyActivity activity;
    findVerifyPresenter presenter;
    /**
     * The argument order puts the activity first, the reverse of ToexamineMoudle's constructor.
     */
    public findVerifyModule(findVerifyActivity findVerifyActivity, findVerifyPresenter findVerifyPresenter) {
        this.activity=findVerifyActivity;
        this.presenter=findVerifyPresenter;
    }

    @Override
    public void findVerify(String token) {
        // onNext receives the parsed findVerifyResponse; onError receives only a message string.
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<findVerifyResponse>() {
            @Override
            public void onNext(findVerifyResponse response) {
                presenter.findVerifySuccess(response);
            }

            @Override
            public void onError(String value) {
                presenter.findVerifyError(value);
            }
        };
        // The single token value becomes a JSON object through the request wrapper, not a bare
        // string.
        findVerifyRequest request=new findVerifyRequest(token);
        Gson gson=new Gson();
        String aa=gson.toJson(request);
        // Replaces whatever JSON the previous request from either module stored in the shared
        // field.
        PublicConfig.jsons=aa;
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), aa);
        HttpFactory.getInstance().findVerify(new HttpProgressSubscriber(
                subscriberOnNextListener,activity,false),body);
    }

    @Override
    public void verifyOperation(String token, String id,String remark) {
        // The decision request's success value is passed on as a plain String.
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                presenter.verifyOperationSuccess(response);
            }

            @Override
            public void onError(String value) {
                presenter.verifyOperationError(value);
            }
        };
        // All three values travel together in one JSON object.
        verifyOperationRequest request=new verifyOperationRequest(token,id,remark);
        Gson gson=new Gson();
        String aa=gson.toJson(request);
        PublicConfig.jsons=aa;
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), aa);
        HttpFactory.getInstance().verifyOperation(new HttpProgressSubscriber(
                subscriberOnNextListener,activity,false),body);
    }
}
