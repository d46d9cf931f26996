package com.jz.community.moduleshow.discovery.model;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshow.discovery.bean.TopicDetailBean;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;

import java.util.List;

/**
 * 话题界面网络模式接口类
 */

public interface TopicModel {
    /**
     * 获取笔记列表
     * @param topicid 话题ID
     * @param type 笔记类型，"0"为最热
     * @param longitude 经度
     * @param latitude 纬度
     * @param currentTime 当前时间戳
     * @param isRefresh 是否进行刷新
     * @param listener 回调接口
     */
    void getNoteList(String topicid,
                     String type,
                     String longitude,
                     String latitude,
                     String currentTime,
                     boolean isRefresh,
                     OnLoadListener<DiscoveryBean> listener);

    /**
     *获取话题详情
     * @param isRefresh 是否进行刷新
     * @param topicId 话题ID
     * @param listener 回调接口
     */
    void getTopicDetail(boolean isRefresh,
                        String topicId,
                        OnLoadListener<TopicDetailBean> listener);

    /**
     *获取话题用户状态
     * @param topicId 话题ID
     * @param listener 回调接口
     */
    void getTopicUserState(String topicId,
                          OnLoadListener<List<TopicStateBean>> listener);
}
