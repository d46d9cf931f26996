// Stand-in for the GDT ad SDK (com.qq.e.union:union): ads are not rebuilt; every request reports no fill.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    /** Answers, on the main thread as the SDK does, that there is no ad. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(AdError.NO_FILL, "no ad (stand-in SDK)")));
    }

    /** Nothing was loaded, so nothing shows. */
    public void showAD(Activity activity) {
    }
}
