/*
 * Serves the company profile fragment with two lookups: the app version configuration for an id,
 * and a download text fetched through the group endpoint. Each method builds a listener that
 * reports to CompanyMyPresenter and turns its request into a UTF-8 JSON body with Gson. It sends
 * that body through the shared HttpFactory with the fragment's host activity as context. Neither
 * method writes PublicConfig.jsons.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.ICompanyMyModule;
import com.demo.lijiang.cpresenter.CompanyMyPresenter;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.findAppVersionConfigRequest;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cfragment.CompanyMyFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyMyModule implements ICompanyMyModule {
    CompanyMyFragment fragment;
    CompanyMyPresenter presenter;

    public CompanyMyModule(CompanyMyPresenter presenter, CompanyMyFragment fragment) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void findAppVersionConfig(String id) {
        HttpSubscriberOnNextListener<findAppVersionConfigResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<findAppVersionConfigResponse>() {
            @Override
            public void onNext(findAppVersionConfigResponse appVersionConfigresponse) {
                // The version response goes to the presenter as is, null included.
                presenter.findAppVersionConfigSuccess(appVersionConfigresponse);
            }

            @Override
            public void onError(String message) {
                presenter.findAppVersionConfigError(message);
            }
        };
        findAppVersionConfigRequest request = new findAppVersionConfigRequest(id);
        Gson gson = new Gson();
        String jsons = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsons);
        HttpFactory.getInstance().findAppVersionConfig(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, fragment.getActivity(), false), body);
    }

    @Override
    public void getdownload(String type) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // A null result becomes getdownloadError with an empty message, so
                // getdownloadSuccess only ever receives a non-null string.
                if(result!=null){
                presenter.getdownloadSuccess(result);
                 }else{
                    presenter.getdownloadError("");
                 }
            }
            @Override
            public void onError(String message) {
                presenter.getdownloadError(message);
            }
        };
        // Same request type and endpoint as CLoginModule.getGroup; only the type value passed in
        // and the null handling differ.
        GroupIntroductionRequest request = new GroupIntroductionRequest(type);
        Gson gson = new Gson();
        String jsons = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsons);
        // fragment.getActivity() is null whenever the fragment is not attached.
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, fragment.getActivity(), false), body);
    }
}
