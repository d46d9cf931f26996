/*
 * Contract for the discovery screen that pairs a presenter with a view. The presenter exposes
 * requests for discovery information by type, user and page, and for one topic's messages by page.
 * The view has callbacks for a DiscoveryBean, a TopicBean or a failure message, and setPresenter
 * binds a View to the presenter.
 */
package com.jz.community.moduleshow.discovery.view;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshow.discovery.bean.TopicBean;

public interface DiscoveryView extends MVPContract {

    interface Presenter extends MVPContract.Presenter<View> {
        public void getDiscoveryInformation(String type, String user_id, String page, boolean isNetFile);

        public void getTopicMessage(String topic_id, String page, boolean isNetFile);

        void setPresenter(View view);

    }

    interface View extends MVPContract.View {
        /**
         * 加载请求失败
         *
         * @param message 失败信息
         */
        void requestFail(String message);

        void showInformation(DiscoveryBean discoveryBean);

        void showTopMessage(TopicBean topicBean);

    }


}
