/*
 * MVP contract for the nearby circles screen. The presenter pages circles near a lat/lon, checks
 * the user's circle and joins one by id, answering through the View callbacks or showError.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.NearCircleListBean;

public interface NeighborNearView {

    interface View extends MVPContract.View{

        void setNeighborNearData(NearCircleListBean data);

        void isAddCircle(CircleMessageBean data);

        void noAddCircle();

        /**
         * Receives the circle id, the same kind of value passed to addNeighbor.
         */
        void addNeighborSuccess(String circleId);

        void addNeighborFail(String error);

        void showError(String errorMsg);
    }

    interface Presenter extends MVPContract.Presenter<View>{

        void initNearNeighbor(String lat,String lon,int page,int pageSize);

        void initUserNeighbor();

        void addNeighbor(String id);
    }
}
