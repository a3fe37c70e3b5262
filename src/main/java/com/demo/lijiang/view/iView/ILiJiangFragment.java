/*
 * Callback contract for a page that loads several independent sections, each with its own success
 * and failure pair. Most successes deliver Lists of response objects. The browse-times result is a
 * single object, and browse statistics arrive as a plain String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.BrowseTimesResponse;
import com.demo.lijiang.entity.response.IntoLijiangTopItemResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;

import java.util.List;

public interface ILiJiangFragment {
    void getIntoLijiangTopItemSuccess(List<IntoLijiangTopItemResponse> introductionResponses);
    void getIntoLijiangTopItemError(String meg);
    void getTopBannerImgSuccess(List<TopBannerImgResponse> topBannerImgResponse);
    /**
     * The only failure callback in this contract without a message argument.
     */
    void getTopBannerImgError();
    void ScenicspotsSuccess(List<ScenicspotsResponse> scenicspotsResponse);
    void ScenicspotsError(String meg);
    void ThematicroutesSuccess(List<ThematicroutesResponse> thematicroutesResponse);
    void ThematicroutesError(String meg);
    void BrowseTimesSuccess(BrowseTimesResponse browseTimesResponses);
    void BrowseTimesError(String meg);
    /**
     * Takes a List of ProductDetailsResponses, a different type from the ProductDetailsResponse
     * used by other contracts.
     */
    void ProductdetailsSuccess(List<ProductDetailsResponses> productDetailsResponses);
    void ProductdetailsError(String meg);
    void browseStatisticsSuccess(String dark);
    void browseStatisticsError(String meg);
}
