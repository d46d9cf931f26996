/*
 * Connects the mine home screen to the mine model for two separate requests: the unread count for
 * a user and the share-gift data. Each request reports success or failure to its own pair of view
 * methods. The view's failure methods receive only the message text, and the numeric code is
 * dropped.
 */
package com.jz.community.modulemine.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.bean.ShareBean;
import com.jz.community.modulemine.model.MineModel;
import com.jz.community.modulemine.model.MineModelImp;
import com.jz.community.modulemine.ui.MineView;

public class MinePresenter extends BaseLifeCyclePresent<MineView.View> implements MineView.Presenter {
    private MineView.View view;
    private MineModel mineModel;

    public MinePresenter(MineView.View view) {
        this.view = view;
        // The model is created once per presenter from the view's context, so both requests share
        // one model.
        mineModel = new MineModelImp(view.getContext());
    }

    @Override
    public void unreadCount(String userId) {
        // A successful result is unboxed to show as a count; a failure calls showError with the
        // message only.
        mineModel.unreadCount(userId, new OnLoadListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                view.showCount(integer);
            }

            @Override
            public void onFail(String msg, int code) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void initSharegift() {
        // Takes no user argument; success and failure each go to their own share-gift method on
        // the view.
        mineModel.initShareGift(new OnLoadListener<ShareBean>() {
            @Override
            public void onSuccess(ShareBean shareBean) {
                view.shareGiftSuccess(shareBean);
            }

            @Override
            public void onFail(String msg, int code) {
                view.shareGiftFail(msg);
            }
        });
    }
}
