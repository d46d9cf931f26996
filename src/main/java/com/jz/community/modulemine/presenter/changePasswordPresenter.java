/*
 * Connects the change-password screen to the mine model. It forwards the user id with the old and
 * new passwords, then reports the result or the error back to the view. Unlike the other
 * presenters here, it passes both the failure message and its numeric code to the view.
 */
package com.jz.community.modulemine.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.bean.UserChangeOtherBean;
import com.jz.community.modulemine.model.MineModel;
import com.jz.community.modulemine.model.MineModelImp;
import com.jz.community.modulemine.ui.changePasswordView;

public class changePasswordPresenter extends BaseLifeCyclePresent<changePasswordView.View> implements changePasswordView.Presenter {
    private changePasswordView.View passwordView;
    private MineModel mineModel;

    public changePasswordPresenter(changePasswordView.View passwordView) {
        this.passwordView = passwordView;
        // The passwordView must give a context at construction time, because the model is built
        // from it.
        mineModel = new MineModelImp(passwordView.getContext());
    }

    @Override
    public void changePassword(String userId, String oldPwd, String newPwd) {
        // The passwords are forwarded unchanged; any checks such as a matching confirmation must
        // happen before this call.
        mineModel.changePassword(userId, oldPwd, newPwd, new OnLoadListener<UserChangeOtherBean>() {
            @Override
            public void onSuccess(UserChangeOtherBean userChangeOtherBean) {
                passwordView.changePasswordResult(userChangeOtherBean);
            }

            @Override
            public void onFail(String msg, int code) {
                // The code is passed along with the message, so the view can react differently to
                // different failure codes.
                passwordView.showError(msg, code);
            }
        });
    }
}
