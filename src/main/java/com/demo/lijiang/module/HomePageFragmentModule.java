/*
 * Issues the home page fragment's network requests and routes each result to a callback on the
 * home page presenter. These cover weather, banners, messages, advertising tips, recommendations,
 * restaurants, ticketing, platform data, browse statistics, read flags and unread counts. Each
 * method builds an anonymous listener, serializes a request object to a UTF-8 JSON body with a
 * fresh Gson when the call takes parameters, and passes both to the HttpFactory singleton with a
 * progress subscriber bound to the fragment's activity. Methods differ mainly in how they screen
 * the reply: some forward it unchecked, some reject null, some also reject an empty list, and
 * several error callbacks drop the error text.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.FindRecommendRequest;
import com.demo.lijiang.entity.request.LatestMessageRequest;
import com.demo.lijiang.entity.request.NoReadMessageRequest;
import com.demo.lijiang.entity.request.QueryPlatformRequest;
import com.demo.lijiang.entity.request.ReadFlagRequest;
import com.demo.lijiang.entity.request.Scenicspot_ticketingRequest;
import com.demo.lijiang.entity.request.TopBannerImgRequest;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.LatestMessageRespone;
import com.demo.lijiang.entity.response.NewAdvertisingTipsResult;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.RestaurantResponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.WeatherInfoResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IHomePageModule;
import com.demo.lijiang.presenter.HomePagePresenter;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePageFragmentModule implements IHomePageModule {
    /**
     * Receives every success and error callback below; set once in the constructor.
     */
    private HomePagePresenter  homePagePresenter;
    private HomePageFragment homePageFragment;

    /**
     * The argument order is presenter first, then fragment, the reverse of the other module
     * constructors.
     */
    public HomePageFragmentModule(HomePagePresenter homePagePresenter, HomePageFragment homePageFragment){
        this.homePagePresenter = homePagePresenter;
        this.homePageFragment = homePageFragment;
    }

    @Override
    public void getWeatcher() {
        // No body is sent; the weather list goes to the presenter unchecked, so null or an empty
        // list both reach getWeatcherSuccess.
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<WeatherInfoResponse>>() {
            @Override
            public void onNext(List<WeatherInfoResponse> weatherInfoResponses) {
                homePagePresenter.getWeatcherSuccess(weatherInfoResponses);
            }

            @Override
            public void onError(String error) {
                homePagePresenter.getWeatcherError(error);
            }
        };
        // getActivity() is null while the fragment is detached, so this and every other call here
        // should run only while the fragment is attached.
        HttpFactory.getInstance().getWeather(new HttpProgressSubscriber<List<WeatherInfoResponse>>(listener, homePageFragment.getActivity(),false ));
    }

    @Override
    public void getTopBannerImg(String apppage) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<TopBannerImgResponse>>() {
            @Override
            public void onNext(List<TopBannerImgResponse> topBannerImgResponse) {
                // A banner list counts as success only when it has at least one entry; null or
                // empty both call getTopBannerImgError, which takes no message, just as a
                // transport error does.
                if(topBannerImgResponse!=null && topBannerImgResponse.size()>0){
                    homePagePresenter.getTopBannerImgSuccess(topBannerImgResponse);
                }else{
                    homePagePresenter.getTopBannerImgError();
                }

            }

            @Override
            public void onError(String error) {
                homePagePresenter.getTopBannerImgError();
            }
        };
        // The apppage string is the only field sent; ExcellentRecommendation builds the same
        // request and calls the same getTopBannerImg endpoint.
        TopBannerImgRequest body_ = new TopBannerImgRequest(apppage);
        Gson gson = new Gson();
        // Gson omits null fields by default, so a null apppage leaves the JSON object without that
        // key.
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getTopBannerImg(new HttpProgressSubscriber<List<TopBannerImgResponse>>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void getLatestMessage(String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<LatestMessageRespone>() {
            @Override
            public void onNext(LatestMessageRespone latestMessageRespone) {
                // Forwarded without a null check; on failure the error text is discarded because
                // getLatestMessageError takes none.
                homePagePresenter.getLatestMessageSuccess(latestMessageRespone);
            }

            @Override
            public void onError(String error) {
                homePagePresenter.getLatestMessageError();
            }
        };
        LatestMessageRequest body_ = new LatestMessageRequest(userId);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getLatestMessage(new HttpProgressSubscriber<LatestMessageRespone>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void getNewAdvertisingTips(String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<NewAdvertisingTipsResult>>() {
            @Override
            public void onNext(List<NewAdvertisingTipsResult> newAdvertisingTipsResults) {
                // The presenter is called before the logging loop. A null list therefore reaches
                // the presenter, and the loop then logs nothing.
                homePagePresenter.getNewAdvertisingTipsSuccess(newAdvertisingTipsResults);
                for (int i =0;newAdvertisingTipsResults!=null && i<newAdvertisingTipsResults.size();i++){
                    LogUtils.d("getNewAdvertisingTipsSuccess"+"   数据"+newAdvertisingTipsResults.get(i).toString());
                }
            }

            @Override
            public void onError(String error) {
                homePagePresenter.getNewAdvertisingTipsError();
                // Logged after the presenter call, so the error text survives only in the debug
                // log; getNewAdvertisingTipsError itself gets none.
                LogUtils.d("getNewAdvertisingTipsError"+error);
            }
        };
        // Uses LatestMessageRequest, the same body type as getLatestMessage, so the
        // advertising-tips endpoint receives the same JSON built from userId.
        LatestMessageRequest body_ = new LatestMessageRequest(userId);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getNewAdvertisingTips(new HttpProgressSubscriber<List<NewAdvertisingTipsResult>>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void gefindRecommend(String cityId, String type, String pageNum, String pageSize, String keyword) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<FindRecommendRespone>() {
            @Override
            public void onNext(FindRecommendRespone findRecommendRespone) {
                // Only null is rejected here; the response object is passed on without any look at
                // its contents.
                if(findRecommendRespone!=null){
                    homePagePresenter.getfindRecommendSuccess(findRecommendRespone);
                }else {
                    homePagePresenter.getfindRecommendError();
                }
            }

            @Override
            public void onError(String error) {
                homePagePresenter.getfindRecommendError();
            }
        };
        // All five paging and filter arguments are strings and go into the JSON as given;
        // browseStatistics and getScenicspot_ticketing take the same five-argument shape.
        FindRecommendRequest body_ = new FindRecommendRequest(cityId,type,pageNum,pageSize,keyword);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().gefindRecommend(new HttpProgressSubscriber<FindRecommendRespone>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void getrestaurant() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<RestaurantResponse>>() {
            @Override
            public void onNext(List<RestaurantResponse> restaurantResponses) {
                // Unlike the banner calls, an empty restaurant list still counts as success; only
                // null goes to getrestaurantError.
                if(restaurantResponses!=null){
                    homePagePresenter.getrestaurantSuccess(restaurantResponses);
                }else{
                    homePagePresenter.getrestaurantError();
                }
            }

            @Override
            public void onError(String error) {
                homePagePresenter.getrestaurantError();
            }
        };
        HttpFactory.getInstance().getrestaurant(new HttpProgressSubscriber<List<RestaurantResponse>>(listener, homePageFragment.getActivity(),false ));
    }

    @Override
    public void getScenicspot_ticketing(String cityId, String type, String pageNum, String pageSize, String keyword) {
        HttpSubscriberOnNextListener listener = new  HttpSubscriberOnNextListener<Scenicspot_ticketingResponse>() {
            @Override
            public void onNext(Scenicspot_ticketingResponse scenicspot_ticketingResponses) {
                // The response and the error text are forwarded unchecked, so
                // getScenicspot_ticketingSuccess can receive null.
                homePagePresenter.getScenicspot_ticketingSuccess(scenicspot_ticketingResponses);
            }

            @Override
            public void onError(String error) {
                homePagePresenter.getScenicspot_ticketingError(error);
            }
        };
        Scenicspot_ticketingRequest body_ = new Scenicspot_ticketingRequest(cityId, type, pageNum, pageSize, keyword);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getScenicspot_ticketing(new HttpProgressSubscriber<Scenicspot_ticketingResponse>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void ExcellentRecommendation(String apppage) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<TopBannerImgResponse>>() {
            @Override
            public void onNext(List<TopBannerImgResponse> topBannerImgResponse) {
                // Success goes to ExcellentRecommendationSuccess, but a null or empty list and a
                // transport error both report through getTopBannerImgError, the same callback
                // getTopBannerImg uses, so the presenter sees these failures under one name.
                if(topBannerImgResponse!=null && topBannerImgResponse.size()>0){
                    homePagePresenter.ExcellentRecommendationSuccess(topBannerImgResponse);
                }else{
                    homePagePresenter.getTopBannerImgError();
                }

            }

            @Override
            public void onError(String error) {
                homePagePresenter.getTopBannerImgError();
            }
        };
        TopBannerImgRequest body_ = new TopBannerImgRequest(apppage);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // The request goes to the banner endpoint rather than a separate one, carrying the apppage
        // value supplied by the caller.
        HttpFactory.getInstance().getTopBannerImg(new HttpProgressSubscriber<List<TopBannerImgResponse>>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void queryPlatform(String userId, String type) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<PlatformResponse>() {
            @Override
            public void onNext(PlatformResponse platformResponse) {
                homePagePresenter.queryPlatformSuccess(platformResponse);
            }

            @Override
            public void onError(String error) {
                homePagePresenter.queryPlatformError(error);
            }
        };
        // QueryPlatformRequest carries both userId and type; the platform response and the error
        // text reach the presenter unchecked.
        QueryPlatformRequest body_ = new QueryPlatformRequest(userId,type);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryPlatform(new HttpProgressSubscriber<PlatformResponse>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void browseStatistics(String cityId, String type, String pageNum, String pageSize,String keyword) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                homePagePresenter.browseStatisticsSuccess(s);
            }

            @Override
            public void onError(String error) {
                homePagePresenter.browseStatisticsError(error);
            }
        };
        // BrowseStatisticsResquest carries the same five fields as FindRecommendRequest; the reply
        // string and the error text reach the presenter unchanged.
        BrowseStatisticsResquest resquest = new BrowseStatisticsResquest(cityId, type, pageNum, pageSize, keyword);
        Gson gson = new Gson();
        String json = gson.toJson(resquest);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().browseStatistics(new HttpProgressSubscriber<String>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void readFlag(String messageId) {
        // 已阅读
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                homePagePresenter.readFlagSuccess(s);
            }

            @Override
            public void onError(String error) {
                homePagePresenter.readFlagError(error);
            }
        };
        // The body carries only messageId, and the reply string is forwarded unchanged to
        // readFlagSuccess.
        ReadFlagRequest body_ = new ReadFlagRequest(messageId);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().readFlag(new HttpProgressSubscriber<String>(listener, homePageFragment.getActivity(),false),requestBody);
    }

    @Override
    public void NoReadMessage(String userId) {
        //获取最新未读
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                homePagePresenter.NoReadMessageSuccess(s);
            }

            @Override
            public void onError(String error) {
                homePagePresenter.NoReadMessageError(error);
            }
        };
        // NoReadMessageRequest, keyed on userId, is the same request type
        // GovernmentModule.queryNoRead sends, though this call goes to HttpFactory.NoReadMessage
        // rather than queryNoRead.
        NoReadMessageRequest body_ = new NoReadMessageRequest(userId);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().NoReadMessage(new HttpProgressSubscriber<String>(listener, homePageFragment.getActivity(),false),requestBody);
    }
}
