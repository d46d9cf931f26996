/*
 * Declares two Retrofit POST endpoints. Each sends a RequestBody that the caller builds and emits
 * the parsed reply through an RxJava Observable: one submits an order and yields an
 * OrderPayResultBean, and the other requests ShopCouponInfo.
 */
package com.jz.community.moduleorigin.order.net;

import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.basecomm.widget.orderDialog.info.ShopCouponInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OriginConfirmOrderApi {

    // submitOriginOrder
    @POST("https://api.shop.example/kps/orders")
    Observable<OrderPayResultBean> submitOirginOrder(@Body RequestBody body);

    // submitShopCoupon
    @POST("https://api.shop.example/kps/activities/enabledSingleExistActivityByProduct")
    Observable<ShopCouponInfo> submitShopCoupon(@Body RequestBody body);

}
