/*
 * Success and error callbacks for fetching app version settings and for a download; only the
 * version success gets an object, and the rest get strings.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.response.findAppVersionConfigResponse;

public interface ICompanyMyFragment {

    void findAppVersionConfigSuccess(findAppVersionConfigResponse appVersionConfigResponse);

    void findAppVersionConfigError(String message);

    void downloadSuccess(String message);

    void downloadError(String message);

}
