/*
 * Runs one background job per execute call and hands its result back through a Handler on the main
 * looper. Subclasses put the work in doInBackground and the UI steps in the three hooks. The
 * result is boxed on the io scheduler, then unboxed on the main thread, where a liveness check
 * chooses onPostExecute or onCancelled. The page is reachable only through a WeakReference, so a
 * pending request does not keep a finished page in memory.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jz.community.basecomm.utils.LoggerUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * 用 RxJava 实现的 AsyncTask：execute 时先在主线程 onPreExecute，doInBackground 在 io 线程执行，
 * 结果回到主线程 onPostExecute，它抛出的异常和 AsyncTask 一样到达主线程。所在页面已销毁或后台出错时改为调用 onCancelled。
 */
public abstract class RxTask<Params, Progress, Result> {

    private final WeakReference<Context> activityReference;
    /** 创建时给了页面：页面不在了就不再回调；没给页面的任务总会回调 */
    private final boolean boundToPage;

    public RxTask(Context activity) {
        // The WeakReference alone cannot tell "no page given" from "page collected", hence the
        // separate flag.
        this.activityReference = new WeakReference<>(activity);
        this.boundToPage = activity != null;
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        // Runs synchronously on whatever thread calls execute, before any work is scheduled. It is
        // on the main thread only when execute is called there.
        onPreExecute();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // RxJava 2 不允许 null，结果装在数组里传递；回调不经 RxJava 的错误处理，由主线程的 Handler 执行
        Observable.fromCallable(() -> new Object[]{doInBackground(params)})
                .subscribeOn(Schedulers.io())
                .subscribe(holder -> mainHandler.post(() -> {
                    // Checked at delivery time, after the network work, so a page destroyed
                    // mid-request gets onCancelled instead of a result.
                    if (isActivityGone()) {
                        onCancelled();
                    } else {
                        onPostExecute((Result) holder[0]);
                    }
                }), throwable -> {
                    // Errors thrown by doInBackground end up here: they are logged with the
                    // subclass name, and the page is then told via onCancelled on the main thread.
                    LoggerUtils.fLog().i(getClass().getSimpleName() + ": " + throwable);
                    mainHandler.post(this::onCancelled);
                });
    }

    private boolean isActivityGone() {
        Context activity = activityReference.get();
        // True only for page-bound tasks whose Context was collected, or which is an Activity
        // already destroyed. A non-Activity Context counts as alive until it is collected.
        return boundToPage && (activity == null || activity instanceof Activity && ((Activity) activity).isDestroyed());
    }
}
