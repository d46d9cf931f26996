package com.jz.community.moduleshoppingguide.home.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeRecommendBean;
import com.jz.community.moduleshoppingguide.home.bean.LimitGoodsBean;

public interface HomeFindView extends MVPContract {
    interface Presenter extends MVPContract.Presenter<HomeFindView.View> {
        void getChannelHomePage(String chunnelId);
        /**
         * The third argument comes back unchanged as the isRecommand argument of showHomeRecommend
         * and of showError.
         */
        void getHomeRecommend(int page,int size,int type);
        void getChannelNewborn(int page,int size);
        void initGoodsData(String chunnelId, String startTime, String endTime, int start, int size);
    }

    interface View extends MVPContract.View {
        void showHomeChannel(HomeFindBean homeFindBean);
        void showHomeRecommend(HomeRecommendBean homeFindBean,int isRecommand);
        void showChannelNewborn(ChunnelNewbornBean chunnelNewbornBean);
        void setGoodsData(LimitGoodsBean limitGoodsBean,String startTime, String endTime);
        /**
         * tag names the failed request; isRecommand is -1 for every request except the recommend
         * list.
         */
        void showError(String error,int tag,int isRecommand);
    }
}
