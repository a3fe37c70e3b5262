/*
 * Connects ImpressionLijiangActivity to ImpressionLijiangModule for two requests: customer service
 * info, and product details by itinerary id. Each result or error message is relayed to the
 * activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.module.ImpressionLijiangModule;
import com.demo.lijiang.presenter.iPresenter.IImpressionLijiangPresenter;
import com.demo.lijiang.view.activity.ImpressionLijiangActivity;

public class ImpressionLijiangPresenter implements IImpressionLijiangPresenter {
    ImpressionLijiangActivity activity;
    ImpressionLijiangModule module;
    /**
     * The activity is stored first, then the module is built, taking this presenter before the
     * activity in its argument order.
     */
    public ImpressionLijiangPresenter(ImpressionLijiangActivity activity) {
        this.activity=activity;
        module=new ImpressionLijiangModule(this,activity);
    }



    @Override
    public void getCustomServer() {
        module.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        activity.getCustomServerSuccess(customerServerInfoResponse);
    }

    @Override
    public void getCustomServerError() {
        activity.getCustomServerError();
    }

    @Override
    public void getProductDetails(String itineraryId) {
        module.getProductDetails(itineraryId);
    }

    @Override
    public void getProductDetailsSuccess(ProductDetailsResponse productDetailsResponse) {
        activity.getProductDetailsSuccess(productDetailsResponse);
    }

    /**
     * The module reports through the name geProductDetailsError, while the activity's handler is
     * getProductDetailsError. Both names must be kept in step if either is renamed.
     */
    @Override
    public void geProductDetailsError(String e) {
        activity.getProductDetailsError(e);
    }
}
