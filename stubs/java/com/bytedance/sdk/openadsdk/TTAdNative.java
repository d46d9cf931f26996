// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro): ads are not rebuilt; every request reports no fill.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    /** Pangle's error code for a request that got no ad. */
    public static final int NO_FILL = 20001;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    TTAdNative() {
    }

    /** Answers, on the main thread as the SDK does, that there is no ad for the slot. */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no ad (stand-in SDK)"));
    }
}
