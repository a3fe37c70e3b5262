/*
 * Fetches the company home page data: the top banner images and one page of messages. Each method
 * builds a listener that passes the network result to the matching CHomePagePresenter callback. It
 * then turns a request object into JSON with Gson, stores that JSON in PublicConfig.jsons, wraps
 * it as a UTF-8 JSON body and hands body and listener to the shared HttpFactory. Results arrive
 * later through the presenter, never as return values.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.ICHomePageModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.CHomePagePresenter;
import com.demo.lijiang.entity.crequest.MessageNotifiRequest;
import com.demo.lijiang.entity.crequest.TopBannerImgRequests;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cfragment.CHomePageFragment;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CHomePageModule implements ICHomePageModule {
    CHomePagePresenter presenter;
    CHomePageFragment fragment;

    public CHomePageModule(CHomePagePresenter presenter, CHomePageFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    /**
     * 方法注释：获取广告轮播
     */
    @Override
    public void getTopBannerImg() {
        HttpSubscriberOnNextListener<List<TopBannerImgResponse>> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<TopBannerImgResponse>>() {
            @Override
            public void onNext(List<TopBannerImgResponse> returnInfo) {
                // A null or empty list is reported as an error, so the presenter's success path
                // always gets at least one banner.
                if (returnInfo != null && returnInfo.size() > 0) {

                    presenter.getTopBannerImgSuccess(returnInfo);
                } else {
                    presenter.getTopBannerImgError();
                }
            }

            @Override
            public void onError(String message) {
                presenter.getTopBannerImgError();
            }
        };
        // The banner type is fixed at "1"; callers cannot choose it.
        String type = "1";
        TopBannerImgRequests requests = new TopBannerImgRequests(type);
        Gson gson = new Gson();
        String jsons = gson.toJson(requests);
        // HttpInterceptor signs the company calls over PublicConfig.jsons, so it must hold this body.
        PublicConfig.jsons = jsons;
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsons);

        // Passes the fragment's host activity, which getActivity() returns as null whenever the
        // fragment is not attached.
        HttpFactory.getInstance().getTopBannerImgs(new HttpProgressSubscriber<>(httpSubscriberOnNextListener,
                fragment.getActivity(), false), body);
    }

    /**
     * 方法注释：获取信息列表
     *
     * @param messageType
     */
    @Override
    public void getMessageS(String messageType, String pageNum, String pageSize, String userId) {

        HttpSubscriberOnNextListener<MessageNotifiReponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<MessageNotifiReponse>() {
            @Override
            public void onNext(MessageNotifiReponse result) {
                // The response is passed on unchecked, even when it is null.
                presenter.getMessageSuccess(result);
            }

            @Override
            public void onError(String message) {
                presenter.getMessageError(message);
            }
        };
        MessageNotifiRequest requests = new MessageNotifiRequest(messageType, pageNum, pageSize, userId);
        Gson gson = new Gson();
        // Written before the body is built, the same order getTopBannerImg uses, so the stored
        // JSON and the posted body are one string.
        PublicConfig.jsons = gson.toJson(requests);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        HttpFactory.getInstance().getMessageS(new HttpProgressSubscriber<>(httpSubscriberOnNextListener,
                fragment.getActivity(), false), body);
    }
}
