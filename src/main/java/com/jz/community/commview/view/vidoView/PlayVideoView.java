/*
 * Wraps a TXVodPlayer in an inflated layout holding the video surface, a play icon, a loading
 * spinner, elapsed and total time labels and a seek bar. Before startPlay a caller must supply the
 * player, through the three-argument constructor or setmLivePlayer, and a VideoInfo through
 * addVideoInfo, because startPlay uses both without null checks. The first tap on the play icon
 * configures and starts the player. Later taps toggle pause and resume through the shared
 * mVideoPlay and mVideoPause flags. Player callbacks arrive in onPlayEvent, which hides the
 * spinner, feeds millisecond progress to the seek bar and labels, and forces a pause when playback
 * ends or the network drops.
 */
package com.jz.community.commview.view.vidoView;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jz.community.commview.R;
import com.jz.community.commview.utils.SHelper;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PlayVideoView extends LinearLayout implements ITXVodPlayListener {
    //视频播放
    private TXVodPlayer mLivePlayer;
    private TXVodPlayConfig mPlayConfig;
    /**
     * Render target handed to the player in getPlayUrl before playback starts.
     */
    public TXCloudVideoView mPlayerView;

    /**
     * True once getPlayUrl has started the stream; handlePlayStatus uses it to choose between
     * starting the URL and toggling pause.
     */
    private boolean mVideoPlay = false;
    /**
     * True while the player is paused; handlePauseAndResume reads it to choose its direction and
     * then flips it.
     */
    private boolean mVideoPause = false;

    //播放进度
    private int progress, duration, playable;
    /**
     * Must be set through addVideoInfo before startPlay, which reads its URL directly.
     */
    private VideoInfo videoInfo;

    //视图控件
    public RelativeLayout playLayout;
    public LinearLayout playProgress;
    private CircularProgressBar playProgressbar;
    public ImageView showPlayVideoIv;
    public TextView progressTime;
    public TextView progressTimeDuration;
    public SeekBar mSeekBar;

    public PlayVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The two XML constructors leave the player null, so this has to run before startPlay when the
     * view is inflated from a layout.
     */
    public void setmLivePlayer(TXVodPlayer mLivePlayer) {
        this.mLivePlayer = mLivePlayer;
    }

    public void addVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    private void initViews() {
        // Attaches the layout to this view; every findViewById lookup below depends on it.
        inflate(getContext(), R.layout.comm_video_play_layout, this);
        mPlayerView = findViewById(R.id.video_view);
        mSeekBar = findViewById(R.id.seekbar);
        progressTime = findViewById(R.id.progressTime);
        progressTimeDuration = findViewById(R.id.progressTimeDuration);
        showPlayVideoIv = findViewById(R.id.show_play_video_iv);
        playLayout = findViewById(R.id.play_layout);
        playProgress = findViewById(R.id.play_progress);
        playProgressbar = findViewById(R.id.play_progressbar);

        //配置播放器
        mPlayConfig = new TXVodPlayConfig();

        //设置点击事件
        setOnClickBtn();
        // Has to run after mPlayConfig is created, since it writes into that object.
        setPlatConfig();
    }

    /**
     * Points the player cache at a txcache folder under external storage and caps it at 100 items;
     * the config reaches the player only when getPlayUrl calls setConfig.
     */
    private void setPlatConfig() {
        //cache缓存设置
        mPlayConfig.setCacheFolderPath(getInnerSDCardPath() + "/txcache");
        mPlayConfig.setMaxCacheItems(100);
    }

    public PlayVideoView(Context context, TXVodPlayer mLivePlayer) {
        super(context);
        this.mLivePlayer = mLivePlayer;
        initViews();
    }


    /**
     * Returns the external storage root, which setPlatConfig uses as the base of the cache folder.
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private void setOnClickBtn() {
        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        playLayout.setOnClickListener(v -> {
            showVideoProgress();
        });

        playProgress.setLongClickable(true);

        // The same icon both starts playback the first time and toggles pause afterwards.
        showPlayVideoIv.setOnClickListener(v -> startPlay());
    }

    /**
     * While the user drags, only the elapsed label changes; the player seeks only when the finger
     * is released.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is in milliseconds because setPlayMax sets the seek bar's max to the
            // duration in ms, so 75000 becomes 75 s and shows "01:15/".
            progressTime.setText(String.format("%02d:%02d/", (progress / 1000) / 60, (progress / 1000) % 60));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mLivePlayer != null) {
                // seek takes seconds, so a seek bar position of 75000 ms is sent as 75.0.
                mLivePlayer.seek(seekBar.getProgress() / 1000.0F);
            }
        }
    };

    /***
     * 显示视频的时间
     */
    private void showVideoProgress() {
        SHelper.vis(playProgress);
    }

    /***
     * 视频播放事件
     */
    public void startPlay() {
        SHelper.gone(showPlayVideoIv);
        // Hides the play icon first; videoInfo must already be set or this call fails.
        handlePlayStatus(videoInfo.getUrl());
    }

    private void handlePlayStatus(String play_url) {
        // Once a stream is started a tap only pauses or resumes; otherwise the URL is loaded from
        // scratch.
        if (mVideoPlay) {
            handlePauseAndResume();
        } else {
            getPlayUrl(play_url);
        }
    }

    private void getPlayUrl(String play_url) {
        // The spinner stays visible until the first PLAY_EVT_PLAY_BEGIN or progress event hides
        // it.
        SHelper.vis(playProgressbar);

        // View, listener and config are attached before startPlay so the first callbacks and cache
        // settings apply to this stream.
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setVodListener(this); //设置点播回调
        mLivePlayer.setConfig(mPlayConfig);

        mLivePlayer.startPlay(play_url);   //开始播放

        // Set only after startPlay, so the next tap toggles pause instead of restarting.
        mVideoPlay = true;
    }

    /**
     * Callers force a direction by presetting mVideoPause: true makes this resume, false makes it
     * pause.
     */
    private void handlePauseAndResume() {
        if (mVideoPause) {
            mLivePlayer.resume();
            mVideoPause = false;
        } else {
            mLivePlayer.pause();
            mVideoPause = true;
        }
    }

    /***
     * 视频恢复播放事件
     */
    public void resumePlay() {
        if (mLivePlayer != null) {
            // Preset to true so the toggle below always resumes.
            mVideoPause = true;
            handlePauseAndResume();
            SHelper.vis(playProgress);
            SHelper.gone(showPlayVideoIv);
        }
    }

    public void onPausePlay() {
        if (mLivePlayer != null) {
            // Preset to false so the toggle below always pauses, then the play icon and time row
            // are shown.
            mVideoPause = false;
            handlePauseAndResume();
            SHelper.vis(playProgress, showPlayVideoIv);
            // mVideoPlay is left as it is, so a later tap resumes only a started player.
        }
    }

    /***
     * 视频停止事件
     */
    public void stopPlay(boolean clearLastFrame, boolean needStopDemuxer) {
        if (mLivePlayer != null) {
            // With needStopDemuxer false the player is not stopped; only mVideoPlay is cleared,
            // and the stream is then paused below.
            handleStopStatus(clearLastFrame, needStopDemuxer);
            mVideoPause = false;
            handlePauseAndResume();
            SHelper.vis(playProgress, showPlayVideoIv);
        }
    }

    private void handleStopStatus(boolean clearLastFrame, boolean needStopDemuxer) {
        if (needStopDemuxer) {
            mLivePlayer.stopPlay(clearLastFrame);
            // Resets both the played position and the buffered bar to zero after a real stop.
            setPlayProgress(0, 0);
        }
        // Clearing this makes the next startPlay load the URL again through getPlayUrl instead of
        // toggling.
        mVideoPlay = false;
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private void handleHidProgressbar() {
        // Progress events repeat, so the visibility check lets the spinner be hidden only once.
        if (playProgressbar.getVisibility() == View.VISIBLE) {
            SHelper.gone(playProgressbar);
        }
    }

    private void playProgress(Bundle param) {
        // All three values are in milliseconds: played position, total length and buffered length.
        progress = param.getInt("EVT_PLAY_PROGRESS_MS");
        duration = param.getInt("EVT_PLAY_DURATION_MS");
        playable = param.getInt("EVT_PLAYABLE_DURATION_MS");
        setPlayProgress(progress, playable);

        progressTime.setText(String.format("%02d:%02d/", (progress / 1000) / 60, (progress / 1000) % 60));
        progressTimeDuration.setText(String.format("%02d:%02d", (duration / 1000) / 60, (duration / 1000) % 60));
        // The max is refreshed on every progress event, which keeps seek bar positions in
        // milliseconds of the current duration.
        setPlayMax(duration);
    }

    private void endPlay() {
        progressTime.setText(String.format("%02d:%02d/", (progress / 1000) / 60, (progress / 1000) % 60));
        progressTimeDuration.setText(String.format("%02d:%02d", (duration / 1000) / 60, (duration / 1000) % 60));
        // Keeps the last reported position but clears the buffered bar.
        setPlayProgress(progress, 0);

        // Each onPausePlay forces the paused state while leaving mVideoPlay true, so a later tap
        // resumes the player rather than reloading the URL.
        onPausePlay();
        onPausePlay();
    }

    private void setPlayProgress(int position, int bufflength) {
        if (mSeekBar != null) {
            mSeekBar.setProgress(position);
            mSeekBar.setSecondaryProgress(bufflength);
        }
    }

    private void setPlayMax(int duration) {
        if (mSeekBar != null) {
            mSeekBar.setMax(duration);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        // Progress and begin events both hide the spinner, so whichever arrives first clears it.
        if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            handleHidProgressbar();
            playProgress(bundle);
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
            endPlay();
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            handleHidProgressbar();
        } else if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            // On network loss the player is forced to pause, the play icon is shown and mVideoPlay
            // is cleared, so the next tap reloads the URL.
            mVideoPause = false;
            handlePauseAndResume();
            SHelper.vis(playProgress, showPlayVideoIv);
            mVideoPlay = false;
        }
    }

}
