/*
 * Exposes two ad SDKs, the bytedance openadsdk (TT) and Tencent's GDT, through one shared
 * instance. applicationInit initializes both with fixed app ids. ShowRewardADShow picks one SDK
 * per call by a counter; the chosen path loads a reward video, shows it as soon as it has loaded
 * and forwards the SDK's events to the caller's QDDADCallback. SplashAD fetches a GDT splash ad
 * into a given container and reports to a QDDPAGEADCallback. Ad objects are kept in fields, so
 * each new request replaces the previous one.
 */
package com.be.qlib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.be.qlib.tt.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * Description: 对外开放Sdk管理类<br>
 */
public class QuadsSDKManager {
    private Context mContext;

    private static QuadsSDKManager instance;

    /**
     * Starts at 1 and is incremented before each choice, so the first ShowRewardADShow call sees 2
     * and uses TT.
     */
    private int postion = 1;// 用于判断是否播放穿山甲或者广点通的自定义属性播

    /**
     * Creates the instance on the first call and returns that same one afterwards, so every caller
     * shares the alternation counter.
     */
    public static QuadsSDKManager getInstance() {
        if (instance == null) {
            instance = new QuadsSDKManager();
        }
        return instance;
    }

    /**
     * 穿山甲相关参数
     */
    TTAdManager ttAdManager;
    /**
     * Recreated for the given activity on every TT request.
     */
    TTAdNative mTTAdNative;
    /**
     * Held in a field because onADLoad calls showAD on it. Each GDT request replaces it.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * The last loaded TT reward video, replaced by each successful load.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity activity;


    /**
     * Sdk初始化方法
     * Context mContext 当前Context 用于穿山甲与广点通SDK初始化
     */
    public void applicationInit(Context mContext) {
        this.mContext = mContext;

        //初始化穿山甲Sdk
        TTAdManagerHolder.init(mContext, "5084364", "社区人");
        //初始化广点通Sdk
        GDTADManager.getInstance().initWith(mContext, "1110666970");
    }

    private FrameLayout frameLayout;

    /******
     * 交替显示穿山甲与广点通激励视频广告
     * @param activity   当前Activty用于广告的显示 必传
     * @param UserId     用于穿山甲激励视频的 穿山甲Id 、必传
     * @param qddadCallback 广告开始显示或缓冲成功可以播报提供回调  必传
     *
     */
    public void ShowRewardADShow(final Activity activity, final String UserId, final QDDADCallback qddadCallback ) {

        // Example: postion goes 1 to 2, which is even, so TT is used. The next call makes it 3,
        // odd, so GDT is used, and 4 returns to TT. The counter moves before loading starts, so a
        // failed load does not change the order.
        postion++;
        if( postion % 2 == 0 ) {
            showTAd(activity, UserId, qddadCallback);
        }else {
            showXAD(activity, qddadCallback);
        }
    }


