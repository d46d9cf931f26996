/*
 * Plays the video at the "url" intent extra full screen with a GSYVideoPlayer and handles rotation
 * around it. init sets player options, starts playback and wires the back, fullscreen and lock
 * controls. The prepared callback sets isPlay and turns rotation on. The lifecycle methods pause,
 * resume and release through the current player, and isPlay and isPause decide whether a
 * configuration change reaches the player.
 */
package com.jz.community.moduleorigin.evaluate.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.jz.community.moduleorigin.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 视频播放界面
 */
public class VideoPlayActivity extends AppCompatActivity {
    public StandardGSYVideoPlayer videoPlayer;
    /**
     * Rotation helper; disabled until the video is prepared and whenever the screen lock is on.
     */
    private OrientationUtils orientationUtils;
    private boolean isPlay;             // 是否播放
    private boolean isPause;            //是否暂停

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.activity_video_play);
        init();
    }

    private void init() {
        videoPlayer = findViewById(R.id.videoPlayer);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // 优化设置
        VideoOptionModel videoOption1 = new VideoOptionModel(1, "rtsp_transport", "tcp");
        // The options are set on the shared manager instance before setUp, so they are in place
        // when playback starts below.
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOption1);
        list.add(new VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
        list.add(new VideoOptionModel(1, "allowed_media_types", "video")); //根据媒体类型来配置
        list.add(new VideoOptionModel(1, "timeout", 20000));  // 设置连接时间，单位ms
        list.add(new VideoOptionModel(1, "buffer_size", 1316)); // 设置缓存大小，1080p可将值调大
        list.add(new VideoOptionModel(1, "infbuf", 1)); //  无限读
        list.add(new VideoOptionModel(1, "analyzemaxduration", 100));
        list.add(new VideoOptionModel(1, "probesize", 10240));
        list.add(new VideoOptionModel(1, "flush_packets", 1));
        list.add(new VideoOptionModel(4, "packet-buffering", 0));
        GSYVideoManager.instance().setOptionModelList(list);
        // The title is blank here and the title view is hidden just below.
        videoPlayer.setUp(getIntent().getStringExtra("url"), true, "");

        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.startPlayLogic();
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(v -> VideoPlayActivity.this.finish());
        //设置全屏按键功能，这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation is resolved first, then the player switches into its fullscreen window.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(VideoPlayActivity.this, false, true);
            }
        });

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation is enabled only once the video is prepared, undoing the disabled state
                // set in init.
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // On leaving fullscreen, calls backToProtVideo to reset orientation.
                    orientationUtils.backToProtVideo();
                }
            }
        });
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking disables rotation and unlocking re-enables it.
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true);
    }


    @Override
    protected void onPause() {
        // getCurrentPlayer is used so that the fullscreen player is paused when it is the one
        // showing.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        // isPause feeds onConfigurationChanged, so rotations while paused are not passed to the
        // player.
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A prepared player releases itself; otherwise the manager releases any pending playback.
        if (isPlay) {
            videoPlayer.getCurrentPlayer().release();
        } else {
            GSYVideoManager.releaseAllVideos();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after the video is prepared and while the activity is not paused.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, false);
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // When backFromWindowFull returns true, the press only leaves fullscreen and the activity
        // stays open; otherwise the activity finishes as usual.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
