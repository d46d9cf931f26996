/*
 * Declares the view/presenter contract for binding a phone number. The presenter requests an SMS
 * code for a mobile number and type, and checks registration for a number. The view receives the
 * results as LoginInfo and BaseResponseText callbacks.
 */
package com.jz.community.modulemine.ui;

import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.mvp.MVPContract;

public interface BindingPhoneView extends MVPContract {
    interface View extends MVPContract.View{
        void showSmsCode(LoginInfo responseText);
        void showCheckWifiRegister(BaseResponseText info);
    }
    interface Presenter extends MVPContract.Presenter<View>{
        void getSmsCode(String mobileNumber, String type);
        void checkWifiRegister(String mobileNumber);
        void setPresenter(View view);
    }
}
