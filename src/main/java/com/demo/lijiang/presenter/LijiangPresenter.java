/*
 * Connects the Lijiang travel fragment to its data module. Each request method hands its arguments
 * unchanged to LijiangMoudle, and each Success or Error method passes its result or message
 * straight to LiJiangFragment. Requests and callbacks come in seven groups that share a name: top
 * items, product details, scenic spots, thematic routes, banner images, browse statistics and
 * browse counts. The presenter holds no state beyond the two references and does no checking or
 * conversion, so null, empty or malformed values reach the module or fragment unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.BrowseTimesResponse;
import com.demo.lijiang.entity.response.IntoLijiangTopItemResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.module.LijiangMoudle;
import com.demo.lijiang.presenter.iPresenter.ILijiangPresenter;
import com.demo.lijiang.view.fragment.Travel.LiJiangFragment;

import java.util.List;

public class LijiangPresenter implements ILijiangPresenter {

    /**
     * Built once in the constructor and used only by the outgoing request methods.
     */
    private LijiangMoudle lijiangMoudle;
    /**
     * Receives every result and error message; no callback checks it for null before use.
     */
    private LiJiangFragment liJiangFragment;

    /**
     * The module is built before the fragment field is set. Anything the module constructor calls
     * back on this presenter would therefore still see liJiangFragment as null.
     */
    public LijiangPresenter(LiJiangFragment liJiangFragment) {
        lijiangMoudle = new LijiangMoudle(liJiangFragment, this);
        this.liJiangFragment = liJiangFragment;
    }

    @Override
    public void getIntoLijiangTopItem() {
        lijiangMoudle.getIntoLijiangTopItem();
    }

    @Override
    public void getIntoLijiangTopItemSuccess(List<IntoLijiangTopItemResponse> intoLijiangTopItemResponses) {
        liJiangFragment.getIntoLijiangTopItemSuccess(intoLijiangTopItemResponses);
    }

    @Override
    public void getIntoLijiangTopItemError(String error) {
        liJiangFragment.getIntoLijiangTopItemError(error);
    }

    /**
     * Paging values travel as Strings in the order currentPage, pageSize, followed by id, name and
     * producttype.
     */
    @Override
    public void Productdetails(String currentPage, String pageSize, String id, String name, String producttype) {
        lijiangMoudle.Productdetails(currentPage, pageSize, id, name,producttype);
    }

    @Override
    public void ProductdetailsSuccess(List<ProductDetailsResponses> productDetailsResponses) {
        liJiangFragment.ProductdetailsSuccess(productDetailsResponses);
    }

    @Override
    public void ProductdetailsError(String error) {
        liJiangFragment.ProductdetailsError(error);
    }

    @Override
    public void Scenicspots(String seriesId, String type) {
        lijiangMoudle.Scenicspots(seriesId, type);
    }

    @Override
    public void ScenicspotsSuccess(List<ScenicspotsResponse> scenicspotsResponse) {
    liJiangFragment.ScenicspotsSuccess(scenicspotsResponse);

    }

    @Override
    public void ScenicspotsError(String error) {
    liJiangFragment.ScenicspotsError(error);
    }

    /**
     * This request takes its paging Strings the other way round from Productdetails (pageSize
     * before currentPage), so check the argument order when calling either.
     */
    @Override
    public void thematicroute(String routetype, String pageSize, String currentPage) {
    lijiangMoudle.thematicroute(routetype, pageSize, currentPage);

    }

    @Override
    public void ThematicroutesSuccess(List<ThematicroutesResponse> thematicroutesResponse) {
        liJiangFragment.ThematicroutesSuccess(thematicroutesResponse);
    }

    @Override
    public void ThematicroutesError(String error) {
        liJiangFragment.ThematicroutesError(error);
    }

    @Override
    public void getTopBannerImg(String type) {
    lijiangMoudle.getTopBannerImg(type);
    }

    @Override
    public void getTopBannerImgSuccess(List<TopBannerImgResponse> topBannerImgResponse) {
        liJiangFragment.getTopBannerImgSuccess(topBannerImgResponse);
    }

    /**
     * Unlike the other error callbacks, this one carries no message, so the fragment only learns
     * that the banner request failed, not why.
     */
    @Override
    public void getTopBannerImgError() {
        liJiangFragment.getTopBannerImgError();
    }

    /**
     * Five Strings are forwarded in order. The success and error callbacks each relay a single
     * String.
     */
    @Override
    public void browseStatistics(String startAddress, String endAddress, String folloType, String projectType, String userId) {
        lijiangMoudle.browseStatistics(startAddress, endAddress, folloType,projectType, userId);
    }

    @Override
    public void browseStatisticsSuccess(String data) {
        liJiangFragment.browseStatisticsSuccess( data);
    }

    @Override
    public void browseStatisticsError(String data) {
        liJiangFragment.browseStatisticsError(data);
    }

    /**
     * The result arrives as one BrowseTimesResponse object rather than a list.
     */
    @Override
    public void browseTimes(String folloType, String userId) {
        lijiangMoudle.browseTimes(folloType, userId);
    }

    @Override
    public void BrowseTimesSuccess(BrowseTimesResponse browseTimesResponse) {
        liJiangFragment.BrowseTimesSuccess(browseTimesResponse);
    }

    @Override
    public void BrowseTimesError(String error) {
        liJiangFragment.BrowseTimesError(error);
    }


}
