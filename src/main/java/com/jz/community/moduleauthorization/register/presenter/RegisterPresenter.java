/*
 * Connects the registration screen to RegisterModel. Each request method hands its input to the
 * model with an OnLoadListener. On success the listener passes the result bean to the matching
 * view callback; on failure it toasts the server message. The view given to the constructor is
 * kept in mView and also supplies the Context for RegisterModelImpl, so it must be able to return
 * one while the presenter is being built. Registration, the follow-up login and the SMS code
 * request are separate calls, and the activity chains them.
 */
package com.jz.community.moduleauthorization.register.presenter;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleauthorization.register.bean.RegisterInfo;
import com.jz.community.moduleauthorization.register.model.RegisterModel;
import com.jz.community.moduleauthorization.register.model.RegisterModelImpl;
import com.jz.community.moduleauthorization.register.ui.RegisterView;

import java.util.HashMap;

public class RegisterPresenter extends BaseLifeCyclePresent<RegisterView.View> implements RegisterView.Presenter {

    /**
     * This reference is separate from the one handed to super.setPresenter, and every callback in
     * this class uses it.
     */
    private RegisterView.View mView;
    private RegisterModel registerModel;

    public RegisterPresenter(RegisterView.View View) {
        this.mView = View;
        registerModel = new RegisterModelImpl(View.getContext());
    }

    @Override
    public void setPresenter(RegisterView.View view) {
        super.setPresenter(view);
    }

    @Override
    public void getRegisterInfo(HashMap<String, String> params) {
        registerModel.requestRegisterInfo(params, new OnLoadListener<RegisterInfo>() {
            @Override
            public void onSuccess(RegisterInfo bean) {
                mView.showRegisterInfo(bean);
            }

            @Override
            public void onFail(String errorInfo, int code) {
                // The toast and the showError call both run only when a message is present.
                if (!Preconditions.isNullOrEmpty(errorInfo)){
                    WpToast.l(mView.getContext(), errorInfo);
                    mView.showError();
                }
            }
        });
    }

    @Override
    public void getLoginInfo(String phone, String pwd, String loginType, String vcode, String deviceId, String registrationId) {
        registerModel.requestLoginInfo(phone, pwd, loginType, vcode, deviceId, registrationId, new OnLoadListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo bean) {
                mView.showLoginInfo(bean);
            }

            @Override
            public void onFail(String errorInfo, int code) {
                // Here showError runs whatever the message is, so the activity always gets to
                // restore its button.
                if (!Preconditions.isNullOrEmpty(errorInfo)){
                    WpToast.l(mView.getContext(), errorInfo);
                }
                mView.showError();
            }
        });
    }

    @Override
    public void getLoginSmsCode(String phone, String type) {
        // The model receives type first and phone second, the reverse of this method's parameter
        // order.
        registerModel.requestGetSmsCode(type, phone, new OnLoadListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo bean) {
                mView.showSmsCodeInfo(bean);
            }

            @Override
            public void onFail(String errorInfo, int code) {

            }
        });
    }
}
