/*
 * Loads one page of the user's saved collection. queryMyCollection builds a request from user id,
 * page and row count, and serializes it with Gson into a UTF-8 JSON body. It then sends the body
 * through the shared HttpFactory, with a progress subscriber bound to the fragment's host
 * activity. Replies and error texts go straight to the presenter, and any checks on the response
 * are left to it.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.MyCollectionRequest;
import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMyCollectionModule;
import com.demo.lijiang.presenter.MyCollectionPresenter;
import com.demo.lijiang.view.fragment.Home.MyCollectionFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCollectionModule implements IMyCollectionModule {

    /**
     * Package-private, like the fragment field; both are set once in the constructor.
     */
    MyCollectionPresenter presenter;
    MyCollectionFragment fragment;

    public MyCollectionModule(MyCollectionPresenter presenter, MyCollectionFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void queryMyCollection(String userId, String page, String rows){
        HttpSubscriberOnNextListener<MyCollectionResponse> onNextListener = new HttpSubscriberOnNextListener<MyCollectionResponse>() {
            @Override
            public void onNext(MyCollectionResponse response) {
                // No null or emptiness check here, unlike MessageModule; the response reaches the
                // presenter unchanged.
                presenter.queryMyCollectionSuccess(response);
            }

            @Override
            public void onError(String message) {
                presenter.queryMyCollectionError(message);
            }
        };
        MyCollectionRequest myCollectionRequest = new MyCollectionRequest( userId,  page,  rows);
        Gson gson = new Gson();
        String json  = gson.toJson(myCollectionRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        // getActivity() returns null when the fragment is not attached, so this must only be
        // called while the fragment is attached.
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().queryMyCollection(subscriber,requestBody);
    }
}
