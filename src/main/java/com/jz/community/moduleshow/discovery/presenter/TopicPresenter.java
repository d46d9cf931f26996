/*
 * Fetches the data behind the topic screen: the topic detail, its note lists and the user's state
 * for the topic. Each request is delegated to a topic model built from the view's context, and
 * each result is routed to the matching view method. Every request runs on its own and reports
 * back asynchronously through its own listener, so the view is updated in whatever order responses
 * return.
 */
package com.jz.community.moduleshow.discovery.presenter;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshow.discovery.bean.TopicDetailBean;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;
import com.jz.community.moduleshow.discovery.model.TopicModeImpl;
import com.jz.community.moduleshow.discovery.model.TopicModel;
import com.jz.community.moduleshow.discovery.view.TopicView;

import java.util.List;

/**
 * 话题界面获取数据实现类
 */

public class TopicPresenter extends BaseLifeCyclePresent<TopicView.View> implements TopicView.Presenter {

    private TopicView.View mView;
    private TopicModel discoverModel;

    public TopicPresenter(TopicView.View mView) {
        this.mView = mView;
        // The model casts this context to Activity, so the view's getContext must yield an
        // Activity.
        discoverModel = new TopicModeImpl(mView.getContext());
    }

    @Override
    public void getTopicDetail(String topicid, boolean isRefresh) {
        discoverModel.getTopicDetail(isRefresh, topicid, new OnLoadListener<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean data) {
                mView.showTopicDetail(data);
            }

            @Override
            public void onFail(String message, int errorCode) {
                // A failed detail load is reported through getUserStateFail with both the message
                // and the code.
                mView.getUserStateFail(message,errorCode);
            }
        });
    }

    @Override
    public void getNoteMessage(String topicid,
                               String type,
                               String longitude,
                               String latitude,
                               String currentTime,
                               boolean isRefresh) {
        discoverModel.getNoteList(topicid,
                type,
                longitude,
                latitude,
                currentTime,
                isRefresh,
                new OnLoadListener<DiscoveryBean>() {
                    @Override
                    public void onSuccess(DiscoveryBean data) {
                        // The type string picks the target list once data arrives. "0" fills the
                        // hottest list, and any other value, for example "1", fills the newest
                        // list. type must not be null, or equals throws here when the result
                        // arrives.
                        if (type.equals("0")) {
                            //最热
                            mView.showTopNoteMessage(data);
                        } else {
                            //最新
                            mView.showNewNote(data);
                        }
                    }

                    @Override
                    public void onFail(String message, int errorCode) {}
                });
    }

    @Override
    public void getTopicState(String topicid, boolean isRefresh) {
        discoverModel.getTopicUserState(topicid, new OnLoadListener<List<TopicStateBean>>() {
            @Override
            public void onSuccess(List<TopicStateBean> data) {
                // The full state list goes to setUserState exactly as the model delivered it.
                mView.setUserState(data);
            }

            @Override
            public void onFail(String message, int errorCode) {}
        });
    }

}
