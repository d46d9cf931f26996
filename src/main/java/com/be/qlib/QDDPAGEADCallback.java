/*
 * Receives splash events from QuadsSDKManager.SplashAD: load, dismissal or no ad.
 */
package com.be.qlib;

public interface QDDPAGEADCallback {

    void onAdError(String Tag,String code,String msg);
    void onAdShow(String Tag,String msg);
    void onAdSkip(String Tag,String msg);

}
