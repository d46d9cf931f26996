/*
 * Implements MessageModel by building a Retrofit call from MessageNetApi, wrapping it with
 * HttpRxObservable and RxLoadingWrapper, and subscribing. A non-null result goes to onSuccess, a
 * null result is dropped with no callback at all, and any error goes to onFail with its text and
 * the code from ApiException.handleException.
 */
package com.jz.community.modulemine.message.model;

import android.content.Context;

import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.message.bean.MessageListBean;
import com.jz.community.modulemine.message.net.MessageNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class MessageModelImp implements MessageModel {

    /**
     * For initMessageData this must be an RxFragmentActivity, because it is cast to one there; any
     * other Context fails with a ClassCastException.
     */
    private Context mContext;

    public MessageModelImp(Context context) {
        mContext = context;
    }

    @Override
    public void initMessageData(int page, int size, OnLoadListener<MessageListBean> listener) {

        // The list is always requested with type "member"; page and size are passed through
        // unchanged.
        Observable<MessageListBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, MessageNetApi.class)
                        .initMessageData(page, size, "member")
        );

        new RxLoadingWrapper<MessageListBean>(mContext, false).execute(observable).subscribe(messageListBean -> {
            if (messageListBean == null) {
                return;
            }
            listener.onSuccess(messageListBean);
        }, throwable -> {
            listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void readMessage(String id, OnLoadListener<Boolean> onLoadListener) {
        // Unlike initMessageData, this request is wrapped without the activity, so it does not
        // depend on mContext being an RxFragmentActivity.
        Observable<Boolean> observable = HttpRxObservable.getObservable(ApiUtils.getApi(mContext, MessageNetApi.class)
                .readMessage(id)
        );

        new RxLoadingWrapper<Boolean>(mContext, false).execute(observable).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean == null) {
                    return;
                }
                onLoadListener.onSuccess(aBoolean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
            }
        });
    }
}
