/*
 * Fetches the user's messages and reports them to SpotNoticePresenter. getMessage wraps user_id,
 * phone and hostId in a GetMessageInfoRequest, serialises it with Gson into a UTF-8 JSON body and
 * posts it through HttpFactory.getMessage. The call uses a progress subscriber built with the
 * activity. A null result is turned into an error carrying a fixed message, so the presenter's
 * success method only ever receives a non-null UserMessageInfo.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GetMessageInfoRequest;
import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISpotNoticeModule;
import com.demo.lijiang.presenter.SpotNoticePresenter;
import com.demo.lijiang.view.activity.SpotNoticeActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpotNoticeModule implements ISpotNoticeModule {

    SpotNoticePresenter presenter;

    SpotNoticeActivity activity;

    public  SpotNoticeModule(SpotNoticePresenter presenter,SpotNoticeActivity activity){

        this.presenter=presenter;

        this.activity=activity;
    }

    @Override
    public void getMessage(String user_id, String phone, String hostId) {

        HttpSubscriberOnNextListener<UserMessageInfo> lis=new HttpSubscriberOnNextListener<UserMessageInfo>() {
            @Override
            public void onNext(UserMessageInfo s) {
                // A null reply goes down the error path with a fixed message. As a result,
                // getMessageError covers both a failed request and an empty result.
                if (s!=null){
                    presenter.getMessageSuccess(s);
                }else {
                    presenter.getMessageError("暂时没有消息");
                }

            }

            @Override
            public void onError(String e) {
                presenter.getMessageError(e);

            }
        };

        // The constructor order is user_id, phone, hostId, and all three are Strings, so swapped
        // arguments still compile.
        GetMessageInfoRequest getMessageInfoRequest=new GetMessageInfoRequest(user_id,phone,hostId);
        String json=new Gson().toJson(getMessageInfoRequest);
        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);

        HttpFactory.getInstance().getMessage(new HttpProgressSubscriber<UserMessageInfo>(lis,activity,false),body);


    }
}
