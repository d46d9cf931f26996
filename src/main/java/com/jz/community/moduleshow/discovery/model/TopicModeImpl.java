/*
 * Serves the topic screen's three requests. Each one creates a one-shot task bound to the stored
 * context, executes it, and relays the task's result to the listener's onSuccess. The context is
 * the only state the calls share, and every request casts it to Activity, so this object must be
 * built with an Activity.
 */
package com.jz.community.moduleshow.discovery.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshow.discovery.bean.TopicDetailBean;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;
import com.jz.community.moduleshow.discovery.task.GetTopicDetailTask;
import com.jz.community.moduleshow.discovery.task.GetTopicNotesListTask;
import com.jz.community.moduleshow.discovery.task.GetTopicStateTask;

import java.util.List;

/**
 * 请求接口实现类
 */

public class TopicModeImpl implements TopicModel {

    private Context mContext;

    public TopicModeImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getNoteList(String topicid,
                            String type,
                            String longitude,
                            String latitude,
                            String currentTime,
                            boolean isRefresh,
                            OnLoadListener<DiscoveryBean> listener) {
        // The same values reach the task twice, as constructor arguments and as execute
        // parameters. In both places latitude comes before longitude, the reverse of this method's
        // parameter order, so keep both lists in step when changing the task.
        new GetTopicNotesListTask((Activity) mContext,
                topicid, type, latitude,
                longitude, currentTime,
                isRefresh, new ITaskCallbackListener<DiscoveryBean>() {
            @Override
            public void doTaskComplete(DiscoveryBean data) {
                listener.onSuccess(data);
            }
        }).execute(topicid, type, latitude, longitude, currentTime);
    }

    @Override
    public void getTopicDetail(boolean isRefresh, String topicId,
                               OnLoadListener<TopicDetailBean> listener) {
        new GetTopicDetailTask((Activity) mContext,
                new ITaskCallbackListener<TopicDetailBean>() {
            @Override
            public void doTaskComplete(TopicDetailBean topicDetailBean) {
                listener.onSuccess(topicDetailBean);
            }
        }).execute(topicId);
    }

    @Override
    public void getTopicUserState(String topicId, OnLoadListener<List<TopicStateBean>> listener) {
        // The callback is typed to the whole list, so the task hands back all state entries at
        // once and they are passed on as one object.
        new GetTopicStateTask((Activity) mContext,
                new ITaskCallbackListener<List<TopicStateBean>>() {
            @Override
            public void doTaskComplete(List<TopicStateBean> topicStateBean) {
                listener.onSuccess(topicStateBean);
            }
        }).execute(topicId);
    }
}
