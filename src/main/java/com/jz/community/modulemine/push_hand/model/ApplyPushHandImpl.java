/*
 * Sends a push-hand application to the server, either as a new one or as a completion of an
 * existing one, and reports the result to an OnLoadListener. Each method gets the Retrofit API for
 * the given context, wraps the JSON request in HttpRxObservable bound to that context as an
 * RxFragmentActivity, runs it through RxLoadingWrapper, and subscribes. A non-null reply goes to
 * onSuccess and a null reply returns with no callback. An error is mapped by ApiException to a
 * message and a code for onFail. The two methods differ only in which endpoint they call.
 */
package com.jz.community.modulemine.push_hand.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.push_hand.bean.PushHandApply;
import com.jz.community.modulemine.push_hand.net.ApplyPushHandApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ApplyPushHandImpl {
    private Context mContext;

    public ApplyPushHandImpl(Context context) {
        mContext = context;
    }

    @SuppressLint("CheckResult")
    public void submitApplyData(Context context, PushHandApply pushHandApply, final OnLoadListener<PushHandApply> onLoadListener) {

        ApplyPushHandApi api = ApiUtils.getApi(context, ApplyPushHandApi.class);
        Observable<PushHandApply> observable = HttpRxObservable.getObservable((RxFragmentActivity) context, api.addPushHandApplyInfo(new JsonBody(pushHandApply)));

        // The Disposable returned by subscribe is dropped, which is why CheckResult is suppressed.
        new RxLoadingWrapper<PushHandApply>(context).execute(observable).subscribe(new Consumer<PushHandApply>() {
            @Override
            public void accept(PushHandApply bounty) throws Exception {
                if (bounty == null) {
                    return;
                }

                onLoadListener.onSuccess(bounty);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is mapped twice, once to read the message and once to read the
                // code.
                onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void modifyApplyData(Context context, PushHandApply pushHandApply, final OnLoadListener<PushHandApply> onLoadListener){
        ApplyPushHandApi api = ApiUtils.getApi(context, ApplyPushHandApi.class);
        Observable<PushHandApply> observable = HttpRxObservable.getObservable((RxFragmentActivity) context, api.modifyPushHandApplyInfo(new JsonBody(pushHandApply)));

        new RxLoadingWrapper<PushHandApply>(context).execute(observable).subscribe(new Consumer<PushHandApply>() {
            @Override
            public void accept(PushHandApply bounty) throws Exception {
                if (bounty == null) {
                    return;
                }

                onLoadListener.onSuccess(bounty);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
            }
        });

    }
}
