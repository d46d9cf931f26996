/*
 * Contract between the goods detail screen and its presenter. The view shows detail info, an error
 * state or shop goods info. The presenter loads detail by goods id, or shop goods by shop id and
 * goods id.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;

public interface GoodsDetailView extends MVPContract{

    interface View extends MVPContract.View{
        void showGoodsDetailInfo(GoodsDetailInfo goodsDetailInfo);
        void showGoodsError();
        void showDetailShopInfo(BaseGoodsInfo baseGoodsInfo);
    }

    interface Presenter  extends MVPContract.Presenter<GoodsDetailView.View>{
        void getGoodsDetailInfo(String goodsId);
        void getShopGoodsInfo(String chooseShopId, String goodsId);
        void setPresenter(GoodsDetailView.View view);
    }
}
