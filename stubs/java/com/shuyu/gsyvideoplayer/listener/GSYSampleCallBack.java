// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java): video playing is not rebuilt here;
// the player's events; the stand-in never prepares a video, so none is called.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
