/*
 * Pairs a view and presenter under MVPContract for one list screen. The presenter takes a channel
 * id and a first-load flag, and the view gets either a FarmerListBean or an error string.
 */
package com.jz.community.moduleshoppingguide.farmer.view;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.farmer.bean.FarmerListBean;

public interface FeatureMusemView extends MVPContract {
    interface View extends MVPContract.View{
        void requestFailed(String netWorkError);

        void showListData(FarmerListBean farmerListBean);
    }

    interface presenter extends MVPContract.Presenter<View> {

        void getListData(String channelId,boolean first);
    }
}
