/*
 * Declares twelve home page operations. They cover weather, recommendations, top banner images,
 * the latest message, restaurants, advertising tips, unread messages, read flags, excellent
 * recommendations, browse statistics, a platform listing and scenic spot ticketing. Each is a
 * request method followed by a success method and an error method named after it. Five error
 * methods carry no message: getfindRecommendError, getTopBannerImgError, getLatestMessageError,
 * getrestaurantError and getNewAdvertisingTipsError. The rest receive a String.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.LatestMessageRespone;
import com.demo.lijiang.entity.response.NewAdvertisingTipsResult;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.RestaurantResponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.WeatherInfoResponse;

import java.util.List;

/**
 * 首页fragmentPresenter
 */
public interface IHomePagePresenter {


    void getWeatcherSuccess(List<WeatherInfoResponse> wr);

    void getWeatcherError(String msg);

    void getWeatcher();


    void getfindRecommendSuccess(FindRecommendRespone res);

    void getfindRecommendError();

    /**
     * Takes the same five Strings in the same order as getScenicspot_ticketing (page, limit, city,
     * text, type), but it answers through the findRecommend callbacks with a FindRecommendRespone.
     */
    void gefindRecommend(String page, String limit, String city, String text, String type);


    void getTopBannerImgSuccess(List<TopBannerImgResponse> res);

    void getTopBannerImgError();

    void getTopBannerImg(String status);


    void getLatestMessageSuccess(LatestMessageRespone res);

    void getLatestMessageError();

    void getLatestMessage(String phone);


    void getrestaurantSuccess(List<RestaurantResponse> res);

    void getrestaurantError();

    void getrestaurant();


    void getNewAdvertisingTipsSuccess(List<NewAdvertisingTipsResult> res);

    void getNewAdvertisingTipsError();

    void getNewAdvertisingTips(String type);


    void NoReadMessageSuccess(String flag);

    void NoReadMessageError(String msg);

    void NoReadMessage(String id);


    void readFlagSuccess(String msg);

    void readFlagError(String msg);

    void readFlag(String param);

    /**
     * The success method reuses TopBannerImgResponse, the same item type as the banner list.
     */
    void ExcellentRecommendationSuccess(List<TopBannerImgResponse> list);

    void ExcellentRecommendationError(String msg);

    void ExcellentRecommendation(String param);

    void browseStatisticsSuccess(String msg);

    void browseStatisticsError(String msg);

    /**
     * Takes tag, title, pageContent, findType and productType. This is a different parameter set
     * from the product, user and paging form of browseStatistics in IEnteringLijiangPresenter.
     */
    void browseStatistics(String tag, String title, String pageContent, String findType, String productType);


    void queryPlatformSuccess(PlatformResponse pr);

    void queryPlatformError(String msg);

    /**
     * pageNum comes before pageSize; both are Strings, so swapped arguments still compile.
     */
    void queryPlatform(String pageNum, String pageSize);

    void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse sr);

    void getScenicspot_ticketingError(String msg);

    void getScenicspot_ticketing(String page, String limit, String city, String text, String type);
}
