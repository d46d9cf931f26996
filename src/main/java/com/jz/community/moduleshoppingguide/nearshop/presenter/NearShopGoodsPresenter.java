/*
 * Drives the shop page: shop details, the shop's first-level categories, category goods pages and
 * shop goods search. Two models share the view's context. NearShopModel serves details and
 * categories, and ShoppingModelGuideImpl serves category goods. Shop goods go through a new
 * GetShopGoodsTask on each call. Every result returns to the single view, and failures from the
 * model-backed calls all go to showError.
 */
package com.jz.community.moduleshoppingguide.nearshop.presenter;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.nearshop.bean.GoodsInfo;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopCategoryBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopGoodsRight;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModel;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModelImp;
import com.jz.community.moduleshoppingguide.nearshop.net.GetShopGoodsTask;
import com.jz.community.moduleshoppingguide.nearshop.ui.NearShopGoodsView;

import java.util.List;

/**
 * 门店
 */
public class NearShopGoodsPresenter extends BaseLifeCyclePresent<NearShopGoodsView.View> implements NearShopGoodsView.Presenter {
    private NearShopGoodsView.View mView;
    private NearShopModel nearShopModel;
    private ShoppingGuideModel shoppingModel;

    public NearShopGoodsPresenter(NearShopGoodsView.View mView) {
        this.mView = mView;
        this.nearShopModel = new NearShopModelImp(mView.getContext());
        // Both models are built here, so any request method can be called as soon as the presenter
        // exists.
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());

    }

    @Override
    public void nearShopInfoes(String spid) {
        nearShopModel.nearShopInfoes(spid, new OnLoadListener<ShopInfoBean>() {
            @Override
            public void onSuccess(ShopInfoBean result) {
                mView.showNearShopInfoes(result);
            }

            @Override
            public void onFail(String msg, int code) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void getGoodsInfoes(String type, int pageNum, int pageSize, NearShopGoodsRight fragment) {
        shoppingModel.showCategoriesGoodsInfoes(type, pageNum, pageSize, new OnLoadListener<GoodsInfo>() {
            @Override
            public void onSuccess(GoodsInfo result) {
                mView.showGoodsInfoes(result, fragment);
            }

            @Override
            public void onFail(String msg, int code) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void getNearShopGoods(int pageNum, int currentPage, String shopId, String shopCategoryId, String content,
                                 final int type) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        GetShopGoodsTask getShopGoodsTask = new GetShopGoodsTask(((Activity) mView.getContext()), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                // The task delivers null when the response body was empty, so showNearShopGoods
                // can receive null; type is not sent with the request and comes back untouched.
                BaseGoodsInfo baseGoodsInfo = (BaseGoodsInfo) object;
                mView.showNearShopGoods(baseGoodsInfo, type);
            }
        });
        // The arguments are positional for GetShopGoodsTask: pageNum becomes the page parameter
        // and currentPage becomes the size parameter, so pageNum 1 and currentPage 20 send page
        // "1" and size "20".
        getShopGoodsTask.execute(shopId, shopCategoryId, content, pageNum + "", currentPage + "");
    }

    @Override
    public void nearShopCategory(String shopId) {
        nearShopModel.nearShopCategory(shopId, new OnLoadListener<List<NearShopCategoryBean>>() {
            @Override
            public void onSuccess(List<NearShopCategoryBean> result) {
                mView.showNearShopCategory(result);
            }

            @Override
            public void onFail(String msg, int code) {
                mView.showError(msg);
            }
        });
    }
}
