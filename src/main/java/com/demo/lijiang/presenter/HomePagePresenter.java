/*
 * Relays every home-page request from HomePageFragment to HomePageFragmentModule, and every answer
 * back to the fragment. Each feature is a trio of methods. The request method forwards its
 * arguments to the module in the same order. The Success method passes the module's result through
 * unchanged. The Error method passes a message through, or passes nothing for the banner,
 * latest-message, advertising-tip, recommendation and restaurant calls. The module is built with
 * this presenter as its target, which is how results find their way back. Beyond the two
 * references set in the constructor, no state is kept.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.LatestMessageRespone;
import com.demo.lijiang.entity.response.NewAdvertisingTipsResult;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.RestaurantResponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.WeatherInfoResponse;
import com.demo.lijiang.module.HomePageFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IHomePagePresenter;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;

import java.util.List;

/**主页
 */
public class HomePagePresenter implements IHomePagePresenter {
    /**
     * Created once in the constructor and never replaced, so this single module serves every
     * request the presenter forwards.
     */
    private HomePageFragmentModule homePageFragmentModule;
    /**
     * The view that receives every Success and Error callback below, held for as long as the
     * presenter lives.
     */
    private HomePageFragment homePageFragment;

    /**
     * The fragment is stored before the module is built, so the view field is already set when the
     * module gets this presenter.
     */
    public HomePagePresenter(HomePageFragment homePageFragment) {
        this.homePageFragment = homePageFragment;
        homePageFragmentModule = new HomePageFragmentModule(this,homePageFragment);
    }

    @Override
    public void getWeatcher() {
        homePageFragmentModule.getWeatcher();
    }

    @Override
    public void getWeatcherSuccess(List<WeatherInfoResponse> weatcherResponses) {
        homePageFragment.getWeatcherSuccess(weatcherResponses);
    }

    @Override
    public void getWeatcherError(String e) {
        homePageFragment.getWeatcherError(e);
    }

    @Override
    public void getTopBannerImg(String language) {
        homePageFragmentModule.getTopBannerImg(language);
    }

    @Override
    public void getTopBannerImgSuccess(List<TopBannerImgResponse> list) {
        homePageFragment.getTopBannerImgSuccess(list);
    }

    @Override
    public void getTopBannerImgError() {
        homePageFragment.getTopBannerImgError();
    }

    @Override
    public void getLatestMessage(String language) {
        homePageFragmentModule.getLatestMessage(language);
    }

    @Override
    public void getLatestMessageSuccess(LatestMessageRespone latestMessageRespone) {
        homePageFragment.getLatestMessageSuccess(latestMessageRespone);
    }

    @Override
    public void getLatestMessageError() {
        homePageFragment.getLatestMessageError();
    }

    @Override
    public void getNewAdvertisingTips(String language) {
        homePageFragmentModule.getNewAdvertisingTips(language);
    }

    @Override
    public void getNewAdvertisingTipsSuccess(List<NewAdvertisingTipsResult> list) {
        homePageFragment.getNewAdvertisingTipsSuccess(list);
    }

    @Override
    public void getNewAdvertisingTipsError() {
        homePageFragment.getNewAdvertisingTipsError();
    }

    /**
     * Type, token, language and paging values all arrive as strings. They are forwarded without
     * parsing or range checks.
     */
    @Override
    public void gefindRecommend(String type, String token, String language, String pageNum, String pageSize) {
        homePageFragmentModule.gefindRecommend(type,token,language,pageNum,pageSize);
    }

    @Override
    public void getfindRecommendSuccess(FindRecommendRespone findRecommendRespone) {
        homePageFragment.getfindRecommendSuccess(findRecommendRespone);
    }

    @Override
    public void getfindRecommendError() {
        homePageFragment.getfindRecommendError();
    }

    @Override
    public void getrestaurant() {
        homePageFragmentModule.getrestaurant();
    }

    @Override
    public void getrestaurantSuccess(List<RestaurantResponse> restaurantResponses) {
        homePageFragment.getrestaurantSuccess(restaurantResponses);
    }

    @Override
    public void getrestaurantError() {
        homePageFragment.getrestaurantError();
    }

    /**
     * The argument order here is token, pageNum, pageSize, language, n, which is not the order
     * gefindRecommend uses. Each value is forwarded in this same order.
     */
    @Override
    public void getScenicspot_ticketing(String token, String pageNum, String pageSize, String language, String n) {
        homePageFragmentModule.getScenicspot_ticketing(token,pageNum,pageSize,language,n);
    }

    @Override
    public void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse response) {
        homePageFragment.getScenicspot_ticketingSuccess(response);
    }

    @Override
    public void getScenicspot_ticketingError(String e) {
        homePageFragment.getScenicspot_ticketingError(e);
    }

    @Override
    public void ExcellentRecommendation(String language) {
        homePageFragmentModule.ExcellentRecommendation(language);
    }

    /**
     * The result list uses TopBannerImgResponse, the same element type the fragment receives from
     * getTopBannerImgSuccess.
     */
    @Override
    public void ExcellentRecommendationSuccess(List<TopBannerImgResponse> list) {
        homePageFragment.ExcellentRecommendationSuccess(list);
    }

    @Override
    public void ExcellentRecommendationError(String e) {
        homePageFragment.ExcellentRecommendationError(e);
    }

    @Override
    public void queryPlatform(String platformId, String token) {
        homePageFragmentModule.queryPlatform(platformId,token);
    }

    @Override
    public void queryPlatformSuccess(PlatformResponse response) {
        homePageFragment.queryPlatformSuccess(response);
    }

    @Override
    public void queryPlatformError(String e) {
        homePageFragment.queryPlatformError(e);
    }

    /**
     * Forwards five identifiers describing a browsed product. The answer comes back as a raw
     * string, not a parsed object.
     */
    @Override
    public void browseStatistics(String productType, String productId, String planId, String platformId, String language) {
        homePageFragmentModule.browseStatistics(productType,productId,planId,platformId,language);
    }

    @Override
    public void browseStatisticsSuccess(String response) {
        homePageFragment.browseStatisticsSuccess(response);
    }

    @Override
    public void browseStatisticsError(String e) {
        homePageFragment.browseStatisticsError(e);
    }

    /**
     * Takes only the token. As with NoReadMessage, the fragment receives the response as an
     * unparsed string.
     */
    @Override
    public void readFlag(String token) {
        homePageFragmentModule.readFlag(token);
    }

    @Override
    public void readFlagSuccess(String response) {
        homePageFragment.readFlagSuccess(response);
    }

    @Override
    public void readFlagError(String e) {
        homePageFragment.readFlagError(e);
    }

    /**
     * Forwards only the token. The unread-message response reaches the fragment as a raw string
     * through NoReadMessageSuccess.
     */
    @Override
    public void NoReadMessage(String token) {
        homePageFragmentModule.NoReadMessage(token);
    }

    @Override
    public void NoReadMessageSuccess(String response) {
        homePageFragment.NoReadMessageSuccess(response);
    }

    @Override
    public void NoReadMessageError(String e) {
        homePageFragment.NoReadMessageError(e);
    }
}
