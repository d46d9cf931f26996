package com.jz.community.moduleshoppingguide.home.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;

import java.util.List;

public interface HomeView extends MVPContract {

    interface Presenter extends MVPContract.Presenter<HomeView.View> {
        void getChannelCategories(String chunnelId);
        void unreadCount(String id);
    }

    interface View extends MVPContract.View {
        void showChannel(List<ChunnelCategoriesBean> chunnelCategoriesBeanList);
        void showCount(Integer count);
        /**
         * kind is 0 when loading categories fails and 1 when the unread count fails.
         */
        void showError(String error,int kind);
    }
}
