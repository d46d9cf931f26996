/*
 * Wraps an observable so that it runs on the io scheduler, delivers on the main thread and shows a
 * progress dialog while it runs. The dialog opens at subscription when needDialog is true, which
 * the one-argument constructor sets. Dismissal is called on completion or error whether or not a
 * dialog was shown. gExecute keeps the BaseEmbedded element type, while execute accepts a raw
 * Observable and returns it as Observable<T> without checking what it emits.
 */
package com.jz.community.basecomm.net.retrofit;

import android.content.Context;

import com.jz.community.basecomm.bean.baseCommInfo.BaseEmbedded;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxLoadingWrapper<T> {

    private boolean needDialog = false;
    private Context ctx;

    public RxLoadingWrapper(Context ctx, boolean needDialog){
        this.ctx = ctx;
        this.needDialog =needDialog ;
    }
    public RxLoadingWrapper(Context ctx){
        this(ctx,true);
    }

    public Observable<BaseEmbedded<T>> gExecute(Observable<BaseEmbedded<T>> observable){
        // doOnSubscribe sits below subscribeOn, so showDialog runs on the thread that calls
        // subscribe; subscribe from the main thread when a dialog is wanted.
        return     observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(needDialog){
                            ProgressDialogManager.showDialog(ctx);
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        // doOnComplete and doOnError come after observeOn, so the dismissal runs
                        // on the main thread.
                        ProgressDialogManager.dismissProgressDialog();

                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        ProgressDialogManager.dismissProgressDialog();
                    }
                });

    }

    /**
     * Same chain as gExecute, for observables that emit T directly. Takes the raw Observable that
     * HttpRxObservable returns, so the result stays typed as T.
     */
    public Observable<T> execute(Observable observable){
        // Applies the same operators as gExecute to an untyped observable; the returned
        // Observable<T> is an unchecked conversion.
        return     observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(needDialog){
                            // Whether the dialog shows depends only on the needDialog value fixed
                            // at construction, so one wrapper applies the same setting to every
                            // call it wraps.
                            ProgressDialogManager.showDialog(ctx);
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        ProgressDialogManager.dismissProgressDialog();

                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        ProgressDialogManager.dismissProgressDialog();
                    }
                });

    }


}
