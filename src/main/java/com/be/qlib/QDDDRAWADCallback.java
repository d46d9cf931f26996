/*
 * Receives either the loaded TTNativeExpressAd list or an error code with its message.
 */
package com.be.qlib;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public interface QDDDRAWADCallback {

    void OnSuccess(String Tag, List<TTNativeExpressAd> list);

    void OnError(String Tag,int i,String ErrorMsg);


}
