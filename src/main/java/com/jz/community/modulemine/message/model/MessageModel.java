/*
 * Contract for loading paged push messages and marking a message read; each operation reports back
 * through an OnLoadListener.
 */
package com.jz.community.modulemine.message.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.message.bean.MessageListBean;

public interface MessageModel {

    void initMessageData(int page, int size, OnLoadListener<MessageListBean> listener);

    void readMessage(String id, OnLoadListener<Boolean> listener);
}
