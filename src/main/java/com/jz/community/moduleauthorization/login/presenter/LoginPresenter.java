/*
 * Presenter between LoginView.View and LoginModel. Each view request is forwarded to the model
 * with an OnLoadListener: on success the parsed bean goes back to the view, and on failure any
 * non-empty message is toasted and the view's error state is shown. The login type is stored
 * before the login request is sent. The constructor's view supplies the Context for the model, for
 * preferences and for toasts.
 */
package com.jz.community.moduleauthorization.login.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleauthorization.login.model.LoginModel;
import com.jz.community.moduleauthorization.login.model.LoginModelImpl;
import com.jz.community.moduleauthorization.login.ui.LoginView;
import com.jz.community.moduleauthorization.utils.SpUtils;

import java.util.HashMap;

public class LoginPresenter extends BaseLifeCyclePresent<LoginView.View> implements LoginView.Presenter {

    /**
     * Kept apart from the base class and never updated by setPresenter, so every callback and
     * toast goes to the view given to the constructor.
     */
    private LoginView.View loginView;
    private LoginModel loginModel;

    public LoginPresenter(LoginView.View view) {
        this.loginView = view;
        // The model is built once from the view's Context, so the view must already return a
        // usable Context when the presenter is constructed.
        loginModel = new LoginModelImpl(view.getContext());
    }

    @Override
    public void setPresenter(LoginView.View baseStartView) {
        super.setPresenter(baseStartView);
    }

    @Override
    public void getLoginInfo(String username, String password, String loginType, String deviceId, String deviceName, String vercode) {
        //保存当前登录类型
        saveLoginType(loginType);
        // The request is sent only after the type is saved, so the stored login type reflects this
        // attempt even when the request then fails.
        loginModel.requestLoginInfo(username, password, loginType, deviceId, deviceName, vercode, new OnLoadListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo bean) {
                loginView.showLoginInfo(bean);
            }

            @Override
            public void onFail(String errMassage, int errCode) {
                if (!Preconditions.isNullOrEmpty(errMassage)) {
                    WpToast.l(loginView.getContext(), errMassage);
                }
                loginView.showError();
            }
        });
    }

    private void saveLoginType(String loginType) {
        SpUtils.getInstance().setLoginType(loginView.getContext(), loginType);
    }

    @Override
    public void getLoginSmsCode(String phone, String busiType) {
        loginModel.requestGetSmsCode(phone, busiType, new OnLoadListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo bean) {
                loginView.showSmsCodeInfo(bean);
            }

            @Override
            public void onFail(String errMassage, int errCode) {
                if (!Preconditions.isNullOrEmpty(errMassage)) {
                    WpToast.l(loginView.getContext(), errMassage);
                }
                loginView.showError();
            }
        });
    }

    @Override
    public void getResetPwdInfo(HashMap<String, Object> params) {
        loginModel.requestGetResetPwd(params, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo bean) {
                loginView.showResetPwdInfo(bean);
            }

            @Override
            public void onFail(String errMassage, int errCode) {
                // Unlike the login and SMS callbacks, showError sits inside the message check
                // here, so a null or empty message leaves the view without any error call.
                if (!Preconditions.isNullOrEmpty(errMassage)) {
                    WpToast.l(loginView.getContext(), errMassage);
                    loginView.showError();
                }
            }
        });
    }

    @Override
    public void getBindJupsh(HashMap<String, Object> params) {
        // No listener is passed, so the result of the binding request never reaches the view.
        loginModel.requestBindJupsh(params);
    }
}
