/*
 * Sends the topic screen's network calls and routes each result back to the presenter. Every
 * public method follows the same order. It builds an anonymous listener that maps onNext to a
 * presenter success method and onError to the matching error method. It then serializes a request
 * object to JSON with Gson and wraps it as a UTF-8 JSON request body. Finally it wraps the
 * listener in an HttpProgressSubscriber tied to the fragment's activity and hands both to the
 * HttpFactory singleton. The only state the calls share is the two references set in the
 * constructor, and no method depends on another having run first.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.LatestMessagedRequest;
import com.demo.lijiang.entity.request.addCommentdRequest;
import com.demo.lijiang.entity.request.cancelGovGoodsRequest;
import com.demo.lijiang.entity.request.govGoodsRequest;
import com.demo.lijiang.entity.request.queryGovTopicRequest;
import com.demo.lijiang.entity.response.LatestMessageResponse;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITopicModule;
import com.demo.lijiang.presenter.TopicPresenter;
import com.demo.lijiang.view.fragment.PartyMember.TopicFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TopicModule implements ITopicModule {
    /**
     * Receives every success and error callback; it is set once in the constructor and never
     * null-checked, so a null presenter only fails when a response or error arrives.
     */
    private TopicPresenter presenter;
    /**
     * Used only to reach the host activity for each subscriber, read at the moment a request
     * starts.
     */
    private TopicFragment fragment;

    public TopicModule(TopicFragment fragment,TopicPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void queryGovTopic(String showPageNo, String accessToken) {
        // The listener does no checking of its own: a null result is passed to
        // queryGovTopicSuccess unchanged.
        HttpSubscriberOnNextListener<queryGovTopicResponse> subscriberOnNextListener = new HttpSubscriberOnNextListener<queryGovTopicResponse>() {
            @Override
            public void onNext(queryGovTopicResponse result) {

                presenter.queryGovTopicSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.queryGovTopicError(e);
            }
        };
        // The page number travels as a string inside the JSON next to the access token; neither is
        // validated here.
        queryGovTopicRequest queryGovTopicRequest = new queryGovTopicRequest(showPageNo, accessToken);
        String s = new Gson().toJson(queryGovTopicRequest);
        // The body is the Gson string exactly as produced, sent with a JSON content type and UTF-8
        // charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        // getActivity() is read per call; on Android it returns null once the fragment is
        // detached, and that null is what the subscriber receives. The false flag is the same in
        // every call in this class.
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().queryGovTopic(subscriber1, body);
    }

    //点赞
    @Override
    public void govGoods(long ds, long topicId) {
        HttpSubscriberOnNextListener<String> subscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.govGoodsSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.govGoodsError(e);
            }
        };
        // The like request carries two numbers, ds first and topicId second, in the order the
        // constructor takes them.
        govGoodsRequest govGoodsRequest = new govGoodsRequest(ds, topicId);
        String s = new Gson().toJson(govGoodsRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().govGoods(subscriber1, body);
    }

    @Override
    public void cancelGovGoods(long ds) {
        HttpSubscriberOnNextListener<String> subscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.cancelGovGoodsSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.cancelGovGoodsError(e);
            }
        };
        // Cancelling sends only ds, with no topic id, so the server side must identify the like
        // from that one value.
        cancelGovGoodsRequest cancelGovGoodsRequest = new cancelGovGoodsRequest(ds);
        String s = new Gson().toJson(cancelGovGoodsRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().cancelGovGoods(subscriber1, body);
    }

    //转发
    @Override
    public void forwardDang(long govId, long topicId) {
        HttpSubscriberOnNextListener<String> subscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.forwardSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.forwardError(e);
            }
        };
        // Reuses govGoodsRequest, so the forward body has the same field layout as the like body,
        // with govId in the first slot where govGoods puts ds.
        govGoodsRequest forwardDangRequest = new govGoodsRequest(govId, topicId);
        String s = new Gson().toJson(forwardDangRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().forwardDang(subscriber1, body);
    }

    //评论
    @Override
    public void addComment(long userId, long topicId, String commentContent) {
        HttpSubscriberOnNextListener<String> subscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.addCommentSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.addCommentError(e);
            }
        };
        // Gson escapes the comment text as a JSON string, so quotes or line breaks in
        // commentContent stay inside the value.
        addCommentdRequest addCommentdRequest = new addCommentdRequest(userId, topicId, commentContent);
        String s = new Gson().toJson(addCommentdRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().addCommentd(subscriber1, body);
    }

    @Override
    public void LatestMessaged(String accessToken) {
        HttpSubscriberOnNextListener<LatestMessageResponse> subscriberOnNextListener = new HttpSubscriberOnNextListener<LatestMessageResponse>() {
            @Override
            public void onNext(LatestMessageResponse result) {
                presenter.LatestMessageSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.LatestMessageError(e);

            }
        };
        // Only the access token is sent; the presenter gets a LatestMessageResponse on success or
        // the error text on failure.
        LatestMessagedRequest latestMessagedRequest = new LatestMessagedRequest(accessToken);
        String s = new Gson().toJson(latestMessagedRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().LatestMessaged(subscriber1, body);
    }
}
