package com.jz.community.moduleshoppingguide.home.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.view.ChannelOutView;

import java.util.List;

/**
 * Forwards channel-category and out-goods requests to the model and hands each result to the view
 * given to the constructor.
 */
public class ChannelOutPresenter extends BaseLifeCyclePresent<ChannelOutView.View> implements ChannelOutView.Presenter {
    private ChannelOutView.View mView;
    private ShoppingGuideModel shoppingModel;

    public ChannelOutPresenter(ChannelOutView.View mView) {
        this.mView = mView;
        // The model is built from the view's context, so the view must be able to supply a context
        // when this presenter is created.
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
    }

    @Override
    public void setPresenter(ChannelOutView.View view) {
        // Only forwards to the base class; callbacks keep using mView from the constructor, not
        // the view passed here.
        super.setPresenter(view);
    }

    @Override
    public void getChunnelCategories(String parentId, String channelId) {
        // The model's error code is dropped here; only the message reaches showChannelError.
        shoppingModel.getChannelCategories(parentId, channelId, new OnLoadListener<List<OverSeasCategoryBean>>() {
            @Override
            public void onSuccess(List<OverSeasCategoryBean> overSeasCategoryBean) {
                mView.showChannel(overSeasCategoryBean);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showChannelError(error);
            }
        });
    }

    @Override
    public void getOutGoodsInfo(String channelId, String categoryId, String sort, int filter, int price) {
        // sort, filter and price go to the model unchanged; their meaning is left to it.
        shoppingModel.getChannelOutGoods(channelId, categoryId, sort, filter, price, new OnLoadListener<CategoriesGoodsBean>() {
            @Override
            public void onSuccess(CategoriesGoodsBean categoriesGoodsBean) {
                mView.showOutGoodsInfo(categoriesGoodsBean);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showOutGoodsError(error);
            }
        });
    }
}
