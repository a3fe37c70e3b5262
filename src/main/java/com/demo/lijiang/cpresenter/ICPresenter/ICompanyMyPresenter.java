/*
 * Declares the company "my" screen contract. It has a version-config lookup and a download lookup,
 * and each one reports through its own success and error callback.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.response.findAppVersionConfigResponse;

//-----------------------------------------------------------------
//-----------------------   公司我的    ----------------------------
//-----------------------------------------------------------------

public interface ICompanyMyPresenter {

    // 版本号更新
    void findAppVersionConfig(String findAppVersionConfig);

    void findAppVersionConfigSuccess(findAppVersionConfigResponse findAppVersionConfigResponse);

    void findAppVersionConfigError(String s);

    // 下载地址
    void getdownload(String getCountryCode);

    /**
     * The download result comes back as a single string rather than a response object.
     */
    void getdownloadSuccess(String s);

    void getdownloadError(String s);

}
