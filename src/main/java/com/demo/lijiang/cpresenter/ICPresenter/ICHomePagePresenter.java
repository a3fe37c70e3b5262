/*
 * Declares the home-page contract: a paged message fetch and a top banner image fetch, each with a
 * success and an error callback, because the void fetch methods return nothing themselves.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;

import java.util.List;

//-----------------------------------------------------------------
//-----------------------      首页     ----------------------------
//-----------------------------------------------------------------

public interface ICHomePagePresenter {
    //  消息
    void getMessageS(String page,
                     String pagesize,
                     String userId,
                     String platformType);

    void getMessageSuccess(MessageNotifiReponse messageNotifiReponse);

    void getMessageError(String s);

    //  顶部广告图片
    void getTopBannerImg();

    void getTopBannerImgSuccess(List<TopBannerImgResponse> response);

    /**
     * Unlike getMessageError, this callback carries no error text to the caller.
     */
    void getTopBannerImgError();
}
