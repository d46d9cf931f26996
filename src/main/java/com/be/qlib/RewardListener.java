/*
 * Adapter base for ad callbacks, so subclasses implement only the two abstract methods. Reward and
 * error events funnel into those methods, with the event tag or message passed as the prompt
 * argument. Show, close, click, skip, complete, cache, download, install and idle events are left
 * as no-ops.
 */
package com.be.qlib;

/**
 * Reward video callback reduced to two outcomes: a verified reward and an error. Every other
 * QDDADCallback event is ignored. Fields the ad sources do not report (ecpm, call token, block
 * status, material) arrive empty or 0.
 */
public abstract class RewardListener implements QDDADCallback {

    public abstract void onRewardedCallBack(String error_code, String prompt, String ecpm, int type, String calltoken, int blockStatus, String matrFjson, String adMateriel);

    public abstract void onErrorCallBack(String error_code, String prompt, String ecpm, int type, String calltoken, int blockStatus);

    @Override
    public void onRewardVerify(String Tag, boolean reward) {
        // A reward notification with reward false produces no callback at all, neither success nor
        // error.
        if (reward) {
            // The Tag goes in as prompt. Error code, ecpm, call token and both material strings
            // are empty, and type and block status are 0.
            onRewardedCallBack("", Tag, "", 0, "", 0, "", "");
        }
    }

    @Override
    public void onAdError(String Tag, String errorCode, String ECoMsg) {
        // Both the code and the message are forwarded, and the Tag is dropped.
        onErrorCallBack(errorCode, ECoMsg, "", 0, "", 0);
    }

    @Override
    public void onAdFailed(String Tag, String errorCode) {
        // This event has no message argument, so the Tag is passed as prompt.
        onErrorCallBack(errorCode, Tag, "", 0, "", 0);
    }

    @Override
    public void onVideoError(String Tag, String Msg) {
        // Video errors carry no code, so error_code is the empty string.
        onErrorCallBack("", Msg, "", 0, "", 0);
    }

    @Override
    public void onAdShow(String Tag, String Msg) {
    }

    @Override
    public void onAdClose(String Tag, String Msg) {
    }

    @Override
    public void onAdVideoBarClick(String Tag, String Msg) {
    }

    @Override
    public void onSkippedVideo(String Tag, String Msg) {
    }

    @Override
    public void onVideoComplete(String Tag, String Msg) {
    }

    @Override
    public void onRewardVideoCached(String Tag, String Msg) {
    }

    @Override
    public void onAdStartDownlaod(String Tag, String Msg) {
    }

    @Override
    public void onDownloadFinished(String Tag, String Msg) {
    }

    @Override
    public void onDownloadFailed(String Tag, String Msg) {
    }

    @Override
    public void onDownloadPaused(String Tag, String Msg) {
    }

    @Override
    public void onInstalled(String Tag, String Msg) {
    }

    @Override
    public void onIdle(String Tag, String Msg) {
    }
}
