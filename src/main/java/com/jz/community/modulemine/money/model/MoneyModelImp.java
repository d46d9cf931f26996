/*
 * Implements the wallet requests against MoneyNetApi with one pattern: build the Retrofit call,
 * wrap it with HttpRxObservable and the stored context, run it through RxLoadingWrapper with false
 * as the second argument, and subscribe. A non-null result goes to onSuccess, a null result is
 * dropped with no callback, and an error goes to onFail with a code from
 * ApiException.handleException. initMoneyDetailData picks between two endpoints, and purchaseMoney
 * sends a JSON body built from its arguments.
 */
package com.jz.community.modulemine.money.model;

import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.MoneyActiveBean;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;
import com.jz.community.modulemine.money.bean.MoneyExchangeCodeBean;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.money.bean.MoneyRechargeBean;
import com.jz.community.modulemine.money.bean.PurchaseInfoBean;
import com.jz.community.modulemine.money.net.MoneyNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MoneyModelImp implements MoneyModel{

    /**
     * Must be an RxFragmentActivity, since every method casts it to one; any other Context type
     * throws ClassCastException when a request starts.
     */
    private Context mContext;

    /**
     * The context is stored as given and is only cast when a request runs.
     */
    public MoneyModelImp(Context context) {
        this.mContext = context;
    }

    @Override
    public void initMoneyData(OnLoadListener<MoneyInfoBean> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                .initMoneyData());
        new RxLoadingWrapper<MoneyInfoBean>(mContext, false).execute(observable)
                .subscribe(moneyInfoBean -> {
                            if(moneyInfoBean ==null){
                                return;
                            }
                            listener.onSuccess(moneyInfoBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));

    }

    @Override
    public void initMoneyDetailData(int pageNum, int pageSize, int detailType, OnLoadListener<MoneyDetailBean> listener) {
        Observable observable;
        // A detailType of 1 calls initPushHandMoneyDetailData with the page values and a fixed
        // third argument of 9; any other value, such as 0 or 2, calls initMoneyDetailData with the
        // page values alone.
        if(detailType == 1){
            observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                    .initPushHandMoneyDetailData(pageNum,pageSize,9));
        }else {
            observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                    .initMoneyDetailData(pageNum,pageSize));
        }

        // Both branches share this one subscription, so the result handling is the same whichever
        // endpoint was chosen.
        new RxLoadingWrapper<MoneyDetailBean>(mContext, false).execute(observable)
                .subscribe(moneyDetailBean -> {
                            // A null page returns here, and neither listener callback fires.
                            if(moneyDetailBean ==null){
                                return;
                            }
                            listener.onSuccess(moneyDetailBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void initMoneyActive(OnLoadListener<MoneyActiveBean> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                .initMoneyActive());
        new RxLoadingWrapper<MoneyActiveBean>(mContext, false).execute(observable)
                .subscribe(moneyActiveBean -> {
                            if(moneyActiveBean ==null){
                                return;
                            }
                            listener.onSuccess(moneyActiveBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void reChargeMoney(String rechargeType, double money, OnLoadListener<MoneyRechargeBean> listener) {
        // The amount goes out as a double, along with the recharge type string.
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                .rechargeMoney(rechargeType, money));
        new RxLoadingWrapper<MoneyRechargeBean>(mContext, false).execute(observable)
                .subscribe(moneyRechargeBean -> {
                            if(moneyRechargeBean ==null){
                                return;
                            }
                            listener.onSuccess(moneyRechargeBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void initCodeInfo(String alipayName, OnLoadListener<MoneyExchangeCodeBean> listener) {
        // The exchange code info is requested with alipayName as its only argument.
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                .initCodeInfo(alipayName));
        new RxLoadingWrapper<MoneyExchangeCodeBean>(mContext, false).execute(observable)
                .subscribe(moneyExchangeCodeBean -> {
                            if(moneyExchangeCodeBean ==null){
                                return;
                            }
                            listener.onSuccess(moneyExchangeCodeBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void exchangeMoney(String exchangeCode, OnLoadListener<BaseResponseInfo> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                .exchangeMoney(exchangeCode));
        // Unlike the other methods in this class, a failed exchange reports the handled
        // exception's message instead of the throwable's toString, calling handleException twice.
        new RxLoadingWrapper<BaseResponseInfo>(mContext, false).execute(observable)
                .subscribe(baseResponseInfo -> {
                            if(baseResponseInfo ==null){
                                return;
                            }
                            listener.onSuccess(baseResponseInfo);
                        },
                        throwable -> listener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code));
    }

    @Override
    public void initPurchaseInfo(OnLoadListener<PurchaseInfoBean> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                .initPurchaseInfo());
        new RxLoadingWrapper<PurchaseInfoBean>(mContext, false).execute(observable)
                .subscribe(purchaseInfoBean -> {
                            if(purchaseInfoBean ==null){
                                return;
                            }
                            listener.onSuccess(purchaseInfoBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void purchaseMoney(String company, String count, String name, String phone, String address, String email, OnLoadListener<PurchaseInfoBean> listener) {
        // The six arguments go into a map under keys matching their names, which JsonBody wraps as
        // the request body; a HashMap stores null values, so null arguments are put in unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("company", company);
        params.put("count", count);
        params.put("name", name);
        params.put("phone", phone);
        params.put("address", address);
        params.put("email", email);
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MoneyNetApi.class)
                .purchaseMoney(new JsonBody(params)));
        // The result has the same PurchaseInfoBean type that initPurchaseInfo returns.
        new RxLoadingWrapper<PurchaseInfoBean>(mContext, false).execute(observable)
                .subscribe(purchaseInfoBean -> {
                            if(purchaseInfoBean ==null){
                                return;
                            }
                            listener.onSuccess(purchaseInfoBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }
}
