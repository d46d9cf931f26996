/*
 * Declares one call that sends a tip for a user and reports a BaseResponseInfo to a listener.
 */
package com.jz.community.moduleshoppingguide.home.model;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;

public interface TimeLimitModel {
    void sendTips(long useId, String type, int time, OnLoadListener<BaseResponseInfo>  onLoadListener);
}
