/*
 * Applies common threading to network observables: subscription on the io scheduler, a 60-second
 * timeout and delivery on the Android main thread. If no item arrives within 60 seconds, the
 * observer gets a timeout error. The overloads that take a LifecycleProvider first bind the stream
 * to end at an activity event, either PAUSE or the given end event. When the provider is null,
 * they fall back to the plain chain.
 */
package com.jz.community.basecomm.net.retrofit;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HttpRxObservable {

    public static <T> Observable getObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable getObservable(LifecycleProvider provider,Observable<T> observable) {
        // bindUntilEvent ends the stream when the event fires, so a request still running when its
        // activity pauses finishes without delivering results.
        return provider != null ?
                observable.compose(provider.bindUntilEvent(ActivityEvent.PAUSE))
                        .subscribeOn(Schedulers.io())
                        .timeout(60, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                : getObservable(observable);
    }

    public static <T> Observable getObservable(LifecycleProvider<ActivityEvent> provider, Observable<T> observable, ActivityEvent end) {
        return provider != null ?
                observable.compose(provider.bindUntilEvent(end))
                        .subscribeOn(Schedulers.io())
                        .timeout(60, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                : getObservable(observable);
    }
}
