/*
 * Connects the company home page fragment to its module. Request methods pass their arguments
 * straight to the module, and the success and error methods hand each result to the fragment
 * unchanged. Two flows run through it: top banner images and paged message notifications. No state
 * is kept beyond the two references.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.CHomePageModule;
import com.demo.lijiang.cpresenter.ICPresenter.ICHomePagePresenter;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.view.company.cfragment.CHomePageFragment;

import java.util.List;

public class CHomePagePresenter implements ICHomePagePresenter {

    CHomePageModule module;
    CHomePageFragment fragment;

    /**
     * The fragment is stored before the module is built, so a callback made while the module is
     * constructed already finds a non-null fragment.
     */
    public CHomePagePresenter(CHomePageFragment fragment){
        this.fragment = fragment;
        module = new CHomePageModule(this,fragment);
    }

    @Override
    public void getTopBannerImg() {
        module.getTopBannerImg();
    }

    @Override
    public void getTopBannerImgSuccess(List<TopBannerImgResponse> list) {
        fragment.getTopBannerImgSuccess(list);
    }

    @Override
    public void getTopBannerImgError() {
        fragment.getTopBannerImgError();
    }

    @Override
    public void getMessageS(String userId, String notificationTypeId, String is_read, String currentPage) {
        module.getMessageS(userId,notificationTypeId,is_read,currentPage);
    }

    @Override
    public void getMessageSuccess(MessageNotifiReponse message) {
        fragment.getMessageSuccess(message);
    }

    @Override
    public void getMessageError(String error) {
        fragment.getMessageError(error);
    }
}
