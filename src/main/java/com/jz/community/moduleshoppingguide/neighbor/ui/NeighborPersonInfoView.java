/*
 * MVP contract for a person's profile screen. initUserInfo takes a user id, and results come back
 * as a CircleUserInfoBean or an error message.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleUserInfoBean;

public interface NeighborPersonInfoView {

    interface View extends MVPContract.View {

        void setInfoData(CircleUserInfoBean data);

        void showError(String errorMsg);
    }

    interface Presenter extends MVPContract.Presenter<View> {

        void initUserInfo(String userId);
    }

}
