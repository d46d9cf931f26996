/*
 * MVP contract for a circle screen that, beyond loading circle details and paged posts, can like a
 * post. Likes come back through favoriteOk, and failures through showError.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;

public interface NeighborMineView {

    interface View extends MVPContract.View{

        void setNeighborMsgData(CircleMessageBean data);

        void showCircleDynamic(BlogsListBean data,int position);

        void favoriteOk(BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean data,BlogsListBean.EmbeddedBean.ContentBean contentBean);

        void showError(String errorMsg);
    }

    interface Presenter extends MVPContract.Presenter<View>{

        void initNeighborMsg(String lat,String lon,String keyword);

        void circleDynamic(String circleId, int pageNo, int pageSize, int position);

        /**
         * Takes the whole ContentBean, so the presenter can return it to favoriteOk together with
         * the server's FavoriteBean.
         */
        void putFavorite(String circleId, BlogsListBean.EmbeddedBean.ContentBean contentBean);
    }
}
