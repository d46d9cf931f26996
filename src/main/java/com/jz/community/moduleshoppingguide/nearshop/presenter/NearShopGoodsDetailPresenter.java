/*
 * Loads a page of goods for a category and forwards it to the goods detail view. getGoodsInfoes
 * delegates to a ShoppingModelGuideImpl built from the view's context in the constructor. Success
 * goes to showGoodsInfoes and failure to onFail, with the error code dropped.
 */
package com.jz.community.moduleshoppingguide.nearshop.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.nearshop.bean.GoodsInfo;
import com.jz.community.moduleshoppingguide.nearshop.ui.NearShopGoodsDetailView;

/**
 * 出现加载信息与出现错误信息的具体实现
 */
public class NearShopGoodsDetailPresenter extends BaseLifeCyclePresent<NearShopGoodsDetailView.View> implements NearShopGoodsDetailView.Presenter {
    /**
     * Kept apart from the base presenter's view; every callback in this class goes through this
     * reference.
     */
    private NearShopGoodsDetailView.View mView;
    private ShoppingGuideModel shoppingModel;

    public NearShopGoodsDetailPresenter(NearShopGoodsDetailView.View mView) {
        this.mView = mView;
        // The model is created once per presenter from the view's context, so the view must
        // already supply a context when the presenter is constructed.
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
    }

    @Override
    public void getGoodsInfoes(String type, int pageNum, int pageSize) {
        shoppingModel.showCategoriesGoodsInfoes(type, pageNum, pageSize, new OnLoadListener<GoodsInfo>() {
            @Override
            public void onSuccess(GoodsInfo result) {
                mView.showGoodsInfoes(result);
            }

            @Override
            public void onFail(String msg, int code) {
                mView.onFail(msg);
            }
        });
    }

}
