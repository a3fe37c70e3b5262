/*
 * Declares seven request operations, each followed by its own success callback carrying a result
 * and its own error callback. Together they cover top items, banner images, themed routes, scenic
 * spots, product details and two browse counters. The interface holds no state and fixes no call
 * order. Every parameter is a String, including page and size, so callers pass numbers as text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.BrowseTimesResponse;
import com.demo.lijiang.entity.response.IntoLijiangTopItemResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;

import java.util.List;

public interface ILijiangPresenter {

    void getIntoLijiangTopItem();
    void getIntoLijiangTopItemSuccess(List<IntoLijiangTopItemResponse> data);
    void getIntoLijiangTopItemError(String msg);

    void getTopBannerImg(String typeId);
    void  getTopBannerImgSuccess(List<TopBannerImgResponse> data);
    /**
     * Unlike the other error callbacks here, this one takes no message, so the implementer gets no
     * failure text.
     */
    void getTopBannerImgError();


    void thematicroute(String typeId, String page, String size);
    void ThematicroutesSuccess(List<ThematicroutesResponse> data);
    void ThematicroutesError(String msg);

    void Scenicspots(String typeId, String typeId01);
    void ScenicspotsSuccess(List<ScenicspotsResponse> data);
    void ScenicspotsError(String msg);

    void Productdetails(String typeId,String page, String size,String equipment_type, String user_id);
    void ProductdetailsSuccess(List<ProductDetailsResponses> data);
    void ProductdetailsError(String msg);

    void browseTimes(String eqId,String type);
    void BrowseTimesSuccess(BrowseTimesResponse data);
    void BrowseTimesError(String msg);

    void browseStatistics(String eqId,String type,String equipment_type,String serial_number,String user_id);
    void browseStatisticsSuccess(String data);
    void browseStatisticsError(String msg);

}
