/*
 * Sends the found-section requests of a party-member fragment to the server and passes each
 * outcome to a presenter. uploadingCommentImg packs compressed photos into one multipart form and
 * posts it. saveGovTopic serializes content, an image URL string and a user id to JSON and posts
 * that. Each method builds an anonymous listener whose onNext and onError forward to the matching
 * success or error method of the presenter, and wraps it in an HttpProgressSubscriber tied to the
 * fragment's host activity.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.saveGovTopicRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IFoundModule;
import com.demo.lijiang.presenter.FoundPresenter;
import com.demo.lijiang.view.fragment.PartyMember.FoundFragment;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FoundModule implements IFoundModule {
    /**
     * Supplies the host activity via getActivity(), which Android returns as null while the
     * fragment is detached, so both requests should be issued while it is attached.
     */
    FoundFragment fragment;
    FoundPresenter presenter;

    public FoundModule(FoundFragment fragment, FoundPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void uploadingCommentImg(List<LocalMedia> photos) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String[]>() {
            @Override
            public void onNext(String[] strings) {
                presenter.uploadingCommentImgSuccess(strings);
            }

            @Override
            public void onError(String error) {
                presenter.uploadingCommentImgError(error);
            }
        };
        RequestBody body;
        // FORM type makes the body multipart/form-data; if photos is empty, no part is added and
        // OkHttp's build() throws IllegalStateException.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // every compressed image goes into its own "file" part
        for (int i = 0; i < photos.size(); i++) {
            // Uses the compressed copy rather than the original, so each LocalMedia must already
            // carry a compress path; a null path makes new File throw NullPointerException.
            File file = new File(photos.get(i).getCompressPath());
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
            Log.e("file", file.getName());
        }
        body = builder.build();
        HttpFactory.getInstance().uploadImg(
                new HttpProgressSubscriber<String[]>(listener, fragment.getActivity(), false),
                body);
    }

    @Override
    public void saveGovTopic(String content, String imgUrl, String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.saveGovTopicSuccess(s);
            }

            @Override
            public void onError(String error) {
                presenter.saveGovTopicError(error);
            }
        };
        saveGovTopicRequest body_ = new saveGovTopicRequest(content, imgUrl, userId);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().saveGovTopic(
                new HttpProgressSubscriber<String>(listener, fragment.getActivity(), false),
                requestBody);
    }
}
