package com.jz.community.moduleshoppingguide.home.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.ShowCategoryBean;

public interface ShoppingGuideView extends MVPContract {

    interface Presenter extends MVPContract.Presenter<ShoppingGuideView.View> {

        void getCategories();

        /**
         * Typed to View; ShoppingGuideView$Presenter$_CC forwards to this with a cast from Object.
         */
        void setPresenter(View view);
    }

    interface View extends MVPContract.View {
        void showCategories(ShowCategoryBean showCategoryBean);
    }

}