    /**
     * 显示广点通广告
     * @param activity
     * @param qddadCallback
     */
    private void showXAD(final Activity activity, final QDDADCallback qddadCallback) {

        // Loading is asynchronous: loadAD below starts it, this listener shows the ad when
        // onADLoad arrives, and it then forwards the remaining events.
        rewardVideoAD = new RewardVideoAD(activity, "7051316982870714", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Shows the ad on the activity that was passed in as soon as it loads;
                // onVideoCached is only reported to the caller.
                rewardVideoAD.showAD(activity);
                Log.e(Constants.TAG, "onADLoad: " );
            }

            @Override
            public void onVideoCached() {
                qddadCallback.onRewardVideoCached(Constants.TAG,"onVideoCached");
                Log.e(Constants.TAG, "onVideoCached: " );
            }

            @Override
            public void onADShow() {
                qddadCallback.onAdShow(Constants.TAG,"onADShow");
                Log.e(Constants.TAG, "onADShow: " );
            }

            // Exposure is only logged and not forwarded.
            @Override
            public void onADExpose() {
                Log.e(Constants.TAG, "onADExpose: "  );
            }

            @Override
            public void onReward() {
                // GDT passes no validity flag here, so the reward is always reported as valid.
                qddadCallback.onRewardVerify(Constants.TAG,true);
            }

            @Override
            public void onADClick() {
                qddadCallback.onAdVideoBarClick(Constants.TAG,"onADClick");
            }

            @Override
            public void onVideoComplete() {
                qddadCallback.onVideoComplete(Constants.TAG,"onVideoComplete");
            }

            @Override
            public void onADClose() {
                qddadCallback.onAdClose(Constants.TAG,"onADClose");
            }

            @Override
            public void onError(AdError adError) {
                // The caller gets the numeric code as a string plus fixed text; the SDK's own
                // message only goes to the log.
                qddadCallback.onAdError(Constants.TAG,
                        String.valueOf(adError.getErrorCode()), "请查看对接文档错误码或联系业务对接");
                Log.e(Constants.TAG, "onADExpose: "+adError.getErrorCode()+"--"+adError.getErrorMsg() );

            }
        }, true);
        // Starts the request; results arrive through the listener above.
        rewardVideoAD.loadAD();
    }


    /**
     * 显示穿山甲广告
     * @param activity
     * @param userId
     * @param qddadCallback
     */
    private void showTAd(final Activity activity, final String userId, final QDDADCallback qddadCallback) {

        // Takes the manager from TTAdManagerHolder, which applicationInit initialized.
        ttAdManager = TTAdManagerHolder.get();

        // Lets the TT SDK request any permissions it needs from this activity before loading.
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);

        // A new loader is bound to the given activity on each call.
        mTTAdNative = ttAdManager.createAdNative(activity);



        // The slot requests a 1080x1920 image, deep-link support and orientation 1, and carries
        // the caller's userId.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945290537")
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .setUserID(userId)
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(Constants.TAG, "onError: "+code + message );
                // As in the GDT path, the code is turned into a string and fixed text replaces the
                // SDK message, which is only logged.
                qddadCallback.onAdError(Constants.TAG, String.valueOf(code), "请查看对接文档错误码或联系业务对接");
            }

            @Override
            public void onRewardVideoCached() {
                qddadCallback.onRewardVideoCached(Constants.TAG,"onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored first, so the interaction listener, the show call and the download
                // listener below all act on this same ad.
                mttRewardVideoAd = ad;
                // Attached before showRewardVideoAd, so events from the start of playback reach
                // the caller.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                      qddadCallback.onAdShow(Constants.TAG,"onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        qddadCallback.onAdVideoBarClick(Constants.TAG,"onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        qddadCallback.onAdClose(Constants.TAG,"onAdClose");

                    }

                    @Override
                    public void onVideoComplete() {
                        qddadCallback.onVideoComplete(Constants.TAG,"onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        qddadCallback.onVideoError(Constants.TAG,"onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                        // The amount and name are dropped; only the validity flag is passed on.
                        qddadCallback.onRewardVerify(Constants.TAG,rewardVerify);

                    }

                    @Override
                    public void onSkippedVideo() {
                        qddadCallback.onSkippedVideo(Constants.TAG,"onSkippedVideo");
                    }
                });
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(activity);
                }
                // Maps the download states of an app advertised in the video to the callback's
                // download methods. onDownloadActive is reported as onAdStartDownlaod, and byte
                // counts and file names are dropped.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        qddadCallback.onIdle(Constants.TAG,"onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        qddadCallback.onAdStartDownlaod(Constants.TAG,"onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        qddadCallback.onDownloadPaused(Constants.TAG,"onDownloadPaused");

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        qddadCallback.onDownloadFailed(Constants.TAG,"TT AD dwonLoadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        qddadCallback.onDownloadFinished(Constants.TAG,"onDownloadFinished");

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        qddadCallback.onInstalled(Constants.TAG,"onInstalled");

                    }
                });
            }
        });
    }

    private SplashAD splashAD;
    private static final int FETCH_AD_TIME = 3000;

    /**
     * 显示广点通开屏广告
     * @param container
     */
    public void SplashAD(final Activity mContext, final ViewGroup container, final QDDPAGEADCallback adListener) {

        // Only dismissal, no ad and load are forwarded. The present, click, tick and exposure
        // handlers are left empty.
        splashAD = new SplashAD(mContext, "5051117992773752", new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Every dismissal is reported to the caller through onAdSkip.
                adListener.onAdSkip(Constants.TAG,"onAdSkip");
                Log.e(Constants.TAG, "onADDismissed: " );
            }

            @Override
            public void onNoAD(AdError adError) {
                // Only the error code is passed on; the message is fixed text.
                adListener.onAdError(Constants.TAG,
                        String.valueOf(adError.getErrorCode()),
                        "请联系客服");

            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {
                // The load event is what the caller sees as onAdShow, with the SDK's long value
                // sent as the message string.
                adListener.onAdShow(Constants.TAG,String.valueOf(l));
            }


        }, 0);

/**
 * 拉取广告并展示
 */
        splashAD.fetchAndShowIn(container);
    }

}
