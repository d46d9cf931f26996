/*
 * Declares the Retrofit calls behind the phone top-up screens; each returns an RxJava Observable
 * of a response bean, which the model layer subscribes to. The read calls take page and size query
 * values, and placing an order sends a caller-built RequestBody as the POST body. Every path is an
 * absolute URL, so Retrofit uses it as given rather than joining it to the client's base URL.
 */
package com.jz.community.modulemine.rechargephone.net;

import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.rechargephone.bean.FareDealBean;
import com.jz.community.modulemine.rechargephone.bean.PhoneFareBean;
import com.jz.community.modulemine.rechargephone.bean.PhonePriceBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhoneNetApi {

    /**
     * 查询话费充值记录（年）
     */
    @GET("https://api.community.example/chn/phone-recharge-logs/year")
    Observable<FareDealBean> initPhoneFare(@Query("page") int page, @Query("size") int size, @Query("status") int state);

    /**
     * 初始化充话费数据
     */
    @GET("https://api.community.example/chn/chunnel-phone-charges")
    Observable<PhonePriceBean> initPhoneData(@Query("page") int pageNumber, @Query("size") int rowsNumber);

    /**
     * 话费充值下单
     */
    @POST("https://api.community.example/chn/phone-recharge-logs")
    Observable<PhoneFareBean> rechargePhone(@Body RequestBody body);

    /**
     * 获取余额储值卡数据
     */
    @GET("https://api.community.example/wlt/card")
    Observable<MoneyInfoBean> initMoneyData();
}
