/*
 * Single-method callback through which every task here hands its result, often null on failure,
 * back from onPostExecute.
 */
package com.jz.community.basecomm.task;

/**
 * RxTask 完成后在主线程回调结果（请求失败或无数据时多为 null）
 */
public interface ITaskCallbackListener<T> {
    /**
     * The tasks hold this as a raw type, so T is not checked and receivers must cast the result to
     * the task's own Result type.
     */
    void doTaskComplete(T result);
}
