/*
 * Wires LineordersNewActivity to LineordersNewModule through the shared ILineordersPresenter
 * interface. Each request method forwards its arguments to the module unchanged, and each Success
 * or Error method hands the payload straight to the activity. The groups cover contacts, customer
 * service info, tourist routes, order checks, contact deletion, group lookup, unpaid orders, order
 * saving, browse statistics and line routes. No state is kept beyond the two references, and no
 * value is checked or transformed on the way through.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.LineordersResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.lineRouteResponse;
import com.demo.lijiang.module.LineordersNewModule;
import com.demo.lijiang.presenter.iPresenter.ILineordersPresenter;
import com.demo.lijiang.view.activity.LineordersNewActivity;

import java.util.List;

/**
 * Implements the same interface as LineordersPresenter but holds the newer activity and module
 * types, so both presenters must change together whenever ILineordersPresenter does.
 */
public class LineordersNewPresenter     implements ILineordersPresenter {

    LineordersNewActivity activity;
    LineordersNewModule module;

    /**
     * The activity is stored before the module is built, so a callback made while the module is
     * being constructed already has a view to reach.
     */
    public LineordersNewPresenter(LineordersNewActivity activity) {
        this.activity = activity;
        module = new LineordersNewModule(activity, this);
    }

    @Override
    public void Contactlist() {
        module.Contactlist();
    }

    @Override
    public void ContactlistSuccess(List<ContactlistResponse> data) {
        activity.ContactlistSuccess(data);
    }

    @Override
    public void ContactlistError(String error) {
        activity.ContactlistError(error);
    }

    /**
     * getCustomServerError carries no message, unlike the other error callbacks here.
     */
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
    public void TouristRoute(String groupcode, String itenareId) {
        module.TouristRoute(groupcode, itenareId);
    }

    @Override
    public void TouristRouteSuccess(List<TouristRouteResponse> touristRouteResponse) {
        activity.TouristRouteSuccess(touristRouteResponse);
    }

    @Override
    public void TouristRouteError(String error) {
        activity.TouristRouteError(error);
    }

    /**
     * The request is named getcheckorder, but its callbacks are named ischeckorder. The result
     * comes back as a raw String.
     */
    @Override
    public void getcheckorder(String id) {
        module.getcheckorder(id);
    }

    @Override
    public void ischeckorderSuccess(String data) {
        activity.ischeckorderSuccess(data);
    }

    @Override
    public void ischeckorderError(String error) {
        activity.ischeckorderError(error);
    }

    /**
     * Success carries no payload, so the activity must already know which contact id it asked to
     * delete. The callback names use the spelling delect.
     */
    @Override
    public void deleteContact(String id) {
        module.deleteContact(id);
    }

    @Override
    public void delectContactSuccess() {
        activity.delectContactSuccess();
    }

    @Override
    public void delectContactError(String error) {
        activity.delectContactError(error);
    }

    /**
     * Group info and unpaid-order results both come back as plain Strings; any parsing is left to
     * the activity.
     */
    @Override
    public void getGroup(String memberId) {
        module.getGroup(memberId);
    }

    @Override
    public void getGroupSuccess(String s) {
        activity.getGroupSuccess(s);
    }

    @Override
    public void getGroupError(String error) {
        activity.getGroupError(error);
    }

    @Override
    public void queryUnpaidOrder(String memberId, String groupCode) {
        module.queryUnpaidOrder(memberId, groupCode);
    }

    @Override
    public void queryUnpaidOrderSuccess(String data) {
        activity.queryUnpaidOrderSuccess(data);
    }

    @Override
    public void queryUnpaidOrderError(String error) {
        activity.queryUnpaidOrderError(error);
    }

    /**
     * Saving sends a whole LineordersResponse object as the request body and receives a
     * SaveOrderResponse on success.
     */
    @Override
    public void getsaveOrder(LineordersResponse entity) {
        module.getsaveOrder(entity);
    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse saveOrderResponse) {
        activity.getsaveOrderSuccess(saveOrderResponse);
    }

    @Override
    public void getsaveOrderError(String error) {
        activity.getsaveOrderError(error);
    }

    @Override
    public void browseStatistics(String startAddress, String endAddress, String folloType, String projectType, String userId) {
        module.browseStatistics(startAddress, endAddress, folloType, projectType, userId);
    }

    @Override
    public void browseStatisticsSuccess(String data) {
        activity.browseStatisticsSuccess(data);
    }

    @Override
    public void browseStatisticsError(String error) {
        activity.browseStatisticsError(error);
    }

    /**
     * Here the three Strings mean startPrice, endPrice and lineAreaid. LineordersPresenter sends
     * uid, categoryId and lineAreaid in the same positions, so the interface method accepts either
     * meaning.
     */
    @Override
    public void lineRoute(String startPrice, String endPrice, String lineAreaid) {
        module.lineRoute(startPrice, endPrice, lineAreaid);
    }

    @Override
    public void lineRouteSuccess(lineRouteResponse lineRouteResponses) {
        activity.lineRouteSuccess(lineRouteResponses);
    }

    @Override
    public void lineRouteError(String error) {
        activity.lineRouteError(error);
    }
}
