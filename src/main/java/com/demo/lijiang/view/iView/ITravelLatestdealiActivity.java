/*
 * Declares success/error pairs for loading a travel entry as a parsed response, and for
 * browse-count and like-count updates returning raw strings.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.TravelLatestdealiResponse;

public interface ITravelLatestdealiActivity {
    void queryTravelsSuccess(TravelLatestdealiResponse response);
    void queryTravelsError(String error);
    void browseCountUpSuccess(String response);
    void browseCountUpError(String error);
    void likeCountUpSuccess(String response);
    void likeCountUpError(String error);

}
