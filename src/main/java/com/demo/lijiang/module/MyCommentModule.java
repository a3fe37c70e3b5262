/*
 * Talks to the server for the user's comment list and for deleting a comment, reporting each
 * result to the presenter. getMyComment sends a Gson-serialized JSON request. deleteComment passes
 * its id straight to HttpFactory without building a request body. Both attach a progress
 * subscriber bound to the activity, and the two calls are independent, so neither has to run
 * first.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GetCommentRequest;
import com.demo.lijiang.entity.response.MyCommentInfo;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMyCommentModule;
import com.demo.lijiang.presenter.MyCommentPresenter;
import com.demo.lijiang.view.activity.MyCommentActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCommentModule implements IMyCommentModule {

    /**
     * Context for both progress subscribers; set once in the constructor.
     */
    private MyCommentActivity activity;
    private MyCommentPresenter presenter;

    public MyCommentModule(MyCommentActivity activity, MyCommentPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void getMyComment(String userId, String page) {
        HttpSubscriberOnNextListener<MyCommentInfo> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<MyCommentInfo>() {
            @Override
            public void onNext(MyCommentInfo error) {
                // Success needs a non-null reply with a non-null, non-empty row list. A reply with
                // zero rows goes to the error path with a fixed placeholder text, the same way a
                // null reply does.
                if (error != null && error.getRows()!= null && error.getRows().size() > 0){
                    presenter.getCommentSuccess(error);
                }else {
                    presenter.getCommentError("暂时没有评论信息");
                }
            }

            @Override
            public void onError(String error) {
                presenter.getCommentError(error);
            }
        };
        GetCommentRequest getCommentRequest = new GetCommentRequest(userId,page);
        Gson gson = new Gson();
        String json  = gson.toJson(getCommentRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false);
        HttpFactory.getInstance().getMyComment(subscriber,requestBody);
    }

    @Override
    public void deleteComment(String userId) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String error) {
                    // The reply text is ignored; any onNext call counts as a successful delete.
                    presenter.deleteCommentSuccess();
            }

            @Override
            public void onError(String error) {
                presenter.deleteCommentError(error);
            }
        };
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false);
        // Unlike getMyComment, the id is passed as a plain string rather than wrapped in a JSON
        // body.
        HttpFactory.getInstance().deleteMyComment(subscriber,userId);
    }
}
