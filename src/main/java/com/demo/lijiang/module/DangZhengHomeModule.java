/*
 * Queries unread messages for a user and reports the raw response or the error text to
 * DangZhengHomePresenter. queryNoRead serializes a NoReadMessageRequest holding the user id to
 * JSON. It then passes the body to HttpFactory.queryNoRead, together with its listener wrapped in
 * a progress subscriber bound to the activity.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.NoReadMessageRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IDangZhengHomeModule;
import com.demo.lijiang.presenter.DangZhengHomePresenter;
import com.demo.lijiang.view.activity.DangZhengHomeActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DangZhengHomeModule implements IDangZhengHomeModule {
   /**
    * Package-private fields set once in the constructor; the activity serves only as the
    * subscriber's Context.
    */
   DangZhengHomeActivity activity;
   DangZhengHomePresenter presenter;
   public DangZhengHomeModule(DangZhengHomeActivity activity,DangZhengHomePresenter presenter){
       this.activity=activity;
       this.presenter=presenter;
   }
    @Override
    public void queryNoRead(String userId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
               // The response string is forwarded unparsed, so the presenter must interpret it.
               presenter.queryNoReadSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.queryNoReadError(result);
            }
        };
        NoReadMessageRequest request=new NoReadMessageRequest(userId);
        String json = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,activity,false);
        HttpFactory.getInstance().queryNoRead(progressSubscriber,body);
    }
}
