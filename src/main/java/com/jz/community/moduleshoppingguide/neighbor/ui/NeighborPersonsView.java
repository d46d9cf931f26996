/*
 * MVP contract for a circle's member list. initPersons requests one page by circle id, page number
 * and size, answered by setPersonsData or showError.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.CirclePersonsBean;

public interface NeighborPersonsView {

    interface View extends MVPContract.View{

        void setPersonsData(CirclePersonsBean data);

        void showError(String errorMsg);
    }

    interface Presenter extends MVPContract.Presenter<View>{

        void initPersons(String circleId,int pageNo,int pageSize);
    }
}
