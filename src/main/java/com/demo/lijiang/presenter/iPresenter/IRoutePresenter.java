/*
 * Declares a route query by status, type, loginId and eqId, answered with RouteResponse.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.RouteResponse;

public interface IRoutePresenter {
    void Route(String status, String type, String loginId, String eqId);
    void RouteSuccess(RouteResponse data);
    void RouteError(String msg);
}
