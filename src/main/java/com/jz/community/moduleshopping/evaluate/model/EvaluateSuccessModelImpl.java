/*
 * Implements EvaluateSuccessModel with callback tasks run on the stored context, which is cast to
 * Activity on every call. getReviewFirstData reuses NoEvaluateTask, the same task as
 * EvaluateModelImpl.requestEvaluateInfo. getEvaluateSecondData runs EvaluateSuccessTask instead.
 * Both callbacks turn a result carrying code -1 into onFail and hand anything else, null included,
 * to onSuccess.
 */
package com.jz.community.moduleshopping.evaluate.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshopping.evaluate.task.EvaluateSuccessTask;
import com.jz.community.moduleshopping.evaluate.task.NoEvaluateTask;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

public class EvaluateSuccessModelImpl  implements EvaluateSuccessModel{

    private Context mContext;

    public EvaluateSuccessModelImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getReviewFirstData(String oderId, String goodsId, boolean isShowLoading, OnLoadListener<NewOrderListInfo> mOnLoadListener) {
        NoEvaluateTask noEvaluateTask = new NoEvaluateTask((Activity) mContext, isShowLoading, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The task's placeholder for a failed request (code -1) goes to onFail.
                if (result != null && ((NewOrderListInfo) result).getCode() == -1) {
                    // The failure message is a fixed string, and the code is the same -1 that
                    // triggered this branch.
                    mOnLoadListener.onFail("请求失败", -1);
                    return;
                }
                // A null result reaches onSuccess as null, since the code check above only runs on
                // non-null results.
                mOnLoadListener.onSuccess( (NewOrderListInfo)result);
            }
        });
        noEvaluateTask.execute(oderId,goodsId);

    }

    @Override
    public void getEvaluateSecondData(String oderId, String goodsId, String content, boolean isShowLoading, OnLoadListener<NewOrderListInfo> mOnLoadListener) {
        EvaluateSuccessTask noEvaluateTask = new EvaluateSuccessTask((Activity) mContext, isShowLoading, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The task's placeholder for a failed request (code -1) goes to onFail.
                if (result != null && ((NewOrderListInfo) result).getCode() == -1) {
                    mOnLoadListener.onFail("请求失败", -1);
                    return;
                }
                mOnLoadListener.onSuccess( (NewOrderListInfo)result);
            }
        });
        // Arguments reach the task in this order: order id, then that second id, then content.
        noEvaluateTask.execute(oderId,goodsId,content);

    }
}
