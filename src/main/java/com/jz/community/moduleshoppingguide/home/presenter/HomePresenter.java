package com.jz.community.moduleshoppingguide.home.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.HomeView;

import java.util.List;

/**
 * Failures share showError, told apart by kind: 0 when the category list fails, 1 when the unread
 * count fails.
 */
public class HomePresenter extends BaseLifeCyclePresent<HomeView.View> implements HomeView.Presenter {
    private HomeView.View mView;
    private ShoppingGuideModel shoppingModel;

    public HomePresenter(HomeView.View mView) {
        this.mView = mView;
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
    }

    @Override
    public void setPresenter(HomeView.View view) {
        // Callbacks keep going to the view from the constructor, whatever view is set here.
        super.setPresenter(view);
    }

    @Override
    public void getChannelCategories(String channelId) {
        shoppingModel.getChannelCategoriesHome(channelId, new OnLoadListener<List<ChunnelCategoriesBean>>() {
            @Override
            public void onSuccess(List<ChunnelCategoriesBean> chunnelCategoriesBeanList) {
                mView.showChannel(chunnelCategoriesBeanList);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showError(error,0);
            }
        });
    }

    @Override
    public void unreadCount(String id) {
        // The count arrives as a boxed Integer and is passed to showCount as it is.
        shoppingModel.unreadCount(id,new OnLoadListener<Integer>(){
            @Override
            public void onSuccess(Integer result) {
                mView.showCount(result);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showError(error,1);
            }
        });
    }
}
