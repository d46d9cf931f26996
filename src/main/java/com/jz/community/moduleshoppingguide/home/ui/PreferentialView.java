package com.jz.community.moduleshoppingguide.home.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.PreferentialBean;

public interface PreferentialView extends MVPContract {

    interface Presenter extends MVPContract.Presenter<PreferentialView.View> {
        void getPreferential(int page, int size, String startTime, String endTime, int type);
    }

    interface View extends MVPContract.View {
        void showPreferential(PreferentialBean s,int type);

        /**
         * Receives only the message; the request's type and the error code are not passed.
         */
        void onFail(String error);
    }
}
