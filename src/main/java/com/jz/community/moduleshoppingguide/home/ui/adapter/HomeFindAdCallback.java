/*
 * Implements the ad library's callback interface on behalf of HomeFindAdapter. Every event method
 * (reward, error, video, download, show, close, install) has an empty body, so the ad events it
 * receives lead to no action here.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import com.be.qlib.QDDADCallback;

class HomeFindAdCallback implements QDDADCallback{

    /**
     * Named after its own type; it keeps the adapter passed to the constructor.
     */
    final HomeFindAdapter HomeFindAdapter;

    HomeFindAdCallback(HomeFindAdapter HomeFindAdapter) {
        this.HomeFindAdapter = HomeFindAdapter;
    }

    /**
     * The library supplies the string and flag arguments; this implementation ignores them, like
     * those of every other method below.
     */
    @Override
    public void onRewardVerify(String s, boolean b) {

    }

    @Override
    public void onAdError(String s, String s1, String s2) {

    }

    @Override
    public void onSkippedVideo(String s, String s1) {

    }

    @Override
    public void onIdle(String s, String s1) {

    }

    @Override
    public void onDownloadFailed(String s, String s1) {

    }

    @Override
    public void onVideoComplete(String s, String s1) {

    }

    @Override
    public void onVideoError(String s, String s1) {

    }

    @Override
    public void onAdShow(String s, String s1) {

    }

    @Override
    public void onRewardVideoCached(String s, String s1) {

    }

    @Override
    public void onAdClose(String s, String s1) {

    }

    @Override
    public void onAdVideoBarClick(String s, String s1) {

    }

    @Override
    public void onDownloadFinished(String s, String s1) {

    }

    @Override
    public void onDownloadPaused(String s, String s1) {

    }

    @Override
    public void onInstalled(String s, String s1) {

    }

    @Override
    public void onAdStartDownlaod(String s, String s1) {

    }

    @Override
    public void onAdFailed(String s, String s1) {

    }
}
