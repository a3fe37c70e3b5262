/*
 * Backs FoundFragment through FoundModule for two actions. The first uploads the selected
 * LocalMedia images and is answered with an array of image URLs; the second saves a topic made of
 * user id, title and content. Results and errors go back to the fragment unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.FoundModule;
import com.demo.lijiang.presenter.iPresenter.IFoundPresenter;
import com.demo.lijiang.view.fragment.PartyMember.FoundFragment;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FoundPresenter implements IFoundPresenter {
    FoundFragment fragment;
    FoundModule module;

    public FoundPresenter(FoundFragment fragment) {
        this.fragment = fragment;
        // The module receives the fragment rather than an activity, together with this presenter.
        this.module = new FoundModule(fragment, this);
    }

    @Override
    public void uploadingCommentImg(List<LocalMedia> list) {
        module.uploadingCommentImg(list);
    }

    @Override
    public void uploadingCommentImgSuccess(String[] imgUrl) {
        fragment.uploadingCommentImgSuccess(imgUrl);
    }

    @Override
    public void uploadingCommentImgError(String error) {
        fragment.uploadingCommentImgError(error);
    }

    /**
     * Title and content are passed as given; no empty-string check happens here.
     */
    @Override
    public void saveGovTopic(String userId, String topicTitle, String topicContent) {
        module.saveGovTopic(userId, topicTitle, topicContent);
    }

    @Override
    public void saveGovTopicSuccess(String message) {
        fragment.saveGovTopicSuccess(message);
    }

    @Override
    public void saveGovTopicError(String error) {
        fragment.saveGovTopicError(error);
    }
}
