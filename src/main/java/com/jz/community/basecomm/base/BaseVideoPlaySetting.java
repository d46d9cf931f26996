/*
 * Applies a fixed set of options to a TXLivePlayer: auto-adjusted buffering between 1 and 5, a
 * cache folder on external storage holding up to 20 items, software decoding, render rotation 0
 * and render mode 1. Creating the player is left to subclasses through initTXLivePlayer.
 */
package com.jz.community.basecomm.base;

import android.os.Environment;

import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

public abstract class BaseVideoPlaySetting {
    protected abstract void initTXLivePlayer();

    /**
     * 设置播放器参数
     */
    protected  void initPlayConfig(TXLivePlayer mLivePlayer) {
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        // 自动调整缓存时间
        mPlayConfig.setAutoAdjustCacheTime(true);
        // 缓冲的最小时间
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        // 缓冲的最大时间
        mPlayConfig.setMaxAutoAdjustCacheTime(5);

        // 设置缓存目录
        mPlayConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/xiuVideo");
        mPlayConfig.setMaxCacheItems(20);

        //关闭硬件解码
        mLivePlayer.enableHardwareDecode(false);

        // 设置渲染角度与渲染模式
        mLivePlayer.setRenderRotation(0);
        mLivePlayer.setRenderMode(1);

        // Passed last, so the player receives the config with every option already set.
        mLivePlayer.setConfig(mPlayConfig);
    }


}
