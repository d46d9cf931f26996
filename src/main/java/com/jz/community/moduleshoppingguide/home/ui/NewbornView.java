package com.jz.community.moduleshoppingguide.home.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;

public interface NewbornView {
    interface Presenter extends MVPContract.Presenter<NewbornView.View> {
        /**
         * type is echoed back unchanged to showChannelNewborn or to showError.
         */
        void getChannelNewborn(int page,int size,int type);
    }

    interface View extends MVPContract.View {
        void showChannelNewborn(ChunnelNewbornBean chunnelNewbornBean,int type);
        void showError(String error,int type);
    }
}
