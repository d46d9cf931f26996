/*
 * Receives the reward-video events that QuadsSDKManager forwards from both ad SDKs. Each method
 * takes Constants.TAG first. Most take a message naming the SDK event, while onRewardVerify takes
 * the validity flag and onAdError takes a code plus fixed text.
 */
package com.be.qlib;

public interface QDDADCallback {

        /**
         * 广告开始显示或缓冲成功可以播报
         */
        void onAdShow(String Tag,String Msg);

        /**
         * 广告关闭
         */
        void onAdClose(String Tag,String Msg);

        /**
         * 点击广告
         */
        void onAdVideoBarClick(String Tag,String Msg);

        /**
         * 广告设置的观看时长奖励通知
         * reward 奖励是否有效
         */
        void onRewardVerify(String Tag, boolean reward);

        /**
         * 跳过广告
         */
        void onSkippedVideo(String Tag,String Msg);

        /**
         * 广告播放完成
         */
        void onVideoComplete(String Tag,String Msg);

        /**
         * 广告播放错误
         */
        void onVideoError(String Tag,String Msg);

        /**
         * 激励视频缓存成功
         */
        void onRewardVideoCached(String Tag,String Msg);

        /**
         * 下载开始
         */
        void onAdStartDownlaod(String Tag,String Msg);

        /**
         * 下载完成
         */
        void onDownloadFinished(String Tag,String Msg);

        /**
         * 下载失败
         */
        void onDownloadFailed(String Tag,String Msg);

        /**
         * 下载暂停
         */
        void onDownloadPaused(String Tag,String Msg);

        /**
         * Called by the TT download listener once an app advertised in the video has been
         * installed.
         */
        void onInstalled(String Tag,String Msg);

        /**
         * Called for the TT download listener's idle state.
         */
        void onIdle(String Tag,String Msg);

        /**
         * 加载广告出错
         */
        void onAdFailed(String Tag,String errorCode);

        /**
         * 广告加载错误
         */
        void onAdError(String Tag, String errorCode,String ECoMsg);

}
