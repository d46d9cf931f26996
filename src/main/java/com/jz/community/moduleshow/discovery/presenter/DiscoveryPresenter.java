/*
 * Connects the discovery view to its data model. The view asks for the note list or the topic
 * tags, and the presenter forwards each request to a model built from the view's context. A
 * listener created for that request then routes the result to a view method. The view reference
 * used by these listeners is kept in this class's own field.
 */
package com.jz.community.moduleshow.discovery.presenter;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshow.discovery.bean.TopicBean;
import com.jz.community.moduleshow.discovery.model.DiscoverModel;
import com.jz.community.moduleshow.discovery.model.DiscoveryModeImpl;
import com.jz.community.moduleshow.discovery.view.DiscoveryView;

/**
 * 发现界面数据
 */

public class DiscoveryPresenter extends BaseLifeCyclePresent<DiscoveryView.View> implements DiscoveryView.Presenter {

    private DiscoveryView.View mView;
    private DiscoverModel discoverModel;

    public DiscoveryPresenter(DiscoveryView.View mView) {
        this.mView = mView;
        // The model casts this context to Activity when a request runs, so the view's getContext
        // must return an Activity.
        discoverModel = new DiscoveryModeImpl(mView.getContext());
    }


    /**
     * 获取发现界面的笔记列表
     * @param localId  小区id
     * @param index  获取的数据位置
     * @param currentTime 当前时间
     * @param isRefresh 是否是刷新数据操作
     */
    @Override
    public void getDiscoveryInformation(String localId,
                                        String index,
                                        String currentTime,
                                        boolean isRefresh) {
        discoverModel.requestDiscoverInformation(localId,
                index,
                currentTime,
                isRefresh,
                new OnLoadListener<DiscoveryBean>() {
                    @Override
                    public void onSuccess(DiscoveryBean data) {
                        // A loaded note page goes straight to showInformation, whether it came
                        // from a refresh or a further page, because the flag is not inspected
                        // here.
                        mView.showInformation(data);
                    }

                    @Override
                    public void onFail(String message, int errorCode) {
                        // Only the message reaches the view; the error code is dropped.
                        mView.requestFail(message);
                    }
                });
    }

    /**
     *获取话题的标签
     * @param localId 小区id
     * @param currentTime 当前时间
     * @param isRefresh 是否是刷新操作
     */
    @Override
    public void getTopicMessage(String localId,
                                String currentTime,
                                boolean isRefresh) {
        discoverModel.requestTopicData(localId, currentTime, isRefresh, new OnLoadListener<TopicBean>() {
            @Override
            public void onSuccess(TopicBean data) {
                mView.showTopMessage(data);
            }

            @Override
            public void onFail(String message, int errorCode) { }
        });
    }

}
