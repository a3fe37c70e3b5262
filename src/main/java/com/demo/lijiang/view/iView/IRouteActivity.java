/*
 * Declares a route-query success callback with its RouteResponse and an error callback with a
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.RouteResponse;

public interface IRouteActivity {
    void RouteSuccess(RouteResponse response);
    void RouteError(String error);

}
