/*
 * Presenter for the red packet screen. It forwards page requests to RedPacketModelImp and turns
 * the model's callbacks into view calls: showRedPacket on success, showError with the message on
 * failure.
 */
package com.jz.community.modulemine.packet.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.packet.bean.RedPacketBean;
import com.jz.community.modulemine.packet.model.RedPacketModel;
import com.jz.community.modulemine.packet.model.RedPacketModelImp;
import com.jz.community.modulemine.packet.ui.RedPacketView;

public class RedPacketPresenter extends BaseLifeCyclePresent<RedPacketView.View> implements RedPacketView.Presenter {
    private RedPacketModel model;
    private RedPacketView.View view;

    public RedPacketPresenter(RedPacketView.View view) {
        this.view = view;
        // The model is built from view.getContext(), and RedPacketModelImp casts that context to
        // RxFragmentActivity, so the view must return such an activity.
        model = new RedPacketModelImp(view.getContext());
    }

    @Override
    public void initPacketData(int status, int page, int size) {
        model.initRedPacketData(status, page, size, new OnLoadListener<RedPacketBean>() {
            @Override
            public void onSuccess(RedPacketBean redPacketBean) {
                view.showRedPacket(redPacketBean);
            }

            @Override
            public void onFail(String msg, int rspCode) {
                // The response code from onFail is dropped; only the message reaches the view.
                view.showError(msg);
            }
        });
    }
}
