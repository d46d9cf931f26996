/*
 * Keeps one app-wide timer that fires a callback on the main thread, either once after a delay or
 * repeatedly every N seconds. All entry points go through start. start disposes whatever is
 * running before subscribing, so any caller's new timer silently ends another caller's timer.
 * cancelTimer stops the current one; it is the only way to end an interval.
 */
package com.jz.community.basecomm.task;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 单个定时器：延时执行或按秒循环执行，回调在主线程；新的任务替换正在进行的任务
 */
public class RxTimer {

    private static RxTimer rxTimer;
    /**
     * Handle of the single running subscription; replaced on every start.
     */
    private Disposable disposable;

    public static synchronized RxTimer getInstance() {
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        return rxTimer;
    }

    /**
     * milliSeconds 毫秒后执行一次
     */
    public void excuteTask(long milliSeconds, DoAction action) {
        // Observable.timer emits 0 once, so action receives 0.
        start(Observable.timer(milliSeconds, TimeUnit.MILLISECONDS), action);
    }

    /**
     * seconds 秒后执行一次
     */
    public void excuteSecondTask(long seconds, DoAction action) {
        start(Observable.timer(seconds, TimeUnit.SECONDS), action);
    }

    public void excuteSecondTask(long seconds, ITaskCallbackListener listener) {
        // The cast picks the DoAction overload; without it the lambda fits both single-method
        // interfaces and the call is ambiguous. The listener receives the boxed Long 0.
        excuteSecondTask(seconds, (DoAction) number -> listener.doTaskComplete(number));
    }

    /**
     * 每 seconds 秒执行一次，直到 cancelTimer
     */
    public void interVal(long seconds, DoAction action) {
        // The first tick comes after one full period. Values count up from 0: with seconds = 2,
        // the action gets 0 at 2 s, 1 at 4 s, and so on.
        start(Observable.interval(seconds, TimeUnit.SECONDS), action);
    }

    public void cancelTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            // Safe to call repeatedly or before any start; it does nothing when no timer is live.
            disposable.dispose();
        }
    }

    private void start(Observable<Long> timer, DoAction action) {
        // Cancelling first keeps the one-timer rule: the previous callback cannot fire after a new
        // task begins.
        cancelTimer();
        // The timer ticks on RxJava's computation scheduler, and observeOn moves each delivery to
        // the main thread so actions may touch views.
        disposable = timer.observeOn(AndroidSchedulers.mainThread()).subscribe(action::action);
    }

    public interface DoAction {
        void action(long number);
    }
}
