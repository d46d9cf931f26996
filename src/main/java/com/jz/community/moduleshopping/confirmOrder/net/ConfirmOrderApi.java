/*
 * Declares the Retrofit endpoints used when confirming an order: placing an order, paying it,
 * computing shipping fees, fetching coupons and fetching invoice data, with separate order and fee
 * calls for the time-limited sale path. Each method returns an RxJava Observable, so no request is
 * sent until something subscribes. Most calls take a ready-made okhttp RequestBody whose JSON
 * content is built by the caller. The coupon calls also send the appCode as a query parameter.
 */
package com.jz.community.moduleshopping.confirmOrder.net;

import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConfirmOrderApi {

    //下单
    @POST("https://api.shop.example/ods/orders")
    Observable<SubmitOrderResultBean> submitOrder(@Body RequestBody body);

    //电商支付
    @PATCH("https://api.shop.example/ods/orders/pay/{id}")
    Observable<OrderPayResultBean>    orderPay(@Path("id") String id, @Query("payType") String payType);

    //电商运费
    @POST("https://api.shop.example/ods/orders/shippingFee")
    Observable<OrderPostageInfo> orderPostage(@Body RequestBody body);

    //电商平台券+店铺券信息
    @POST("https://api.shop.example/yhq/coupon-info/order")
    Observable<OrderCouponInfo> getOrderPlatformAndShopCouponInfo(@Body RequestBody body, @Query("appCode") String appCode);

    //电商平台券
    @POST("https://api.shop.example/yhq/coupon-info/order/platform")
    Observable<List<BaseOrderCouponInfo>> getOrderPlatformCouponInfo(@Body RequestBody body, @Query("appCode") String appCode);

    //限时购下单
    @POST("https://api.shop.example/sale/time-limit/order")
    Observable<SubmitOrderResultBean> limitSubmitOrder(@Body RequestBody body);

    //限时购运费
    @POST("https://api.shop.example/sale/time-limit/shoppingFee")
    Observable<OrderPostageInfo> limitOrderPostage(@Body RequestBody body);

    //获取发票
    @POST("https://api.shop.example/fav/order-invoice-info")
    Observable<OrderInvoice> getOrderInvoiceInfo(@Body RequestBody body);
}
