/*
 * Declares a travels-list success callback with its TravelsListResponse and an error callback with
 * text.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.TravelsListResponse;

public interface ITouristtravelsFragment {

    void queryTravelsListSuccess(TravelsListResponse response);
    void queryTravelsListError(String error);
}
