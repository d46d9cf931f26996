/*
 * MVP contract for a circle screen. The presenter loads circle details by lat, lon and keyword,
 * and pages of circle posts, answering through setNeighborMsgData, showCircleDynamic or showError.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;

public interface NeighborCircleView {

    interface View extends MVPContract.View{

        void setNeighborMsgData(CircleMessageBean data);

        void showCircleDynamic(BlogsListBean data,int position);

        void showError(String errorMsg);
    }

    interface Presenter extends MVPContract.Presenter<View>{

        void initNeighborMsg(String lat,String lon,String keyword);

        /**
         * The position parameter also appears in showCircleDynamic, so a presenter can hand it
         * back with the page.
         */
        void circleDynamic(String circleId, int pageNo, int pageSize, int position);
    }
}
