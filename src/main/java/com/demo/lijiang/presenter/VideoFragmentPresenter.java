/*
 * Relays a group request that carries a token from the video fragment to its module, and sends the
 * returned string or error message straight back to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.VideoFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IVideoFragmentPresenter;
import com.demo.lijiang.view.fragment.VideoFragment;

public class VideoFragmentPresenter implements IVideoFragmentPresenter {
    VideoFragment fragment;
    VideoFragmentModule module;
    public VideoFragmentPresenter(VideoFragment fragment){
        this.fragment = fragment;
        // The module takes the fragment and this presenter, and reports its results back through
        // getGroupSuccess or getGroupError.
        this.module = new VideoFragmentModule(fragment,this);
    }
    @Override
    public void getGroup(String token) {
        module.getGroup(token);
    }

    @Override
    public void getGroupSuccess(String data) {
        fragment.getGroupSuccess(data);
    }

    @Override
    public void getGroupError(String msg) {
        fragment.getGroupError(msg);
    }
}
