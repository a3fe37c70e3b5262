/*
 * Serves the travel guide screen with two requests: a hotel list and a browse-statistics report.
 * Each method builds a listener that forwards success or error to the presenter, turns its
 * arguments into a request object, and serializes that with Gson into a UTF-8 JSON body. It then
 * sends the body through the HttpFactory singleton with a subscriber bound to the fragment's
 * activity. The two calls are independent and share only the constructor's references.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.HotelListRequest;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ItravelGuideModel;
import com.demo.lijiang.presenter.TravelGuidePresenter;
import com.demo.lijiang.view.fragment.TravelGuidesFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TravelGuideModule implements ItravelGuideModel {
    TravelGuidePresenter travelGuidePresenter;
    TravelGuidesFragment travelGuidesFragment;
    public TravelGuideModule(TravelGuidePresenter travelGuidePresenter, TravelGuidesFragment travelGuidesFragment) {
        this.travelGuidePresenter = travelGuidePresenter;
        this.travelGuidesFragment = travelGuidesFragment;
    }

    @Override
    public void HotelList(String s, String k, String m,String a, String b,String c) {
        HttpSubscriberOnNextListener<HotelListResponse> subscriberOnNextListener = new HttpSubscriberOnNextListener<HotelListResponse>() {
            @Override
            public void onNext(HotelListResponse hotelListResponse) {
                travelGuidePresenter.HotelListSuccess(hotelListResponse);
            }

            @Override
            public void onError(String e) {
                travelGuidePresenter.HotelListError(e);
            }
        };
       HotelListRequest hotelListRequest = new HotelListRequest(s, k, m,a,b,c);
        // Named s1 because s is already the first parameter.
        String s1 = new Gson().toJson(hotelListRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s1);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(subscriberOnNextListener,travelGuidesFragment.getActivity(),false);
        HttpFactory.getInstance().HotelList(subscriber,body);
    }

    @Override
    public void browseStatistics(String p_web_id, String cmm_user_link, String type, String uaa_user_id,String accessToken) {
        HttpSubscriberOnNextListener<String> subscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The raw response string is passed on without parsing.
                travelGuidePresenter.browseStatisticsSuccess(s);
            }

            @Override
            public void onError(String e) {
                travelGuidePresenter.browseStatisticsError(e);
            }
        };
        BrowseStatisticsResquest request = new BrowseStatisticsResquest(p_web_id, cmm_user_link, type, uaa_user_id, accessToken);
        String o = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),o );
        // getActivity() is read per call and is null when the fragment is detached.
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(subscriberOnNextListener,travelGuidesFragment.getActivity(),false);
        HttpFactory.getInstance().browseStatistics(subscriber,body);
    }
}
