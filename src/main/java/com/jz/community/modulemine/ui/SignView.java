/*
 * Declares the sign-in contract. The presenter loads sign data, performs a sign of a given type
 * and fetches the sign award. Each request has a success callback on the view carrying a bean, and
 * failure callbacks that carry only a string.
 */
package com.jz.community.modulemine.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.bean.SignAwardBean;
import com.jz.community.modulemine.bean.SignDataBean;
import com.jz.community.modulemine.bean.SignResultBean;

public interface SignView extends MVPContract {
    interface View extends MVPContract.View {
        void setSignData(SignDataBean data);

        void clickSignSuccess(SignResultBean resultBean);

        void clickSignFail(String string);

        void setSignFail(String string);

        void showSignAward(SignAwardBean awardBean);

        void signAwardError(String error);
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void initSignData();

        void clickSign(String type);

        void SignAward();
    }
}
