/*
 * MVP contract for the message screen: the presenter loads pages and marks messages read, and the
 * view receives list data, load errors and read results. A clickPosition given to readMessage
 * comes back unchanged in readMessageSuccess.
 */
package com.jz.community.modulemine.message.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.message.bean.MessageListBean;

public interface MessageView extends MVPContract {

    interface View extends MVPContract.View {

        /**
         * 加载数据
         *
         * @param bean
         */
        void setMessageData(MessageListBean bean);

        void setMessageError(String msg);

        /**
         * clickPosition is the tapped row's index, or -1 after the mark-all action.
         */
        void readMessageSuccess(int clickPosition);

        void readMessageError(String msg);
    }

    interface Presenter extends MVPContract.Presenter<MessageView.View> {

        void initMessageData(int page, int size);

        void readMessage(String id, int clickPosition);
    }
}
