/*
 * MVP contract for a channel screen. The presenter loads channel categories for a category and
 * city, and pages of goods by city, sort, page and size. For each request, the view receives
 * either the loaded data or an error message.
 */
package com.jz.community.moduleshoppingguide.home.ui.view;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;

import java.util.List;

public interface ChannelOutView extends MVPContract{
    interface View extends MVPContract.View {
        void showChannel(List<OverSeasCategoryBean> list);

        void showChannelError(String error);

        void showOutGoodsInfo(CategoriesGoodsBean data);

        void showOutGoodsError(String message);
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void getChunnelCategories( String categoryId,String cityCode);

        void getOutGoodsInfo(String cityCode, String sort, String page, int size, int defValue);
    }
}
