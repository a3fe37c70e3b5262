/*
 * Handles two comment calls for a travel entry: fetching a page of its comments and posting a new
 * one. Each method creates a listener that forwards the typed result, or the error text, to
 * CommentBytravelPresenter. It serializes its request object with Gson into a JSON body and passes
 * both to the matching HttpFactory method, using a progress subscriber bound to the activity. The
 * two calls share no state besides the activity and presenter, and neither depends on the other
 * having run.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.addTravelsCommentRequest;
import com.demo.lijiang.entity.request.findCommentBytravelRequest;
import com.demo.lijiang.entity.response.CommentBytravelResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ICommentBytravelModule;
import com.demo.lijiang.presenter.CommentBytravelPresenter;
import com.demo.lijiang.view.activity.CommentBytravel_Activity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommentBytravelModule implements ICommentBytravelModule {
    private CommentBytravel_Activity activity;
    private CommentBytravelPresenter presenter;
    public CommentBytravelModule(CommentBytravel_Activity activity, CommentBytravelPresenter presenter){
        this.activity=activity;
        this.presenter=presenter;
    }
    @Override
    public void findCommentBytravelId(String travelsId, String pageIndex, String pageSize) {
        // The CommentBytravelResponse is passed whole to the presenter without inspection, so a
        // null result would reach the success callback.
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<CommentBytravelResponse>() {
            @Override
            public void onNext(CommentBytravelResponse o) {
                presenter.findCommentBytravelIdSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.findCommentBytravelIdError(result);
            }
        };
        findCommentBytravelRequest findCommentBytravelRequest=new findCommentBytravelRequest(travelsId,pageIndex,pageSize);
        String json = new Gson().toJson(findCommentBytravelRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<CommentBytravelResponse> progressSubscriber = new HttpProgressSubscriber<CommentBytravelResponse>(listener,activity,false);
        HttpFactory.getInstance().findCommentBytravelId(progressSubscriber,body);
    }

    @Override
    public void addTravelsComment(String commentTheme, String commentTravelId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // Unlike the fetch call, the raw response string is passed straight on to the
                // presenter.
                presenter.addTravelsCommentSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.addTravelsCommentError(result);
            }
        };
        addTravelsCommentRequest addTravelsCommentRequest=new addTravelsCommentRequest(commentTheme,commentTravelId);
        String json = new Gson().toJson(addTravelsCommentRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // This uses the same progress-subscriber setup as the fetch, but typed to String because
        // this endpoint's reply is used as plain text.
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,activity,false);
        HttpFactory.getInstance().addTravelsComment(progressSubscriber,body);
    }
}
