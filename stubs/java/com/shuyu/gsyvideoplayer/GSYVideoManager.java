// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java): video playing is not rebuilt here;
// it keeps the player options; no player is ever in full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** Stops any playback that has begun; the stand-in plays none. */
    public static void releaseAllVideos() {
    }

    /** True if a full-screen player was closed; the stand-in never opens one. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
