package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.MyReleaseResponse;

public interface IMyReleasePresenter {

    /**
     * Paged query of the user's own releases by status and offset.
     */
    void queryMyRelease(String status,String offset);
    void queryMyReleaseSuccess(MyReleaseResponse data);
    void queryMyReleaseError(String msg);
}
