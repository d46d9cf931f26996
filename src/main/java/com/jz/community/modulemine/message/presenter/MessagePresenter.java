/*
 * Sits between the message screen's view and MessageModel: it forwards page loads and read
 * requests to the model and turns each model callback into one view call. A list success feeds
 * setMessageData and a failure feeds setMessageError; a read success hands the clicked position
 * back so the view can update that row, and a read failure passes the text on.
 */
package com.jz.community.modulemine.message.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.message.bean.MessageListBean;
import com.jz.community.modulemine.message.model.MessageModel;
import com.jz.community.modulemine.message.model.MessageModelImp;
import com.jz.community.modulemine.message.ui.MessageView;

public class MessagePresenter extends BaseLifeCyclePresent<MessageView.View> implements MessageView.Presenter {

    private MessageModel messageModel;
    /**
     * Callbacks call this field directly; the model is built from this view's Context, so that
     * Context must be an RxFragmentActivity.
     */
    private MessageView.View view;

    public MessagePresenter(MessageView.View view) {
        this.view = view;
        messageModel = new MessageModelImp(view.getContext());
    }

    @Override
    public void initMessageData(int page, int size) {
        messageModel.initMessageData(page, size, new OnLoadListener<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean bean) {
                view.setMessageData(bean);
            }

            @Override
            public void onFail(String msg, int status) {
                // The status code is dropped; only the message text reaches the view.
                view.setMessageError(msg);
            }
        });
    }

    @Override
    public void readMessage(String id,int clickPosition) {
        // clickPosition is not sent to the model; the callback captures it and returns it
        // unchanged, so the -1 used by the mark-all action comes back as -1.
        messageModel.readMessage(id, new OnLoadListener<Boolean>() {
            @Override
            public void onSuccess(Boolean bean) {
                view.readMessageSuccess(clickPosition);
            }

            @Override
            public void onFail(String msg, int status) {
                view.readMessageError(msg);
            }
        });
    }
}
