/*
 * Issues the network requests behind the travel fragment and relays each result to its presenter.
 * Each method builds a listener whose onNext and onError call a matching success or error method
 * on the presenter. Any parameters are wrapped in a request object, serialized to a UTF-8 JSON
 * body with Gson, and passed to the shared HttpFactory along with a progress subscriber tied to
 * the fragment's activity. The calls run independently, and nothing in this class orders them
 * relative to each other.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.BrowseTimesRequest;
import com.demo.lijiang.entity.request.ProductDetailsRequests;
import com.demo.lijiang.entity.request.ScenicspotsRequest;
import com.demo.lijiang.entity.request.ThematicrouteRequest;
import com.demo.lijiang.entity.request.TopBannerImgRequest;
import com.demo.lijiang.entity.response.BrowseTimesResponse;
import com.demo.lijiang.entity.response.IntoLijiangTopItemResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ILijiangModule;
import com.demo.lijiang.presenter.LijiangPresenter;
import com.demo.lijiang.view.fragment.Travel.LiJiangFragment;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps only the fragment and presenter it was built with and stores no request state between
 * calls, so one instance can issue repeated requests.
 */
public class LijiangMoudle implements ILijiangModule {
    /**
     * Used only to supply the activity for each progress subscriber.
     */
    private LiJiangFragment liJiangFragment;
    /**
     * Receives every success and error callback from this class.
     */
    private LijiangPresenter lijiangPresenter;
    public LijiangMoudle(LiJiangFragment liJiangFragment ,LijiangPresenter lijiangPresenter){
        this.liJiangFragment=liJiangFragment;
        this.lijiangPresenter=lijiangPresenter;
    }
    /**
     * Requests the top items with no parameters. Unlike the other list calls here, a null or empty
     * list is reported as an error with a fixed message instead of being passed on as a success.
     */
    @Override
    public void getIntoLijiangTopItem() {
        HttpSubscriberOnNextListener<List<IntoLijiangTopItemResponse>> listener = new HttpSubscriberOnNextListener<List<IntoLijiangTopItemResponse>>() {
            @Override
            public void onNext(List<IntoLijiangTopItemResponse> LiJiangTopItem) {
                // The raw list is logged under the tag Lijiang before the null and size check, so
                // a null reply is logged as the text null.
                Log.d("Lijiang","Lijiang:"+LiJiangTopItem);
                if(LiJiangTopItem != null && LiJiangTopItem.size() > 0){
                    lijiangPresenter.getIntoLijiangTopItemSuccess(LiJiangTopItem);
                }else{
                    lijiangPresenter.getIntoLijiangTopItemError("没有数据");
                }
            }

            @Override
            public void onError(String error) {
                lijiangPresenter.getIntoLijiangTopItemError(error);
            }
        };
        // getActivity() returns null when the fragment is not attached, and the subscriber would
        // then receive that null as its context.
        HttpFactory.getInstance().getIntoLijiangTopItem(new HttpProgressSubscriber<>(listener, liJiangFragment.getActivity(), false));
    }
    /**
     * Fetches one page of product details. The five strings go into ProductDetailsRequests in the
     * given order, and the reply list, even if null or empty, goes to the success callback
     * unchecked.
     */
    @Override
    public void Productdetails(String themeRouteId, String pageNumber, String pageSize, String keyword, String route) {
        HttpSubscriberOnNextListener<List<ProductDetailsResponses>> listener = new HttpSubscriberOnNextListener<List<ProductDetailsResponses>>() {
            @Override
            public void onNext(List<ProductDetailsResponses> ProductdetailsResponses) {
                lijiangPresenter.ProductdetailsSuccess(ProductdetailsResponses);
            }

            @Override
            public void onError(String error) {
                lijiangPresenter.ProductdetailsError(error);
            }
        };
        ProductDetailsRequests requests=new ProductDetailsRequests(themeRouteId,pageNumber,pageSize,keyword,route);
        Gson gson=new Gson();
        String content=gson.toJson(requests);
        // Every request body built in this class uses this same JSON content type with UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().Productdetails(new HttpProgressSubscriber<>(listener, liJiangFragment.getActivity(), false),body);

    }
    /**
     * Fetches one page of scenic spots. The reply goes to ScenicspotsSuccess without a null or
     * empty check, so the presenter receives those cases as well.
     */
    @Override
    public void Scenicspots(String pageNumber, String pageSize) {
        HttpSubscriberOnNextListener<List<ScenicspotsResponse>> listener = new HttpSubscriberOnNextListener<List<ScenicspotsResponse>>() {

            @Override
            public void onNext(List<ScenicspotsResponse>  ScenicspotsResponse) {
               lijiangPresenter.ScenicspotsSuccess(ScenicspotsResponse);
            }

            @Override
            public void onError(String error) {
                lijiangPresenter.ScenicspotsError(error);
            }
        };
        ScenicspotsRequest request=new ScenicspotsRequest(pageNumber,pageSize);
        Gson gson=new Gson();
        String content=gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().Scenicspots(new HttpProgressSubscriber<>(listener, liJiangFragment.getActivity(), false),body);

    }


