/*
 * Contract pairing the registration screen with its presenter: the Presenter methods start the
 * register, login and SMS code requests, and the View methods receive each result or an error.
 */
package com.jz.community.moduleauthorization.register.ui;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleauthorization.register.bean.RegisterInfo;

import java.util.HashMap;

public interface RegisterView extends MVPContract {


    interface View extends MVPContract.View {
        void showRegisterInfo(RegisterInfo bean);
        void showLoginInfo(LoginInfo bean);
        void showSmsCodeInfo(LoginInfo bean);
        void showError();
    }

    interface Presenter extends MVPContract.Presenter<RegisterView.View> {
        void getRegisterInfo(HashMap<String, String> params);
        void getLoginInfo(String phone,String pwd,String loginType,String vcode,String deviceId,String registrationId);
        void getLoginSmsCode(String phone, String type);
        /**
         * Narrows the base setPresenter to take a RegisterView.View argument.
         */
        void setPresenter(RegisterView.View view);
    }

}
