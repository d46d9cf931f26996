/*
 * Mirrors the GDT SplashADListener callbacks: dismissal, no ad, load, presentation, click,
 * exposure and countdown ticks.
 */
package com.be.qlib;

import com.qq.e.comm.util.AdError;

public interface SpADlistener {

    /**
     * SplashADListener
     */
    void onADDismissed();

    //广告无数据
    void onNoAD(AdError adError);

    // 广告加载完毕
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADClicked();

    void onADExposure();

    void onADTick(long millisUntilFinished);

}
