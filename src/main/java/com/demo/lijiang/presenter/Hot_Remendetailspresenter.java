/*
 * Connects Hot_RemendetailsActivity to Hot_Remendetailmodule for two requests: loading customer
 * service info and checking for an unpaid order. Each request goes to the module. The module's
 * results return through the Success and Error methods, which hand them to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.module.Hot_Remendetailmodule;
import com.demo.lijiang.presenter.iPresenter.IHot_Remendetailspresenter;
import com.demo.lijiang.view.activity.Hot_RemendetailsActivity;

/**热门推荐详情
 */
public class Hot_Remendetailspresenter implements IHot_Remendetailspresenter{
    private Hot_RemendetailsActivity hot_remendetailsActivity;
    private Hot_Remendetailmodule hot_remendetailmodule;
    /**
     * Stores the activity first, then builds the module with this presenter and that activity. The
     * activity field is therefore set before the module holds any reference.
     */
    public Hot_Remendetailspresenter(Hot_RemendetailsActivity iHot_remendetails) {
        this.hot_remendetailsActivity = iHot_remendetails;
        hot_remendetailmodule = new Hot_Remendetailmodule(this,hot_remendetailsActivity);
    }

    @Override
    public void getCustomServer() {
        hot_remendetailmodule.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        hot_remendetailsActivity.getCustomServerSuccess(customerServerInfoResponse);
    }

    /**
     * Carries no message, unlike queryUnpaidOrderError, so the activity learns only that the
     * lookup failed.
     */
    @Override
    public void getCustomServerError() {
        hot_remendetailsActivity.getCustomServerError();
    }

    @Override
    public void queryUnpaidOrder(String userInformationId, String token) {
        hot_remendetailmodule.queryUnpaidOrder(userInformationId,token);
    }

    @Override
    public void queryUnpaidOrderSuccess(String unpaidOrderResponse) {
        hot_remendetailsActivity.queryUnpaidOrderSuccess(unpaidOrderResponse);
    }

    @Override
    public void queryUnpaidOrderError(String e) {
        hot_remendetailsActivity.queryUnpaidOrderError(e);
    }
}
