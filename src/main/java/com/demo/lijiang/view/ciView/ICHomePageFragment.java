/*
 * Callbacks for two separate loads, banner images and messages, each with a success method that
 * takes the data and an error method; only the message error gets text.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;

import java.util.List;

public interface ICHomePageFragment {

    void getTopBannerImgSuccess(List<TopBannerImgResponse> mTopBannerImgResponse);

    void getTopBannerImgError();

    void getMessageSuccess(MessageNotifiReponse messageNotifiReponse);

    void getMessageError(String message);
}
