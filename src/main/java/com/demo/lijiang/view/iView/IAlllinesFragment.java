/*
 * The success callback receives a route response, and the failure callback receives a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.RouteResponse;

public interface IAlllinesFragment {
    void RouteSuccess(RouteResponse passageResponses);
    void RouteError(String meg);

}
