package com.jz.community.moduleshoppingguide.home.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeRecommendBean;
import com.jz.community.moduleshoppingguide.home.bean.LimitGoodsBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.HomeFindView;

/**
 * All failures go to the one showError, with a tag naming the request that failed: 0 home page, 1
 * recommend list, 2 newborn, 4 goods data.
 */
public class HomeFindPresenter extends BaseLifeCyclePresent<HomeFindView.View> implements HomeFindView.Presenter {
    private HomeFindView.View mView;
    private ShoppingGuideModel shoppingModel;

    public HomeFindPresenter(HomeFindView.View mView) {
        this.mView = mView;
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
    }

    @Override
    public void setPresenter(HomeFindView.View view) {
        // Only forwards to the base class; callbacks still reach mView from the constructor.
        super.setPresenter(view);
    }

    @Override
    public void getChannelHomePage(String channelId) {
        shoppingModel.getChannelHomePage(channelId, new OnLoadListener<HomeFindBean>() {
            @Override
            public void onSuccess(HomeFindBean homeFindBean) {
                mView.showHomeChannel(homeFindBean);
            }

            @Override
            public void onFail(String error, int code) {
                // Requests other than the recommend list pass -1 as the last argument, since no
                // refresh flag applies to them.
                mView.showError(error,0,-1);
            }
        });
    }

    @Override
    public void getHomeRecommend(int page, int size,int refreshFlag) {
        // refreshFlag is not sent to the model. It comes back to the view on both success and
        // failure, so the view knows how to apply that page.
        shoppingModel.getHomeRecommend(page, size, new OnLoadListener<HomeRecommendBean>() {
            @Override
            public void onSuccess(HomeRecommendBean homeRecommendBean) {
                mView.showHomeRecommend(homeRecommendBean,refreshFlag);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showError(error,1,refreshFlag);
            }
        });
    }

    @Override
    public void getChannelNewborn(int page, int size) {
        shoppingModel.getChannelNewborn(page, size, new OnLoadListener<ChunnelNewbornBean>() {
            @Override
            public void onSuccess(ChunnelNewbornBean chunnelNewbornBean) {
                mView.showChannelNewborn(chunnelNewbornBean);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showError(error,2,-1);
            }
        });
    }

    @Override
    public void initGoodsData(String chunnelId, String startTime, String endTime, int start, int size) {
        shoppingModel.initGoodsData(chunnelId, startTime, endTime, start, size, new OnLoadListener<LimitGoodsBean>() {
            @Override
            public void onSuccess(LimitGoodsBean limitGoodsBean) {
                // startTime and endTime are returned with the data so the view can match each
                // reply to the time window it asked for.
                mView.setGoodsData(limitGoodsBean,startTime,endTime);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showError(error,4,-1);
            }
        });
    }
}
