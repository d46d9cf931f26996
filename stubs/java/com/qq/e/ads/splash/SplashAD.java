// Stand-in for the GDT ad SDK (com.qq.e.union:union): ads are not rebuilt; every request reports no fill.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /** Answers, on the main thread as the SDK does, that there is no ad; the container stays as it is. */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(AdError.NO_FILL, "no ad (stand-in SDK)")));
    }
}
