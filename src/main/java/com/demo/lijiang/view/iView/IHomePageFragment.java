/*
 * Callback contract for a home page that loads many independent pieces of data. Each piece is
 * reported through its own success and error pair. Most successes receive a List or a single
 * response object. The unread-message, read-flag and browse-statistics successes receive a plain
 * String instead. Error shapes differ across the pairs, so an implementer cannot route every
 * failure through one handler signature.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.LatestMessageRespone;
import com.demo.lijiang.entity.response.NewAdvertisingTipsResult;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.RestaurantResponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.WeatherInfoResponse;

import java.util.List;

public interface IHomePageFragment {
    void getWeatcherSuccess(List<WeatherInfoResponse> weatherInfoResponse);
    void getWeatcherError(String meg);
    void getTopBannerImgSuccess(List<TopBannerImgResponse> topBannerImgResponse);
    /**
     * Like the other no-argument errors here, this one gives the implementer no detail about the
     * failure, unlike the String-message errors.
     */
    void getTopBannerImgError();
    void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse scenicspot_ticketingResponse);
    void getScenicspot_ticketingError(String meg);
    /**
     * Receives the same element type as the top-banner success, so one list-handling path can
     * serve both results.
     */
    void ExcellentRecommendationSuccess(List<TopBannerImgResponse> topBannerImgResponse);
    void ExcellentRecommendationError(String meg);
    void getLatestMessageSuccess(LatestMessageRespone latestMessageRespone);
    void getLatestMessageError();
    void getNewAdvertisingTipsSuccess(List<NewAdvertisingTipsResult> newAdvertisingTipsResult);
    void getNewAdvertisingTipsError();
    void getrestaurantSuccess(List<RestaurantResponse> restaurantResponse);
    void getrestaurantError();
    void getfindRecommendSuccess(FindRecommendRespone findRecommendRespone);
    void getfindRecommendError();
    void NoReadMessageSuccess(String success);;
    void NoReadMessageError(String meg);
    void queryPlatformSuccess(PlatformResponse queryPlatformResponse);
    void queryPlatformError(String meg);
    void readFlagSuccess(String success);;
    void readFlagError(String meg);
    void browseStatisticsSuccess(String dark);
    void browseStatisticsError(String meg);
}
