/*
 * Turns the discovery screen's two data requests into background tasks. Each call builds a new
 * task on the stored context, starts it with the request arguments and passes the task's result to
 * the caller's listener through onSuccess. The context is cast to Activity on every call, so it
 * must be an Activity or the request fails with a ClassCastException.
 */
package com.jz.community.moduleshow.discovery.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.moduleshow.discovery.bean.TopicBean;
import com.jz.community.moduleshow.discovery.task.GetNotesListTask;
import com.jz.community.moduleshow.discovery.task.GetTopicListTask;

public class DiscoveryModeImpl implements DiscoverModel {

    private Context mContext;

    public DiscoveryModeImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void requestDiscoverInformation(String localId,
                                           String index,
                                           String currentTime,
                                           boolean isRefresh,
                                           OnLoadListener<DiscoveryBean> listener) {
        // The explicit cast gives the lambda its target type. The task receives localId, index and
        // currentTime in that order.
        new GetNotesListTask((Activity) mContext, (ITaskCallbackListener<DiscoveryBean>) data -> {
            listener.onSuccess(data);
        }).execute(localId, index, currentTime);

    }

    @Override
    public void requestTopicData(String localId, String currentTime, boolean isRefresh, OnLoadListener<TopicBean> listener) {
        new GetTopicListTask((Activity) mContext, new ITaskCallbackListener<TopicBean>() {
            @Override
            public void doTaskComplete(TopicBean data) {
                listener.onSuccess(data);
            }
        }).execute(ConverterUtils.toString(localId), currentTime);

    }

}
