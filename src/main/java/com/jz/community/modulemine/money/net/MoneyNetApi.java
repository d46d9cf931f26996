/*
 * Declares the Retrofit endpoints behind the card balance screens: purchase info and purchase,
 * balance, the paged balance log, recharge, recharge activities, and looking up and redeeming an
 * exchange code. Each method returns an RxJava Observable that emits the parsed response bean.
 * Every annotation carries an absolute URL, so a base URL set on the Retrofit instance is not used
 * for these calls. Parameters marked with Query are appended to the URL, and purchaseMoney is the
 * only call that sends a request body.
 */
package com.jz.community.modulemine.money.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.modulemine.money.bean.MoneyActiveBean;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;
import com.jz.community.modulemine.money.bean.MoneyExchangeCodeBean;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.money.bean.MoneyRechargeBean;
import com.jz.community.modulemine.money.bean.PurchaseInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two log methods hit the same path, and the push-hand variant differs only by its extra type
 * query. initPurchaseInfo and purchaseMoney share one path as GET and POST, and both parse into
 * PurchaseInfoBean. rechargeMoney and exchangeMoney POST their values as query parameters, not as
 * a body.
 */
public interface MoneyNetApi {

    /**
     * 初始化购买数据
     *
     * @return
     */
    @GET("https://api.community.example/wlt/ent")
    Observable<PurchaseInfoBean> initPurchaseInfo();

    /**
     * 购买冲马二
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.community.example/wlt/ent")
    Observable<PurchaseInfoBean> purchaseMoney(@Body RequestBody requestBody);

    /**
     * 获取余额数据
     *
     * @return
     */
    @GET("https://api.community.example/wlt/card")
    Observable<MoneyInfoBean> initMoneyData();

    /**
     * 获取余额明细列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("https://api.community.example/wlt/card/log")
    Observable<MoneyDetailBean> initMoneyDetailData(@Query("page") int page, @Query("size") int size);

    /**
     * 获取余额明细列表,推手数据来源
     * @param page
     * @param size
     * @return
     */
    @GET("https://api.community.example/wlt/card/log")
    Observable<MoneyDetailBean> initPushHandMoneyDetailData(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    /**
     * 充值
     *
     * @param channel
     * @param amount
     * @return
     */
    @POST("https://api.community.example/wlt/card/pay")
    Observable<MoneyRechargeBean> rechargeMoney(@Query("type") String channel, @Query("amount") double amount);

    /**
     * 获取充值活动数据
     *
     * @return
     */
    @GET("https://api.community.example/chn/chunnel-card-activities")
    Observable<MoneyActiveBean> initMoneyActive();

    /**
     * 初始化兑换码信息
     *
     * @param code
     * @return
     */
    @GET("https://api.community.example/wlt/card/code")
    Observable<MoneyExchangeCodeBean> initCodeInfo(@Query("code") String code);

    /**
     * 马二兑换
     *
     * @param code
     * @return
     */
    @POST("https://api.community.example/wlt/card")
    Observable<BaseResponseInfo> exchangeMoney(@Query("code") String code);
}
