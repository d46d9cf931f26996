/*
 * Implements TimeLimitModel with one request through LimitNetApi, built and run like the
 * shopping-guide model calls. It takes an observable from HttpRxObservable and wraps it in
 * RxLoadingWrapper, then forwards the result or error to the listener. A null result gets no
 * callback.
 */
package com.jz.community.moduleshoppingguide.home.model;

import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.moduleshoppingguide.home.net.LimitNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class TimeLimitModelImp implements TimeLimitModel {
    /**
     * Used for the API lookup and cast to RxFragmentActivity, so it must be an RxFragmentActivity
     * or sendTips throws ClassCastException.
     */
    private Context mContext;

    public TimeLimitModelImp(Context context) {
        mContext = context;
    }

    @Override
    public void sendTips(long userId, String type, int validHours, OnLoadListener<BaseResponseInfo> onLoadListener) {
        // The third parameter is called time in the interface and validHours here, and it goes
        // unchanged as the third request value after the user id and type.
        Observable<BaseResponseInfo> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, LimitNetApi.class).
                sendTips(userId, type, validHours));
        new RxLoadingWrapper<BaseResponseInfo>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            // onSuccess runs before the log line, so a listener that throws skips
                            // the log.
                            onLoadListener.onSuccess(bean);
                            LoggerUtils.fLog().i("ceshi " + bean.toString());
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The message sent is ApiException's own message, not the
                                // throwable's text as in the shopping-guide model. handleException
                                // runs twice, once for each field.
                                onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
                            }
                        });

    }


}
