/*
 * Declares the change-password contract. The presenter takes a token with the old and new
 * passwords, and the view receives either a UserChangeOtherBean result or an error message with a
 * code.
 */
package com.jz.community.modulemine.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.bean.UserChangeOtherBean;

public interface changePasswordView extends MVPContract {
    interface View extends MVPContract.View {
        void showError(String msg, int code);

        void changePasswordResult(UserChangeOtherBean accountInfoChangeBean);
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void changePassword(String token,String oldPassword ,String newPassword );
    }
}
