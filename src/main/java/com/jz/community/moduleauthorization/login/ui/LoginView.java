/*
 * MVP contract for the login screens. The reset screen calls getLoginSmsCode and getResetPwdInfo,
 * and implements the show callbacks, including showError, to receive the outcomes.
 */
package com.jz.community.moduleauthorization.login.ui;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.mvp.MVPContract;

import java.util.HashMap;

public interface LoginView extends MVPContract {
    interface View extends MVPContract.View {

        void showLoginInfo(LoginInfo loginInfo);

        void showSmsCodeInfo(LoginInfo loginInfo);

        void showResetPwdInfo(BaseResponseInfo baseResponseInfo);

        void showError();
    }

    interface Presenter extends MVPContract.Presenter<LoginView.View>{

        void setPresenter(LoginView.View presenter);

        void getLoginInfo(String phone, String code, String isCodeLogin, String title, String shareFlag, String mac);

        void getLoginSmsCode(String type, String phone);

        void getResetPwdInfo(HashMap<String, Object> param);


        void getBindJupsh(HashMap<String,Object> parma);
    }
}
