/*
 * Sends the main screen's requests for customer-service info, the app version configuration and a
 * download value, and returns each result to the main presenter. Each method builds a listener
 * that maps a reply or failure onto presenter calls. Where parameters are needed, it serializes
 * them to JSON with Gson. It then passes everything to HttpFactory through an
 * HttpProgressSubscriber tied to the main activity. Null replies go to the error callbacks here,
 * except in getCustomServer, where no message is passed at all.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.findAppVersionConfigRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMainActivityModule;
import com.demo.lijiang.presenter.MainActivityPresenter;
import com.demo.lijiang.view.activity.Main2Activity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainActivityModule implements IMainActivityModule {
    /**
     * The activity is only used as the subscriber context; the presenter receives all results.
     */
    Main2Activity mainActivity;
    MainActivityPresenter mainActivityPresenter;

    /**
     * The arguments come in as presenter then activity, the reverse of the order the fields are
     * declared in.
     */
    public MainActivityModule(MainActivityPresenter mainActivityPresenter,Main2Activity activity) {
        this.mainActivity=activity;
        this.mainActivityPresenter=mainActivityPresenter;
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener onNextListener=new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse response) {
                // A null reply and a failed call both end in getCustomServerError with no
                // argument, so the server's message is not passed on.
                if(response!=null)
                    mainActivityPresenter.getCustomServerSuccess(response);
                else
                    mainActivityPresenter.getCustomServerError();
            }

            @Override
            public void onError(String msg) {
                mainActivityPresenter.getCustomServerError();
            }
        };
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(onNextListener, mainActivity,false);
        HttpFactory.getInstance().getCustomerServer(subscriber);
    }

    @Override
    public void findAppVersionConfig(String type) {
        HttpSubscriberOnNextListener onNextListener=new HttpSubscriberOnNextListener<findAppVersionConfigResponse>() {
            @Override
            public void onNext(findAppVersionConfigResponse response) {
                // A null version config is reported as an error with an empty message, so the
                // presenter can tell it apart from a server error only by the empty text.
                if (response!=null){
                    mainActivityPresenter.findAppVersionConfigSuccess(response);
                }else {
                    mainActivityPresenter.findAppVersionConfigError("");
                }
            }

            @Override
            public void onError(String msg) {
                mainActivityPresenter.findAppVersionConfigError(msg);
            }
        };
        // The type string is the only field sent in this request.
        findAppVersionConfigRequest appVersion=new findAppVersionConfigRequest(type);
        Gson gson = new Gson();
        String json = gson.toJson(appVersion);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(onNextListener, mainActivity,false);
        HttpFactory.getInstance().findAppVersionConfig(subscriber,status);
    }

    @Override
    public void getdownload(String num) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // Only a null result is treated as an error; an empty string still counts as a
                // successful download reply.
                if (result!=null){
                    mainActivityPresenter.getdownloadSuccess(result);
                }else {
                    mainActivityPresenter.getdownloadError("");
                }
            }

            @Override
            public void onError(String message) {
                mainActivityPresenter.getdownloadError(message);
            }
        };
        // The value is wrapped in GroupIntroductionRequest and sent to HttpFactory.getGroup, the
        // same endpoint LoginModule uses for getGroup and verification.
        GroupIntroductionRequest download=new GroupIntroductionRequest(num);
        Gson gson = new Gson();
        String json = gson.toJson(download);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener, mainActivity,false);
        HttpFactory.getInstance().getGroup(subscriber,status);
    }
}
