/*
 * Plays the official video whose address is fetched from the presenter with a fixed config key.
 * initData starts the request and finds the player; getGroupSuccess prepares the player with the
 * address and a Glide thumbnail. When NetworkUtil reports status 1 it also opens fullscreen and
 * starts playback. All videos are released on pause and on every visibility change.
 */
package com.demo.lijiang.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.presenter.VideoFragmentPresenter;
import com.demo.lijiang.utils.NetworkUtil;
import com.demo.lijiang.view.iView.IVideoFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * @Description:视频
 */

public class VideoFragment extends BaseFragment implements IVideoFragment {

    private VideoFragmentPresenter presenter;
    private JCVideoPlayerStandard jcVideoPlayerStandard;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_video, null);

    }

    // 懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches call releaseAllVideos, so any visibility change, shown or hidden, stops
        // playback.
        if (isVisibleToUser && jcVideoPlayerStandard != null) {
            JCVideoPlayer.releaseAllVideos();

        }else {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void initData() {

        presenter = new VideoFragmentPresenter(this);
        presenter.getGroup("official.website.video.address");
         // The player is looked up after the request starts; getGroupSuccess uses this field, so
         // it must be set before that callback runs.
         jcVideoPlayerStandard = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);
    }

    @Override
    public void initView() {

    }

    @Override
    public void getGroupSuccess(String ggfile) {
        // Only network status 1 leads to fullscreen and automatic start; any other status just
        // prepares the inline player.
        if(NetworkUtil.getNetWorkStatus(getActivity()) ==1){
            jcVideoPlayerStandard.setUp(ggfile, 0, "");
            Glide.with(this).load(ggfile).into(jcVideoPlayerStandard.thumbImageView);
            JCVideoPlayerStandard.startFullscreen(getActivity(), JCVideoPlayerStandard.class, ggfile, "");
            // Clicking the start button programmatically begins playback on the inline player.
            jcVideoPlayerStandard.startButton.performClick();
        }else{
            jcVideoPlayerStandard.setUp(ggfile, 0, "");
            Glide.with(this).load(ggfile).into(jcVideoPlayerStandard.thumbImageView);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void getGroupError(String message) {

    }
}
