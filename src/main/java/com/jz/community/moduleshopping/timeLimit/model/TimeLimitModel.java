/*
 * Declares the three asynchronous requests behind the time-slot purchase screen: load the slots
 * for a city, load one page of a slot's goods, and toggle a goods reminder. Results come back
 * through an OnLoadListener, not as return values.
 */
package com.jz.community.moduleshopping.timeLimit.model;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.timeLimit.bean.LimitGoodsInfo;
import com.jz.community.moduleshopping.timeLimit.bean.LimitTimeBean;

import java.util.List;

public interface TimeLimitModel {

    void initTimeData(String cityId, OnLoadListener<List<LimitTimeBean>> onLoadListener);

    void initGoodsData(String id, String cityId, int pageOne, int sizeOne, OnLoadListener<LimitGoodsInfo> onLoadListener);

    void sendTips(long activityId, String activityTime, int status, OnLoadListener<BaseResponseInfo> onLoadListener);

}
