/*
 * MVP contract for the main neighbor screen. initUserNeighbor is answered through isAddCircle with
 * circle data, noAddCircle with none, or showError.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;

public interface NeighborMainView {

    interface View extends MVPContract.View {

        void isAddCircle(CircleMessageBean data);

        void noAddCircle();

        void showError(String errorMsg);
    }

    interface  Presenter extends MVPContract.Presenter<View> {

        void initUserNeighbor();
    }
}
