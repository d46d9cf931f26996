/*
 * Presenter of the goods detail screen: it forwards view requests to a GoodsDetailModelImpl and
 * turns the model's callbacks into view calls. Detail results that Preconditions finds empty are
 * dropped, and detail failures show the error state. Shop info results are passed straight to the
 * view.
 */
package com.jz.community.moduleshopping.goodsDetail.presenter;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.goodsDetail.model.GoodsDetailModel;
import com.jz.community.moduleshopping.goodsDetail.model.GoodsDetailModelImpl;
import com.jz.community.moduleshopping.goodsDetail.ui.GoodsDetailView;

public class GoodsDetailPresenter extends BaseLifeCyclePresent<GoodsDetailView.View> implements GoodsDetailView.Presenter {

    private GoodsDetailModel goodsDetailModel;//m层
    private GoodsDetailView.View goodsDetailView;//v层

    /**
     * The model is created from the view's context, so the view must already be able to provide
     * one when the presenter is constructed.
     */
    public GoodsDetailPresenter(GoodsDetailView.View view){
        this.goodsDetailView = view;
        this.goodsDetailModel = new GoodsDetailModelImpl(view.getContext());

    }


    @Override
    public void getGoodsDetailInfo(String detailUrl) {
        goodsDetailModel.requestGoodsDetailInfo(detailUrl, new OnLoadListener<GoodsDetailInfo>() {
            @Override
            public void onSuccess(GoodsDetailInfo o) {
                // A second check after the model's null filter, which also drops results that
                // Preconditions reports as empty.
                if(Preconditions.isNullOrEmpty(o)){
                    return;
                }
                goodsDetailView.showGoodsDetailInfo(o);
            }

            @Override
            public void onFail(String msg, int errorCode) {
                goodsDetailView.showGoodsError();
            }
        });

    }

    @Override
    public void getShopGoodsInfo(String goodsId, String shopId) {
        goodsDetailModel.requestDetailShopInfo(goodsId, shopId, new OnLoadListener<BaseGoodsInfo>() {
            @Override
            public void onSuccess(BaseGoodsInfo o) {
               // No check here; the model has already filtered out a null result before onSuccess
               // is called.
               goodsDetailView.showDetailShopInfo(o);
            }

            @Override
            public void onFail(String msg, int errorCode) {

            }
        });
    }

    @Override
    public void setPresenter(GoodsDetailView.View view) {
        super.setPresenter(view);
    }
}
