/*
 * Release-query callbacks: success delivers a MyReleaseResponse, and failure a String message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.MyReleaseResponse;

public interface IMyReleaseFragment {
    void queryMyReleaseSuccess(MyReleaseResponse myReleaseResponse);
    void queryMyReleaseError(String meg);
}
