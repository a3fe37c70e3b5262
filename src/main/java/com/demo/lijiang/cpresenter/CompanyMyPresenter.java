/*
 * Drives two flows for CompanyMyFragment: fetching the app version configuration for a version
 * type, and downloading from a URL. Requests go to the module, and each success or error value
 * goes to the fragment unchanged.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.CompanyMyModule;
import com.demo.lijiang.cpresenter.ICPresenter.ICompanyMyPresenter;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.view.company.cfragment.CompanyMyFragment;

public class CompanyMyPresenter implements ICompanyMyPresenter {

    CompanyMyModule module;
    CompanyMyFragment fragment;

    public CompanyMyPresenter(CompanyMyFragment fragment) {
        this.fragment = fragment;
        module = new CompanyMyModule(this,fragment);
    }

    @Override
    public void findAppVersionConfig(String versionType) {
        module.findAppVersionConfig(versionType);
    }

    @Override
    public void findAppVersionConfigSuccess(findAppVersionConfigResponse result) {
        fragment.findAppVersionConfigSuccess(result);
    }

    @Override
    public void findAppVersionConfigError(String error) {
        fragment.findAppVersionConfigError(error);
    }

    @Override
    public void getdownload(String url) {
        module.getdownload(url);
    }

    /**
     * Forwards to the fragment's downloadSuccess, whose name drops the get prefix; the error path
     * maps to downloadError in the same way.
     */
    @Override
    public void getdownloadSuccess(String result) {
        fragment.downloadSuccess(result);
    }

    @Override
    public void getdownloadError(String error) {
        fragment.downloadError(error);
    }
}
