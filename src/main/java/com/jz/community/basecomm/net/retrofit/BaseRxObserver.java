/*
 * Base observer for calls that return BaseEmbedded wrappers. It unwraps the embedded payload and
 * passes it to onSuccess, which subclasses must supply. Any error goes through ApiException and
 * reaches onFail with its message and code; onFail does nothing unless a subclass overrides it.
 */
package com.jz.community.basecomm.net.retrofit;

import com.jz.community.basecomm.bean.baseCommInfo.BaseEmbedded;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.Preconditions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseRxObserver<T> implements Observer<BaseEmbedded<T>>, OnLoadListener<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEmbedded<T> tBaseEmbedded) {
        T data = tBaseEmbedded.get_embedded();
        // When Preconditions reports the payload as null or empty, no callback runs at all.
        if (!Preconditions.isNullOrEmpty(data)) {
            onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable t) {
        onFail(ApiException.handleException(t).message,ApiException.handleException(t).code);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFail(String errorMessage,int errorCode) {


    }
}
