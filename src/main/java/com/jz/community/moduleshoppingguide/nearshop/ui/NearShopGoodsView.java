/*
 * Declares the view and presenter pair for a shop's goods screen, with no shared parent of its
 * own. The presenter takes four requests: a page of a shop's goods, the shop's categories, the
 * shop's details and one goods item. The view gets each result through a matching show method, or
 * gets an error string through showError. The presenter is tied to this View type through
 * MVPContract.Presenter<View>.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.nearshop.bean.GoodsInfo;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopCategoryBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopGoodsRight;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;

import java.util.List;

public interface NearShopGoodsView {

    interface View extends MVPContract.View {
        void showNearShopGoods(BaseGoodsInfo goodsInfo, int pageIndex);

        void showError(String errInfo);

        void showNearShopCategory(List<NearShopCategoryBean> nearShopCategoryBean);

        void showNearShopInfoes(ShopInfoBean shopInfoesBean);

        /**
         * Takes the same NearShopGoodsRight type that getGoodsInfoes accepts, so a goods result
         * can be shown beside a right object.
         */
        void showGoodsInfoes(GoodsInfo goodsInfoes, NearShopGoodsRight goodsRight);

    }

    interface Presenter extends MVPContract.Presenter<View> {
        void getNearShopGoods(int pageIndex, int pageMode, String shopId, String categoryId, String goodsTitle, int goodsStatus);

        void nearShopCategory(String shopId);

        void nearShopInfoes(String shopId);

        void getGoodsInfoes(String goodsId, int pageIndex, int pageMode, NearShopGoodsRight goodsRight);

    }

}
