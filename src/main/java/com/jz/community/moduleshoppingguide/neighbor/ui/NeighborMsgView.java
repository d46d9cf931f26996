/*
 * MVP contract for the circle message screen. The presenter loads circle details, checks the
 * user's circle, and joins or quits a circle by id. Each join and quit has its own success and
 * failure callbacks.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;

public interface NeighborMsgView {

    interface View extends MVPContract.View{

        void setNeighborMsgData(CircleMessageBean data);

        void isAddCircle(CircleMessageBean data);

        /**
         * Here noAddCircle carries an int type, unlike the parameterless version in the other
         * contracts.
         */
        void noAddCircle(int type);

        void addNeighborSuccess();

        void addNeighborFail(String error);

        void showError(String errorMsg);

        void quitNeighborSuccess();

        void quitNeighborFail(String error);
    }

    interface Presenter extends MVPContract.Presenter<View>{

        void initNeighborMsg(String lat,String lon,String keyword);

        void initUserNeighbor();

        void quitNeighbor(String id);

        void addNeighbor(String id);
    }
}
