/*
 * Connects the settings screen to the mine model for logging out and for checking for a new app
 * version. Both calls are asynchronous. The model reports back through an OnLoadListener, and the
 * presenter passes the result on to the view it received in its constructor.
 */
package com.jz.community.modulemine.presenter;

import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.bean.VersionBean;
import com.jz.community.modulemine.model.MineModel;
import com.jz.community.modulemine.model.MineModelImp;
import com.jz.community.modulemine.ui.SettingView;

public class SettingPresenter extends BaseLifeCyclePresent<SettingView.View> implements SettingView.Presenter {
    private SettingView.View view;
    private MineModel mineModel;

    public SettingPresenter(SettingView.View view) {
        this.view = view;
        // The view must be able to give a context when the presenter is built, because the model
        // needs it.
        mineModel = new MineModelImp(view.getContext());
    }

    @Override
    public void memberLoginOut(String userId) {
        // The server response is passed to loginOutResult unchanged, so the view decides what
        // counts as a successful logout.
        mineModel.memberLoginOut(userId, new OnLoadListener<BaseResponseText>() {
            @Override
            public void onSuccess(BaseResponseText baseResponseText) {
                view.loginOutResult(baseResponseText);
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

    @Override
    public void updateVersion(String userId) {
        // The userId goes to the model as given; the VersionBean reaches setUpdateData unchanged,
        // and on failure the view gets the message through showError.
        mineModel.updateVersion(userId, new OnLoadListener<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                view.setUpdateData(versionBean);
            }

            @Override
            public void onFail(String msg, int code) {
                view.showError(msg);
            }
        });
    }
}
