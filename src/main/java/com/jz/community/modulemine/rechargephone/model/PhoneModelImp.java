/*
 * Runs each PhoneModel call by building a PhoneNetApi request through ApiUtils, tying it to the
 * host activity through HttpRxObservable, and running it through RxLoadingWrapper. Results go to
 * the caller's OnLoadListener. A null result is dropped, so the listener gets no callback.
 * Failures pass the code from ApiException.handleException. The failure message is
 * throwable.toString() except in rechargePhone, which passes the handled message.
 */
package com.jz.community.modulemine.rechargephone.model;

import android.content.Context;

import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.rechargephone.bean.FareDealBean;
import com.jz.community.modulemine.rechargephone.bean.PhoneFareBean;
import com.jz.community.modulemine.rechargephone.bean.PhonePriceBean;
import com.jz.community.modulemine.rechargephone.net.PhoneNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PhoneModelImp implements PhoneModel {
    /**
     * Used to build the API, to create each wrapper and, by cast, as the RxFragmentActivity for
     * lifecycle binding, so it must be such an activity or every call throws ClassCastException.
     */
    private Context mContext;

    public PhoneModelImp(Context context) {
        this.mContext = context;
    }


    @Override
    public void initPhoneData(int curPage, int pageSize, OnLoadListener<PhonePriceBean> onLoadListener) {
        Observable<PhonePriceBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, PhoneNetApi.class).initPhoneData(curPage, pageSize));
        RxLoadingWrapper<PhonePriceBean> rxLoadingWrapper = new RxLoadingWrapper<PhonePriceBean>(mContext, false);
        rxLoadingWrapper.execute(observable).subscribe(bean -> {
            // Returning here means the listener gets neither onSuccess nor onFail for an empty
            // response.
            if (bean == null) return;
            onLoadListener.onSuccess(bean);

            LoggerUtils.fLog().i("ceshi "+bean.toString());
        }, throwable -> {
            onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
        });
    }


    @Override
    public void initMyMoneyData(OnLoadListener<MoneyInfoBean> onLoadListener) {
        Observable<MoneyInfoBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, PhoneNetApi.class).initMoneyData());
        RxLoadingWrapper<MoneyInfoBean> rxLoadingWrapper = new RxLoadingWrapper<MoneyInfoBean>(mContext, false);
        rxLoadingWrapper.execute(observable).subscribe(bean -> {
            if (bean == null) return;
            onLoadListener.onSuccess(bean);
            LoggerUtils.fLog().i("ceshi "+bean.toString());
        }, throwable -> {
            onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void rechargePhone(String phoneNum, int type, String id, OnLoadListener<PhoneFareBean> onLoadListener) {
        String sPay;
        // These pay-type strings are the same ones FareDealAdapter turns back into labels in the
        // recharge history.
        if (type == 1) {
            sPay = "MicroMessenger";
        } else if (type == 2) {
            sPay = "Alipay";
        } else if (type == 4) {
            sPay = "Ecard";
        } else {
            sPay = "";
        }
        // JsonBody sends this map as the request body; mark is sent as 101 on every recharge, and
        // phoneChargeId carries the id argument.
        Map<String, String> map = new HashMap<>();
        map.put("mark", "101");
        map.put("payType", sPay);
        map.put("phoneChargeId", id);
        map.put("phoneNum", phoneNum);
        Observable<PhoneFareBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, PhoneNetApi.class).rechargePhone(new JsonBody(map)));
        RxLoadingWrapper<PhoneFareBean> rxLoadingWrapper = new RxLoadingWrapper<PhoneFareBean>(mContext, false);
        rxLoadingWrapper.execute(observable).subscribe(bean -> {
            if (bean == null) return;
            onLoadListener.onSuccess(bean);
            LoggerUtils.fLog().i("ceshi "+bean.toString());
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unlike the other calls, this passes the handled error message instead of the raw
                // throwable text; handleException runs twice, once for the message and once for
                // the code.
                onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
            }
        });
    }


    @Override
    public void initPhoneFare(int curPage, int pageSize, OnLoadListener<FareDealBean> onLoadListener) {
        // The history query always passes 0 as its third argument; only the page and the page size
        // come from the caller.
        Observable<FareDealBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, PhoneNetApi.class).initPhoneFare(curPage, pageSize, 0));
        RxLoadingWrapper<FareDealBean> rxLoadingWrapper = new RxLoadingWrapper<FareDealBean>(mContext, false);
        rxLoadingWrapper.execute(observable).subscribe(bean -> {
            if (bean == null) return;
            onLoadListener.onSuccess(bean);
            LoggerUtils.fLog().i("ceshi "+bean.toString());
        }, throwable -> {
            onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
        });
    }
}
