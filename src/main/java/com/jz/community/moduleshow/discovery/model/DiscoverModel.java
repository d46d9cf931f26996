package com.jz.community.moduleshow.discovery.model;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshow.discovery.bean.TopicBean;

/**
 * 网络数据模式接口类
 */

public interface DiscoverModel {
    /**
     * 请求发现界面笔记列表
     * @param localId  小区地址ID
     * @param index 请求的位置
     * @param currentTime 当前时间
     * @param isRefresh 是否进行刷新
     */
    void requestDiscoverInformation(String localId,
                                    String index,
                                    String currentTime,
                                    boolean isRefresh,
                                    OnLoadListener<DiscoveryBean> listener);

    /**
     *  获取话题数据
     * @param localId 小区地址ID
     * @param currentTime 当前时间
     * @param isRefresh 是否进行刷新
     */
    void requestTopicData(String localId, String currentTime, boolean isRefresh, OnLoadListener<TopicBean> listener);
}
