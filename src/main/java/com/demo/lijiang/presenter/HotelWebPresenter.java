/*
 * Connects HotelWebActivity to HotelWebModule for two requests: an unpaid-order check and a
 * forwarded collection request. Each raw string result or error message is relayed back to the
 * activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.HotelWebModule;
import com.demo.lijiang.presenter.iPresenter.IHotelWebPresenter;
import com.demo.lijiang.view.activity.HotelWebActivity;

public class HotelWebPresenter implements IHotelWebPresenter {
    HotelWebModule module;
    HotelWebActivity activity;



    public HotelWebPresenter(HotelWebActivity activity) {
            module=new HotelWebModule(activity,this);
            this.activity=activity;
    }

    /**
     * Takes token first and userInformationId second, and keeps that order when calling the
     * module.
     */
    @Override
    public void queryUnpaidOrder(String token,String userInformationId) {
        module.queryUnpaidOrder(token,userInformationId);
    }

    @Override
    public void queryUnpaidOrderSuccess(String unpaidOrderResponse) {
        activity.queryUnpaidOrderSuccess(unpaidOrderResponse);
    }

    @Override
    public void queryUnpaidOrderError(String e) {
        activity.queryUnpaidOrderError(e);
    }

    /**
     * All eight values are forwarded as strings in the declared order. Nothing is checked or
     * combined here, so the module receives exactly what the activity supplied.
     */
    @Override
    public void forwardCollection(String language, String token, String userInformationId, String clientIds, String oauthToken, String connectTime, String messageString, String messageType) {
        module.forwardCollection(language,token,userInformationId,clientIds,oauthToken, connectTime, messageString, messageType);
    }

    @Override
    public void forwardCollectionSuccess(String collectionResponse) {
        activity.forwardCollectionSuccess(collectionResponse);
    }

    @Override
    public void forwardCollectionError(String e) {
        activity.forwardCollectionError(e);
    }
}
