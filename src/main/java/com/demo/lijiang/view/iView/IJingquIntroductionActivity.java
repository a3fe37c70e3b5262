/*
 * Introduction callbacks: success delivers a ProductDetailsResponse, and failure a String message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ProductDetailsResponse;

public interface IJingquIntroductionActivity {
    void getJingquIntroductionSuccess(ProductDetailsResponse productDetailsResponse);
    void getJingquIntroductionError(String meg);
}
