/*
 * Contract for a topic screen that pairs a presenter with a view. The presenter exposes requests
 * for a topic's notes (with order, note type and page), for its detail, and for the user's state
 * on the given topic ids. The view has callbacks for top and new note lists as DiscoveryBean, for
 * the TopicDetailBean, for a list of TopicStateBean, and for a state failure that carries a
 * message and a number.
 */
package com.jz.community.moduleshow.discovery.view;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshow.discovery.bean.TopicDetailBean;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;

import java.util.List;

public interface TopicView extends MVPContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getNoteMessage(String topic_id, String user_id, String notesOrder, String notes_type, String page, boolean isNetFile);

        //话题详情
        void getTopicDetail(String topic_id, boolean isNetFile);


        //关注话题获取用户状态
        void getTopicState(String topic_ids, boolean isNetFile);

        void setPresenter(View view);

    }

    interface View extends MVPContract.View {

        void showTopNoteMessage(DiscoveryBean discoveryBean);

        void showNewNote(DiscoveryBean discoveryBean);

        void showTopicDetail(TopicDetailBean groupTopicDetail);

        void getUserStateFail(String hintMessage, int errorNum);

        void setUserState(List<TopicStateBean> topicStateBeans);

    }


}
