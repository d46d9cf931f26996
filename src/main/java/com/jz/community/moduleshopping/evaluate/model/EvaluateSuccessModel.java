/*
 * Contract for loading follow-up review data. One method fetches the first page by order and
 * goods, and the other fetches a second-level page that adds a content string. Both report through
 * the OnLoadListener passed in.
 */
package com.jz.community.moduleshopping.evaluate.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

public interface EvaluateSuccessModel {


    /**
     * 获取追评内容首页
     */
    void getReviewFirstData(String oderId, String goodsId, boolean isShowLoading, OnLoadListener<NewOrderListInfo> mOnLoadListener);


    /**
     * 获取追评内容二级页面数据
     */
    void getEvaluateSecondData(String oderId, String goodsCommentId, String content, boolean isShowLoading, OnLoadListener<NewOrderListInfo> mOnLoadListener);
}
