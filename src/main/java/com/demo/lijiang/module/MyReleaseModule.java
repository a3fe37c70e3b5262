/*
 * Fetches one page of the user's releases. queryMyRelease wraps user id and page in a request and
 * serializes it with Gson into a UTF-8 JSON body. It sends the body through the shared HttpFactory
 * with a progress subscriber tied to the fragment's host activity. The reply or the error text
 * goes unchanged to the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.MyReleaseRequest;
import com.demo.lijiang.entity.response.MyReleaseResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMyReleaseModule;
import com.demo.lijiang.presenter.MyReleasePresenter;
import com.demo.lijiang.view.fragment.Home.MyReleaseFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyReleaseModule implements IMyReleaseModule{

    /**
     * Package-private and set only in the constructor, together with the fragment.
     */
    MyReleasePresenter presenter;
    MyReleaseFragment fragment;

    public MyReleaseModule(MyReleasePresenter presenter,MyReleaseFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void queryMyRelease(String userId, String page){
        HttpSubscriberOnNextListener<MyReleaseResponse> onNextListener = new HttpSubscriberOnNextListener<MyReleaseResponse>() {
            @Override
            public void onNext(MyReleaseResponse response) {
                // No null or emptiness check; any such handling is left to queryMyReleaseSuccess.
                presenter.queryMyReleaseSuccess(response);
            }

            @Override
            public void onError(String message) {
                presenter.queryMyReleaseError(message);
            }
        };
        MyReleaseRequest request = new MyReleaseRequest( userId,  page);
        Gson gson = new Gson();
        String json  = gson.toJson(request);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        // fragment.getActivity() is null when the fragment is detached, so call this only while it
        // is attached.
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().queryMyRelease(subscriber,requestBody);
    }
}
