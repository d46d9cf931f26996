/*
 * Retrofit interface with one POST that sends a JSON body and emits an OrderInvoice; its absolute
 * URL takes the place of any base URL.
 */
package com.jz.community.moduleshopping.invoice.net;

import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoiceOrderApi {


    //查询发票订单信息
    @POST("https://api.shop.example/" + "fav/order-invoice-info")
    Observable<OrderInvoice> getOrderInvoiceInfo(@Body RequestBody body);


}
