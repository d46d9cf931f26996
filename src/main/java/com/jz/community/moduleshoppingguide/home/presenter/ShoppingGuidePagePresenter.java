package com.jz.community.moduleshoppingguide.home.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.ShoppingGuidePageView;

public class ShoppingGuidePagePresenter extends BaseLifeCyclePresent<ShoppingGuidePageView.View> implements ShoppingGuidePageView.Presenter {
    private ShoppingGuidePageView.View mView;
    private ShoppingGuideModel shoppingModel;
    public ShoppingGuidePagePresenter(ShoppingGuidePageView.View mView) {
        this.mView = mView;
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
    }

    @Override
    public void setPresenter(ShoppingGuidePageView.View view) {
        // Only forwards to the base class; callbacks still reach mView from the constructor.
        super.setPresenter(view);
    }

    @Override
    public void getCategoriesGoodsInfoes(String categoryId, int start, int size,int type) {
        // categoryId, start and size go to the model as given. type stays local and is echoed to
        // showCategoriesGoodsInfoes.
        shoppingModel.channelShowCategories(categoryId, start, size, new OnLoadListener<CategoriesGoodsBean>() {
            @Override
            public void onSuccess(CategoriesGoodsBean s) {
                mView.showCategoriesGoodsInfoes(s,type);
            }

            @Override
            public void onFail(String error, int code) {
                // Failure passes the model's error code but not type, so the two paths give the
                // view different context.
                mView.onFail(error,code);
            }
        });
    }
}
