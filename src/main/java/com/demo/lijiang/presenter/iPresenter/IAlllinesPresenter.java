/*
 * Declares one route query with RouteResponse and message callbacks. All five of its parameters,
 * paging values included, are Strings.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.RouteResponse;

public interface IAlllinesPresenter {
    void RouteSuccess(RouteResponse response);

    void RouteError(String msg);

    void Route(String size, String page, String category, String category_id, String is_like);

}
