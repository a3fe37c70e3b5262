/*
 * Map callbacks: success delivers a SportInfoResponse from the Map activity package, and failure a
 * String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;

public interface IMapFragment {
    void SportInfoSuccess(SportInfoResponse sportInfo);
    void SportInfoError(String meg);
}
