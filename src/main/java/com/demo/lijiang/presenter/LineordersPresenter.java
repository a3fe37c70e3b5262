/*
 * Wires LineordersActivity to LineordersModule through ILineordersPresenter, the same interface as
 * LineordersNewPresenter. Request methods forward their arguments to the module unchanged, and
 * each Success or Error method hands its payload directly to LineordersActivity. The groups cover
 * contacts, customer service, tourist routes, order checks, contact deletion, groups, unpaid
 * orders, saving orders, browse statistics and line routes. Apart from its three fields the
 * presenter keeps no state and does no checking, so nulls and empty strings pass straight through.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.LineordersResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.lineRouteResponse;
import com.demo.lijiang.module.LineordersModule;
import com.demo.lijiang.presenter.iPresenter.ILineordersPresenter;
import com.demo.lijiang.view.activity.LineordersActivity;
import com.demo.lijiang.view.activity.LineordersNewActivity;

import java.util.List;

public class LineordersPresenter implements ILineordersPresenter {

    LineordersActivity activity;
    LineordersNewActivity activitys;
    LineordersModule module;

    /**
     * The activity field is set before the module is constructed. The module receives the same
     * activity and this presenter.
     */
    public LineordersPresenter(LineordersActivity activity) {
        this.activity = activity;
        module = new LineordersModule(activity, this);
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

    @Override
    public void getCustomServer() {
        module.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        activity.getCustomServerSuccess(customerServerInfoResponse);
    }

    /**
     * The error callback for customer service info has no message argument.
     */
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
     * The check result is passed on as a raw String for the activity to interpret.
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

    @Override
    public void deleteContact(String id) {
        module.deleteContact(id);
    }

    /**
     * Deletion success carries no payload, so the activity has to track which contact id it
     * removed.
     */
    @Override
    public void delectContactSuccess() {
        activity.delectContactSuccess();
    }

    @Override
    public void delectContactError(String error) {
        activity.delectContactError(error);
    }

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
     * The whole LineordersResponse is handed to the module; a SaveOrderResponse comes back on
     * success.
     */
    @Override
    public void getsaveOrder(LineordersResponse entity) {
        module.getsaveOrder(entity);
    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse saveOrderResponse) {
        activity.getsaveOrderSuccess(saveOrderResponse);
    }

    /**
     * Although the parameter is named data, it arrives through the error path and is forwarded to
     * the activity's error handler.
     */
    @Override
    public void getsaveOrderError(String data) {
        activity.getsaveOrderError(data);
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
     * The first two Strings here are uid and categoryId. LineordersNewPresenter sends price bounds
     * in the same slots, so callers must know which presenter they hold.
     */
    @Override
    public void lineRoute(String uid, String categoryId, String lineAreaid) {
        module.lineRoute(uid, categoryId, lineAreaid);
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
