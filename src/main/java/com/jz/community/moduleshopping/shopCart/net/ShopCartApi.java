/*
 * Declares the Retrofit endpoints for the cart: a POST that sends a request body and emits
 * SpellCartCouponInfo, and a DELETE that carries the cart IDs in its body.
 */
package com.jz.community.moduleshopping.shopCart.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.moduleshopping.shopCart.bean.SpellCartCouponInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public interface ShopCartApi {

    @POST("https://api.shop.example/yhq/coupon-info/shopping-cart")
    Observable<SpellCartCouponInfo> postCartGoodsSpell(@Body RequestBody postCartIds);

    @HTTP(method = "DELETE", path = "https://api.shop.example/cat/carts-ids", hasBody = true)
    Observable<BaseResponseInfo> getDeleteCartGoods(@Body RequestBody goodsCartIds);
}
