/*
 * Forwards a query for the user's releases, filtered by release type, to a module built in the
 * constructor. It passes the module's response or error message to the fragment that created this
 * presenter.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.MyReleaseResponse;
import com.demo.lijiang.module.MyReleaseModule;
import com.demo.lijiang.presenter.iPresenter.IMyReleasePresenter;
import com.demo.lijiang.view.fragment.Home.MyReleaseFragment;

public class MyReleasePresenter implements IMyReleasePresenter {

    MyReleaseFragment fragment;
    MyReleaseModule module;

    public MyReleasePresenter(MyReleaseFragment fragment){
        this.fragment = fragment;
        // The module's constructor takes the presenter first and the fragment second.
        module = new MyReleaseModule(this,fragment);
    }

    @Override
    public void queryMyRelease(String accessToken,String releaseType) {
        module.queryMyRelease(accessToken,releaseType);
    }

    @Override
    public void queryMyReleaseSuccess(MyReleaseResponse data) {
        fragment.queryMyReleaseSuccess(data);
    }

    @Override
    public void queryMyReleaseError(String msg) {
        fragment.queryMyReleaseError(msg);
    }
}
