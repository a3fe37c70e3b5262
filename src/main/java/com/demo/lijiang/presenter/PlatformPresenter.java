/*
 * Sends a platform material query, keyed by access token and material type, to a module. It
 * forwards the module's response or error message to the platform fragment that created this
 * presenter.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.module.PlatformModule;
import com.demo.lijiang.presenter.iPresenter.IPlatformPresenter;
import com.demo.lijiang.view.fragment.Home.PlatformFragment;

public class PlatformPresenter implements IPlatformPresenter {

    PlatformFragment fragment;
    PlatformModule module;

    public PlatformPresenter(PlatformFragment fragment){
        this.fragment = fragment;
        // The module constructor takes the presenter first and the fragment second.
        module = new PlatformModule(this,fragment);
    }

    @Override
    public void queryPlatform(String accessToken, String materialType) {
        module.queryPlatform(accessToken, materialType);
    }

    @Override
    public void queryPlatformSuccess(PlatformResponse response) {
        fragment.queryPlatformSuccess(response);
    }

    @Override
    public void queryPlatformError(String msg) {
        fragment.queryPlatformError(msg);
    }
}
