/*
 * Loads red packet records by wrapping the RedPacketNetApi call in HttpRxObservable and
 * RxLoadingWrapper, then routing the emitted bean or error to the caller's OnLoadListener.
 */
package com.jz.community.modulemine.packet.model;

import android.content.Context;

import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.modulemine.packet.bean.RedPacketBean;
import com.jz.community.modulemine.packet.net.RedPacketNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;

public class RedPacketModelImp implements RedPacketModel {
    private Context mContext;

    public RedPacketModelImp(Context context) {
        mContext = context;
    }

    @Override
    public void initRedPacketData(int status, int page, int size, final OnLoadListener<RedPacketBean> loadListener) {
        // The context given to the constructor must be an RxFragmentActivity, otherwise this cast
        // throws ClassCastException.
        RxFragmentActivity activity = (RxFragmentActivity) mContext;
        Observable observable = HttpRxObservable.getObservable(activity, ApiUtils.getApi(mContext, RedPacketNetApi.class).initRedPacketData(status, page, size));
        // Failures reach onFail with throwable.toString() as the message and the code that
        // ApiException.handleException derives from the throwable.
        new RxLoadingWrapper<RedPacketBean>(mContext, false).execute(observable).subscribe(
                redPacketBean -> {
                    // A null bean ends the call silently: neither onSuccess nor onFail fires, so
                    // the caller gets no callback.
                    if (redPacketBean == null) {
                        return;
                    }
                    loadListener.onSuccess(redPacketBean);
                    LoggerUtils.fLog().i("ceshi " + redPacketBean.toString());
                },
                throwable -> loadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code)
        );

    }
}
