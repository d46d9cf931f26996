/*
 * Implements the model by building a Retrofit service from LimitNetApi on every call. The request
 * Observable is bound to the activity through HttpRxObservable and subscribed through
 * RxLoadingWrapper with its flag set to false. A non-null result goes to onSuccess. A null result
 * ends without any callback. An error goes to onFail with the throwable's text and the code from
 * ApiException.handleException. The context must be an RxFragmentActivity, because every call
 * casts it to one.
 */
package com.jz.community.moduleshopping.timeLimit.model;

import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.timeLimit.bean.LimitGoodsInfo;
import com.jz.community.moduleshopping.timeLimit.bean.LimitTimeBean;
import com.jz.community.moduleshopping.timeLimit.net.LimitNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TimeLimitModelImp implements TimeLimitModel{
    /**
     * Serves two roles: the lifecycle owner for HttpRxObservable and the context ApiUtils uses to
     * build the service.
     */
    private Context mContext;

    public TimeLimitModelImp(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void initTimeData(String cityId, final OnLoadListener<List<LimitTimeBean>> onLoadListener) {
        // The cast throws ClassCastException if the model was created with a context that is not
        // an RxFragmentActivity.
        Observable observable = HttpRxObservable.getObservable(
                (RxFragmentActivity) mContext, ApiUtils.getApi(mContext, LimitNetApi.class)
                        .initTimeData(cityId));

        new RxLoadingWrapper<List<LimitTimeBean>>(mContext, false).execute(observable).subscribe(vhList -> {
            // A null body is dropped silently, so the caller gets neither onSuccess nor onFail and
            // any loading state it shows stays as it was.
            if (vhList == null) {
                return;
            }
            onLoadListener.onSuccess(vhList);
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The message is the throwable's toString, not a server message; only the numeric
                // code goes through ApiException.handleException.
                onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
            }
        });
    }

    @Override
    public void initGoodsData(String id, String cityId, int pageOne, int sizeOne, final OnLoadListener<LimitGoodsInfo> onLoadListener) {
        // The arguments are reordered here: this method takes id, cityId, page, size, while the
        // API takes id, page, size, cityCode.
        Observable observable = HttpRxObservable.getObservable(
                (RxFragmentActivity) mContext, ApiUtils.getApi(mContext, LimitNetApi.class)
                        .initGoodsData(id,pageOne,sizeOne,cityId));

        new RxLoadingWrapper<LimitGoodsInfo>(mContext, false).execute(observable).subscribe(vhList -> {
            if (vhList == null) {
                return;
            }
            onLoadListener.onSuccess(vhList);
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
            }
        });
    }

    @Override
    public void sendTips(long activityId, String activityTime, int status, final OnLoadListener<BaseResponseInfo> onLoadListener) {
        // Same pattern as the other two calls: build the service, bind to the activity, subscribe,
        // and forward a non-null body or the error.
        Observable observable = HttpRxObservable.getObservable(
                (RxFragmentActivity) mContext, ApiUtils.getApi(mContext, LimitNetApi.class)
                        .sendTips(activityId,activityTime,status));

        new RxLoadingWrapper<BaseResponseInfo>(mContext, false).execute(observable).subscribe(vhList -> {
            if (vhList == null) {
                return;
            }
            onLoadListener.onSuccess(vhList);
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
            }
        });
    }
}
