/*
 * Implements GoodsDetailModel on top of GoodsDetailApi. Each request builds a Retrofit call,
 * passes it through HttpRxObservable and an RxLoadingWrapper, then subscribes with one consumer
 * for data and one for errors. A non-null result goes to the listener's onSuccess. An error goes
 * to onFail with the throwable's text and the code that ApiException derives from it. Both
 * requests share the Context given to the constructor.
 */
package com.jz.community.moduleshopping.goodsDetail.model;

import android.content.Context;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.goodsDetail.net.GoodsDetailApi;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class GoodsDetailModelImpl implements GoodsDetailModel {

    /**
     * Used both to create the API proxy and to build each RxLoadingWrapper.
     */
    private Context mContext;

    public GoodsDetailModelImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestGoodsDetailInfo(String detailUrl, final OnLoadListener<GoodsDetailInfo> onLoadListener) {
        Observable goodsDetailObservable= HttpRxObservable.getObservable(ApiUtils.getApi(mContext, GoodsDetailApi.class).getGoodsDetailInfo(detailUrl));
        RxLoadingWrapper<GoodsDetailInfo> rxLoadingWrapper = new RxLoadingWrapper<>(mContext,false);
        Observable<GoodsDetailInfo> o = rxLoadingWrapper.execute(goodsDetailObservable);
        o.subscribe(new Consumer<GoodsDetailInfo>() {
            @Override
            public void accept(GoodsDetailInfo goodsDetailInfo) throws Exception {
                // A null item returns without calling the listener, so in that case neither
                // onSuccess nor onFail fires.
                if(goodsDetailInfo==null){
                    return;
                }
                onLoadListener.onSuccess(goodsDetailInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The message is the throwable's toString, while the numeric code comes from
                // ApiException's handling of the same throwable.
                onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
            }
        });


    }

    @Override
    public void requestDetailShopInfo(String goodsId, String shopId, final OnLoadListener<BaseGoodsInfo> listener) {
        // The shop id is sent inside a filter string of the form shopId::<id>, so shop 42 gives
        // shopId::42, and the request asks for page 0 with 10 items.
        Observable shopInfoObservable= HttpRxObservable.getObservable(ApiUtils.getApi(mContext, GoodsDetailApi.class).getShopInfo("shopId::"+shopId,0,10));
        RxLoadingWrapper<BaseGoodsInfo> rxLoadingWrapper = new RxLoadingWrapper<>(mContext,false);
        Observable<BaseGoodsInfo> o = rxLoadingWrapper.execute(shopInfoObservable);
        o.subscribe(new Consumer<BaseGoodsInfo>() {
            @Override
            public void accept(BaseGoodsInfo baseGoodsInfo) throws Exception {
                if(baseGoodsInfo==null){
                    return;
                }
                listener.onSuccess(baseGoodsInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
            }
        });
    }
}
