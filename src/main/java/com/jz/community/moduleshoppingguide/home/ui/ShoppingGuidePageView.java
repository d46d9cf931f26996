package com.jz.community.moduleshoppingguide.home.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;

public interface ShoppingGuidePageView extends MVPContract {
    interface Presenter extends MVPContract.Presenter<ShoppingGuidePageView.View> {
        void getCategoriesGoodsInfoes(String categoryId, int start, int size,int type);
    }

    interface View extends MVPContract.View {
        void showCategoriesGoodsInfoes(CategoriesGoodsBean categoriesGoodsBean,int type);
        /**
         * code is the model's error code; unlike showCategoriesGoodsInfoes, no type is given.
         */
        void onFail(String error,int code);
    }
}