    /**
     * Fetches one page of thematic routes filtered by product_Type, again forwarding the reply
     * list without checking it.
     */
    @Override
    public void thematicroute(String pageNumber, String pageSize, String product_Type) {
        HttpSubscriberOnNextListener<List<ThematicroutesResponse>> listener = new HttpSubscriberOnNextListener<List<ThematicroutesResponse>>() {

            @Override
            public void onNext(List<ThematicroutesResponse>  ThematicroutesResponse) {
                lijiangPresenter.ThematicroutesSuccess(ThematicroutesResponse);
            }

            @Override
            public void onError(String error) {
                lijiangPresenter.ThematicroutesError(error);
            }
        };
        ThematicrouteRequest request=new ThematicrouteRequest(pageNumber,pageSize,product_Type);
        Gson gson=new Gson();
        String content=gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().thematicroute(new HttpProgressSubscriber<>(listener, liJiangFragment.getActivity(), false),body);

    }

    /**
     * Loads banner images for a tag title. Both a failed call and a null or empty list end in
     * getTopBannerImgError, which takes no message, so the presenter cannot tell the two cases
     * apart.
     */
    @Override
    public void getTopBannerImg(String tagTitle) {
        HttpSubscriberOnNextListener<List<TopBannerImgResponse>> listener = new HttpSubscriberOnNextListener<List<TopBannerImgResponse>>() {
            @Override
            public void onNext(List<TopBannerImgResponse> mList) {
                if(mList != null && mList.size() > 0){
                    lijiangPresenter.getTopBannerImgSuccess(mList);
                }else{
                    lijiangPresenter.getTopBannerImgError();
                }
            }

            @Override
            public void onError(String error) {
                lijiangPresenter.getTopBannerImgError();
            }
        };
        TopBannerImgRequest imgRequest=new TopBannerImgRequest(tagTitle);
        Gson gson=new Gson();
        String content=gson.toJson(imgRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().getTopBannerImg(new HttpProgressSubscriber<>(listener, liJiangFragment.getActivity(), false),body);

    }

    /**
     * Records a browse event with the five identifiers and passes the server's reply string
     * through as is.
     */
    @Override
    public void browseStatistics(String problemId, String productId, String tagTitle, String tagUniqueId, String userId) {
        HttpSubscriberOnNextListener<String> browseStatisticsReendponse=new HttpSubscriberOnNextListener<String>(){

            @Override
            public void onNext(String browseStatisticsResponse) {
                lijiangPresenter.browseStatisticsSuccess(browseStatisticsResponse);

            }

            @Override
            public void onError(String error) {
                lijiangPresenter.browseStatisticsError(error);

            }
        };
        BrowseStatisticsResquest browseStatisticsResquest=new BrowseStatisticsResquest( problemId,  productId,  tagTitle,  tagUniqueId,  userId);
        Gson gson=new Gson();
        String content=gson.toJson(browseStatisticsResquest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().browseStatistics(new HttpProgressSubscriber<>(browseStatisticsReendponse, liJiangFragment.getActivity(), false),body);
    }

    /**
     * Requests browse counts for one product and tag. The reply object goes to BrowseTimesSuccess
     * without a null check.
     */
    @Override
    public void browseTimes(String productId, String tagUniqueId ) {
        HttpSubscriberOnNextListener<BrowseTimesResponse> browseTimesResponseHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<BrowseTimesResponse>(){

            @Override
            public void onNext(BrowseTimesResponse  browseTimesResponse) {
                lijiangPresenter.BrowseTimesSuccess(browseTimesResponse);

            }

            @Override
            public void onError(String error) {
                lijiangPresenter.BrowseTimesError(error);

            }
        };
        BrowseTimesRequest browseTimesRequest=new BrowseTimesRequest( productId,  tagUniqueId);
        Gson gson=new Gson();
        String content=gson.toJson(browseTimesRequest );
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().browseTimes(new HttpProgressSubscriber<>(browseTimesResponseHttpSubscriberOnNextListener, liJiangFragment.getActivity(), false),body);

    }
}
