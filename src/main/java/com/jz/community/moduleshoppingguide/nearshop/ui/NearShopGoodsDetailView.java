/*
 * Pairs a view that shows one GoodsInfo or a failure message with a presenter that requests goods
 * info by id, type and mode.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.nearshop.bean.GoodsInfo;

public interface NearShopGoodsDetailView extends MVPContract {
    interface View extends MVPContract.View {
        void showGoodsInfoes(GoodsInfo goodsInfoes);
        void onFail(String msg);
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void getGoodsInfoes(String goodsId, int type, int mode);
    }

}
