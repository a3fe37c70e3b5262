/*
 * Loads a group introduction for the video fragment. The id is wrapped in a
 * GroupIntroductionRequest and sent as a UTF-8 JSON body through the HttpFactory singleton, and
 * the raw string reply is handed to the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IVideoFragmentModule;
import com.demo.lijiang.presenter.VideoFragmentPresenter;
import com.demo.lijiang.view.fragment.VideoFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoFragmentModule implements IVideoFragmentModule {
    VideoFragmentPresenter presenter;
    VideoFragment fragment;
    /**
     * Only references are stored here, and no request runs until getGroup is called.
     */
    public VideoFragmentModule(VideoFragment fragment, VideoFragmentPresenter presenter) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void getGroup(String id) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String groupIntroductionResponse) {
                // A null reply becomes an error whose message is an empty string, so it reaches
                // the same presenter method as a failed request.
                if (groupIntroductionResponse != null) {
                    presenter.getGroupSuccess(groupIntroductionResponse);
                } else {
                    presenter.getGroupError("");
                }
            }

            @Override
            public void onError(String message) {
                presenter.getGroupError(message);
            }
        };
        GroupIntroductionRequest groupIntroductionRequest = new GroupIntroductionRequest(id);
        Gson gson = new Gson();
        String json = gson.toJson(groupIntroductionRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The context is the fragment's current activity, which is null if the fragment is
        // detached when this line runs.
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener, fragment.getActivity(), false), body);


    }
}
